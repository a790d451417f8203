/*
 * Exposes a paged stream of a show's comments wrapped as UserComment, polled at the given delay
 * and re-mapped whenever the acting user changes so ownership flags stay current. The factory
 * builds it with the show id and delay, and onNewCommentCreated notifies the comment notifier for
 * that show.
 */
package de.cyreno.android.common.comments.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import de.cyreno.android.common.app.dataRepositories
import de.tv.android.data.comment.CommentCreationNotifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class UserCommentStreamViewModel(application: Application, private val showId: String, pollingDelay: Long): AndroidViewModel(application) {

    val commentFlow: Flow<PagingData<UserComment>> = run {
        val commentStream = application.dataRepositories.comments
                .getCommentStream(showId, pollingDelay)
                .cachedIn(viewModelScope)

        val userInfo = application.dataRepositories.actingUser.userInfo

        // Every new page set or user value remaps all comments with the latest user; a null user
        // marks none as own.
        commentStream.combine(userInfo) { paging, user ->
            paging.map { comment -> UserComment(application, comment, user) }
        }
    }.cachedIn(viewModelScope)

    fun onNewCommentCreated() {
        CommentCreationNotifier.onNewCommentSubmitted(showId)
    }

    class Factory(private val application: Application, private val showId: String, private val pollingDelay: Long): ViewModelProvider.AndroidViewModelFactory(application) {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return try {
                // Long::class.javaPrimitiveType matches a long parameter; if no such constructor
                // exists or creation fails, the base factory tries its usual constructors.
                modelClass.getConstructor(Application::class.java, String::class.java, Long::class.javaPrimitiveType)
                        .newInstance(application, showId, pollingDelay) as T
            } catch (e: Exception) {
                super.create(modelClass)
            }
        }
    }
}
