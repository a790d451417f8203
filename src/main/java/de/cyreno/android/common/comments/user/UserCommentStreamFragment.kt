/*
 * Shows a paged stream of user comments for one show and wires it to a comment creation UI
 * supplied by the host. A "showId" argument builds the view model, whose comment flow feeds the
 * base class's paging adapter, and reply and report clicks from that adapter come back to this
 * fragment. A CommentCreationPresenter must be found in the activity or parent fragments during
 * onCreate. It receives the new-comment listener, is shown or hidden with this fragment, and is
 * told the result of each post. Posting and reporting go through CommentInteractionManager on the
 * lifecycle scope, and a successful post also notifies the view model.
 */
package de.cyreno.android.common.comments.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.google.android.material.snackbar.Snackbar
import de.cyreno.android.api.models.Comment
import de.cyreno.android.common.R
import de.cyreno.android.common.comments.data.CommentInteractionManager
import de.cyreno.android.common.comments.data.CommentInteractionManager_
import de.cyreno.android.common.comments.data.NewComment
import de.cyreno.android.common.comments.stream.CommentStreamFragment2
import de.cyreno.android.common.helper.findImplementationInHierarchy
import de.cyreno.android.common.helper.suspendFuture
import de.cyreno.android.common.tracking.createScreenViewEvent
import de.cyreno.android.common.tracking.sendEvent
import de.cyreno.android.common.ui.error.UIException
import de.cyreno.android.common.ui.list.IntervalConfig
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration
import de.tv.android.util.getPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class UserCommentStreamFragment : CommentStreamFragment2<UserComment, UserCommentStreamAdapter.UserCommentViewHolder<*>>() {

    /**
     * The factory lambda runs on first access to commentViewModel, so the arguments must already
     * hold "showId" by then. Instances built through create() always have it, while a fragment
     * without it throws.
     */
    private val commentViewModel: UserCommentStreamViewModel by viewModels {
        val showId = getArguments()?.getString("showId")
                ?: throw UnsupportedOperationException("no argument 'showId' found")
        UserCommentStreamViewModel.Factory(requireActivity().application, showId, 15000L)
    }

    private lateinit var commentInteractionManager: CommentInteractionManager
    private lateinit var commentCreationPresenter: CommentCreationPresenter

    companion object {

        /**
         * Builds the fragment with the "showId" argument that the view model factory reads.
         */
        fun create(showId: String) = UserCommentStreamFragment().apply {
            arguments = Bundle().apply {
                putString("showId", showId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commentInteractionManager = CommentInteractionManager_.getInstance_(requireContext())
        // The presenter is looked up once and must outlive registration; onDestroy clears the
        // listener set below so the presenter stops calling back into this fragment.
        commentCreationPresenter = findImplementationInHierarchy(CommentCreationPresenter::class.java)
            ?: throw IllegalStateException("the activity or parent fragments must implement CommentCreationPresenter")
        commentCreationPresenter.setOnNewCommentListener(this::onNewCommentCreated)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // layout is only usable after super.onCreateView, so these list settings must follow that
        // call. With clipToPadding off, items scroll into the top and bottom padding instead of
        // being cut off at it.
        layout.list.addItemDecoration(SpacingDecoration(1, 8.getPx()))
        layout.list.setPaddingRelative(0, 16.getPx(), 0, 64.getPx())
        layout.list.clipToPadding = false
        layout.lblEmpty.text = getString(R.string.soccer_comments_empty)

        return view
    }

    override fun getPagingDataFlow(): Flow<PagingData<UserComment>> = commentViewModel.commentFlow

    override fun createPagingAdapter(): PagingDataAdapter<UserComment, UserCommentStreamAdapter.UserCommentViewHolder<*>> {
        return UserCommentStreamAdapter().apply {
            onReplyClicked = this@UserCommentStreamFragment::onReplyClicked
            onReportClicked = this@UserCommentStreamFragment::onReportClicked
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        commentCreationPresenter.setOnNewCommentListener(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The creation UI's visibility tracks this fragment's hidden state, and each time the
        // fragment becomes visible a screen-view event is sent if createScreenViewEvent returns
        // one.
        commentCreationPresenter.showCommentCreationUI(!hidden)

        if (!hidden) {
            createScreenViewEvent(this)?.let(::sendEvent)
        }
    }

    private fun onReportClicked(comment: Comment) {
        //show select-dialog and report the comment...
        lifecycleScope.launchWhenStarted {
            runCatching {
                // If loading the report reasons fails, no dialog is shown and nothing is reported.
                suspendFuture(commentInteractionManager.commentReportReasons)
            }.onSuccess { reasons ->
                withContext(Dispatchers.Main) {
                    (activity ?: return@withContext).let { activity ->
                        val reasonTexts = reasons.map { it.text }.toTypedArray()
                        // The dialog starts with the last reason selected, e.g. index 2 of three
                        // reasons. With no reasons this is -1, and getOrNull in the OK handler
                        // then skips reporting.
                        var selectedItem = reasonTexts.size - 1
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.title_comment_report)
                            .setSingleChoiceItems(reasonTexts, selectedItem) { _, item ->
                                selectedItem = item
                            }
                            .setPositiveButton(R.string.generic_ok) { _, _ ->
                                reasons.getOrNull(selectedItem)?.let { reportReason ->
                                    commentInteractionManager.reportComment(comment, reportReason)
                                }
                            }
                            .setNegativeButton(R.string.generic_abort) { dialog, _ ->
                                dialog.cancel()
                            }
                            .show()
                    }
                }
            }
        }
    }

    private fun onReplyClicked(comment: Comment) {
        commentCreationPresenter.prepareCommentCreationUI(comment)
    }

    override fun getAdIntervalConfig() = IntervalConfig(15, 15, 1)

    private fun onNewCommentCreated(newComment: NewComment) {
        // launchWhenStarted holds the post until the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            runCatching {
                suspendFuture(commentInteractionManager.postNewComment(newComment))
            }.onFailure { err ->
                withContext(Dispatchers.Main) {
                    // On failure the presenter gets the error first. Then, only if an activity is
                    // still attached, the keyboard is hidden and the normalized error message
                    // appears in a long Snackbar anchored to the list.
                    commentCreationPresenter.onCreateCommentResult(newComment, err)

                    (activity ?: return@withContext).let { activity ->
                        val error = UIException.normalize(activity, err)

                        (ContextCompat.getSystemService(activity, InputMethodManager::class.java))?.apply {
                            hideSoftInputFromWindow(layout.list.windowToken, 0)
                        }
                        Snackbar.make(layout.list, error.message!!, Snackbar.LENGTH_LONG).show()
                    }
                }
            }.onSuccess {
                // On success the presenter is called with a null error, then the view model's
                // onNewCommentCreated runs, both on the main thread.
                withContext(Dispatchers.Main) {
                    commentCreationPresenter.onCreateCommentResult(newComment, null)
                    commentViewModel.onNewCommentCreated()
                }
            }
        }
    }
}
