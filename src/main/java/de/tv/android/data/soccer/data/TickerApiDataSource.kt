/*
 * Serves ticker messages from the API as comments, picking a window by which time argument of
 * getTickerMessages is filled.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.Comment
import de.cyreno.android.kapi.CyrenoApi
import de.tv.android.data.comment.CommentRemoteDataSource

import org.joda.time.DateTime

internal class TickerApiDataSource(private val api: CyrenoApi) :
    CommentRemoteDataSource {

    /**
     * Both time arguments null asks for the current messages.
     */
    override suspend fun getCurrentComments(showId: String): List<Comment> =
        api.getTickerMessages(showId, null, null)

    /**
     * The time fills the third argument here.
     */
    override suspend fun getCommentsBefore(showId: String, time: DateTime): List<Comment> =
        api.getTickerMessages(showId, null, time)

    /**
     * The time fills the second argument here, the third stays null.
     */
    override suspend fun getCommentsAfter(showId: String, time: DateTime): List<Comment> =
        api.getTickerMessages(showId, time, null)
}
