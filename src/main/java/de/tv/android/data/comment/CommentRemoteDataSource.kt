/*
 * Fetches a show's comments, either the current set or those before or after a given time, all as
 * suspend calls.
 */
package de.tv.android.data.comment

import de.cyreno.android.api.models.Comment
import org.joda.time.DateTime

interface CommentRemoteDataSource {

    suspend fun getCurrentComments(showId: String): List<Comment>
    suspend fun getCommentsBefore(showId: String, time: DateTime): List<Comment>
    suspend fun getCommentsAfter(showId: String, time: DateTime): List<Comment>
}
