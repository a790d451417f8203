/*
 * Builds a Paging flow of a show's comments and creates a fresh CommentPagingSource for each
 * invalidation, so its refresh debounce restarts; pollingDelay becomes that debounce interval.
 */
package de.tv.android.data.comment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import de.cyreno.android.api.models.Comment
import kotlinx.coroutines.flow.Flow

class CommentRepository(
    private val commentRemoteDataSource: CommentRemoteDataSource,
    private val supportsCommentCreation: Boolean = false
) {

    fun getCommentStream(showId: String, pollingDelay:Long): Flow<PagingData<Comment>> {
        // The paging source ignores the requested load size, so the server decides how long each
        // page is.
        val pagingConfig = PagingConfig(
            pageSize = 1,
            enablePlaceholders = false
        )
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { CommentPagingSource(showId,commentRemoteDataSource,pollingDelay,supportsCommentCreation) }
        ).flow
    }
}
