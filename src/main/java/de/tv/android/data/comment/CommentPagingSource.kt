/*
 * Pages one show's comments by creation time, newest first, from a CommentRemoteDataSource.
 * Prepends fetch comments after the first item's timestamp, and appends fetch comments before the
 * last item's timestamp. Loads keyed with Refresh are rate limited per instance through
 * lastRefresh, unless CommentCreationNotifier reports a new submission for the show.
 */
package de.tv.android.data.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.cyreno.android.api.ApiException
import de.cyreno.android.api.models.Comment
import java.io.IOException
import kotlinx.coroutines.delay
import org.joda.time.DateTime

class CommentPagingSource(
    private val showId: String,
    private val dataSource: CommentRemoteDataSource,
    private val refreshDebounceMs: Long,
    private val supportsCommentCreation: Boolean
) : PagingSource<CommentPagingSource.PageKey, Comment>() {

    /**
     * Starts at 0, so the first Refresh-keyed load of each instance always fetches.
     */
    private var lastRefresh: Long = 0L

    sealed interface PageKey {
        val instant: DateTime

        data class Default(override val instant: DateTime) : PageKey
        data class Refresh(override val instant: DateTime) : PageKey
    }

    /**
     * An empty, debounced prepend returns a Refresh key with the same instant, so Paging must
     * accept repeated keys.
     */
    override val keyReuseSupported: Boolean
        get() = true

    /**
     * The key's type decides whether the debounce applies, but a LoadParams.Refresh load ignores
     * its instant and fetches the current comments.
     */
    override fun getRefreshKey(state: PagingState<PageKey, Comment>): PageKey? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey
    }

    override suspend fun load(params: LoadParams<PageKey>): LoadResult<PageKey, Comment> {
        try {
            val currentTime = System.currentTimeMillis()
            // A refresh is only performed once every [refreshDebounceMs] ms, unless a new comment was submitted for this show.
            val data = if (params.key is PageKey.Refresh && lastRefresh + refreshDebounceMs >= currentTime &&
                !(supportsCommentCreation && CommentCreationNotifier.onRefreshAttempt(showId))
            ) {
                // For example, with a 5000 ms debounce and lastRefresh at 10000, a load at 14000
                // is skipped (15000 >= 14000), while one at 15001 fetches. The notifier is
                // consulted only inside that window, and consulting it clears the flag.
                delay(100)
                emptyList()
            } else {
                if (params.key is PageKey.Refresh) {
                    lastRefresh = currentTime
                }
                when (params) {
                    is LoadParams.Prepend -> dataSource.getCommentsAfter(showId, params.key.instant)
                    is LoadParams.Append -> dataSource.getCommentsBefore(showId, params.key.instant)
                    else -> dataSource.getCurrentComments(showId)
                }.sanitizeComments()
            }

            // When the result is empty, polling continues with a Refresh key that reuses the
            // prepend instant or falls back to now.
            val nextRefreshKey: PageKey = data.firstOrNull()?.createdAt?.let {
                PageKey.Default(instant = it)
            } ?: PageKey.Refresh(instant = params.key?.instant.takeIf { params is LoadParams.Prepend } ?: DateTime.now())
            // This is null when the result is empty, which ends appending.
            val nextKey = data.lastOrNull()?.createdAt?.let {
                PageKey.Default(instant = it)
            }

            return LoadResult.Page(
                data,
                nextRefreshKey,
                nextKey
            )
        } catch (e: ApiException) {
            // Exceptions of other types propagate out of load.
            return LoadResult.Error(e)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        }
    }

    private fun List<Comment>.sanitizeComments() = sortedByDescending { it.createdAt }
}
