/*
 * Keeps a one-shot flag per show id, set when a comment is submitted and cleared by the next
 * refresh check, in a synchronized map shared across threads.
 */
package de.tv.android.data.comment

import java.util.Collections

object CommentCreationNotifier {

    private val newComments = Collections.synchronizedMap(mutableMapOf<String,Boolean>())

    fun onNewCommentSubmitted(showId: String) {
        newComments[showId] = true
    }

    fun onRefreshAttempt(showId: String): Boolean {
        return newComments.remove(showId) ?: false
    }
}
