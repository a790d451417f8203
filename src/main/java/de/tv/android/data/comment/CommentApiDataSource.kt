/*
 * Adapts the Cyreno API client to CommentRemoteDataSource, with each method making one getComments
 * call that differs only in which of its two time arguments is set.
 */
package de.tv.android.data.comment

import de.cyreno.android.api.models.Comment
import de.cyreno.android.kapi.CyrenoApi
import org.joda.time.DateTime

class CommentApiDataSource(private val api:CyrenoApi):CommentRemoteDataSource{

    override suspend fun getCurrentComments(showId: String): List<Comment> {
        return api.getComments(showId,null,null)
    }

    override suspend fun getCommentsBefore(showId: String,time:DateTime): List<Comment> {
        return api.getComments(showId,null,time)
    }

    override suspend fun getCommentsAfter(showId: String,time:DateTime): List<Comment> {
        return api.getComments(showId,time,null)
    }
}
