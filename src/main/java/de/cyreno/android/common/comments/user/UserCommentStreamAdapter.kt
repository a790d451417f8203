/*
 * Shows a paged comment list with two row layouts: rows the current user wrote and rows from
 * others. getItemViewType returns the layout id, onCreateViewHolder maps that id to a holder, and
 * onBindViewHolder hands the item to the holder's onBind. Only community rows wire the report and
 * reply callbacks and a tap-to-reveal action bar, whose height and alpha are animated over 280 ms.
 */
package de.cyreno.android.common.comments.user

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import de.cyreno.android.api.models.Comment
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.ItemUserCommentBinding
import de.cyreno.android.common.databinding.ItemUserOwnCommentBinding
import de.cyreno.android.common.helper.passedTime
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder
import de.tv.android.util.getPx

/**
 * Rows match when their Comment objects are equal; a matched row is rebound only if the own flag,
 * author name, author image or text changed.
 */
class UserCommentStreamAdapter: PagingDataAdapter<UserComment, UserCommentStreamAdapter.UserCommentViewHolder<out ViewDataBinding>>(object: DiffUtil.ItemCallback<UserComment>() {
    override fun areItemsTheSame(oldItem: UserComment, newItem: UserComment): Boolean = (oldItem.comment == newItem.comment)
    override fun areContentsTheSame(oldItem: UserComment, newItem: UserComment): Boolean = (oldItem.isOwnComment == newItem.isOwnComment &&
                                                                                            oldItem.comment.user.screenName == newItem.comment.user.screenName &&
                                                                                            oldItem.comment.user.image == newItem.comment.user.image &&
                                                                                            oldItem.comment.text == newItem.comment.text)
}) {
    // Read when a button is tapped, so setting them after binding still takes effect; while null,
    // taps do nothing.
    var onReportClicked: ((Comment) -> Unit)? = null
    var onReplyClicked: ((Comment) -> Unit)? = null

    // Common base so the adapter can bind either row type through onBind.
    abstract class UserCommentViewHolder<T: ViewDataBinding>(parent: ViewGroup, @LayoutRes layoutId: Int): BoundViewHolder<T>(parent, layoutId) {
        abstract fun onBind(userComment: UserComment)
    }

    // Own comments only bind text and time; no report or reply actions are wired.
    private inner class ActiveUserCommentViewHolder(parent: ViewGroup) : UserCommentViewHolder<ItemUserOwnCommentBinding>(parent, R.layout.item_user_own_comment) {
        override fun onBind(userComment: UserComment) {
            binding.setUserComment(userComment)
            binding.setPassedTime(userComment.comment.createdAt.passedTime)
        }
    }

    private inner class CommunityCommentViewHolder(parent: ViewGroup) : UserCommentViewHolder<ItemUserCommentBinding>(parent, R.layout.item_user_comment) {
        private var commentOptionsVisible = false

        override fun onBind(userComment: UserComment) {
            binding.setUserComment(userComment)
            binding.setPassedTime(userComment.comment.createdAt.passedTime)
            binding.butReportComment.setOnClickListener { onReportClicked?.invoke(userComment.comment) }
            binding.butRespondComment.setOnClickListener { onReplyClicked?.invoke(userComment.comment) }

            // Holders are recycled, so each bind closes the action bar; otherwise a row could open
            // with the previous comment's options showing.
            commentOptionsVisible = false
            binding.actionContainer.visibility = View.GONE
            binding.commentContainer.setOnClickListener {
                toggleCommentOptionButtons()
            }
        }

        // -> start toggle animation
        private fun toggleCommentOptionButtons() {
            if (commentOptionsVisible) {
                closeCommentOptionButtons()
            } else {
                openCommentOptionsButtons()
            }

            // The flag flips after the animation starts, so it names the state being animated
            // toward.
            commentOptionsVisible = !commentOptionsVisible
        }

        private fun openCommentOptionsButtons() {
            val targetHeight = 24.getPx()

            // Starting from height 0 and VISIBLE lets the bar grow from nothing rather than appear
            // at full size before the animator's first frame.
            binding.actionContainer.layoutParams.height = 0
            binding.actionContainer.visibility = View.VISIBLE
            binding.actionContainer.requestLayout()
            animateCommentOptionButtonsToTargetHeight(0, targetHeight, 0F, 1F)
        }

        private fun closeCommentOptionButtons() {
            // Starts from the report button's current height, not the container's, and shrinks to
            // 0.
            val startHeight = binding.butReportComment.height

            animateCommentOptionButtonsToTargetHeight(startHeight, 0, 1F, 0F).apply {
                addUpdateListener { animation ->
                    val height = animation.animatedValue as Int
                    // Interpolated heights truncate to ints, so this fires at or near the end and
                    // then hides the bar and pins its height at 0.
                    if (height < 1) {
                        binding.actionContainer.layoutParams.height = 0
                        binding.actionContainer.visibility = View.GONE
                        binding.actionContainer.requestLayout()
                    }
                }
            }
        }

        /**
         * Drives the height frame by frame through layoutParams and fades alpha over the same
         * duration; returns the animator so closing can attach its own listener.
         */
        private fun animateCommentOptionButtonsToTargetHeight(startHeight: Int, targetHeight: Int, startAlpha: Float, targetAlpha: Float): ValueAnimator {
            val animationDuration = 280L

            val valueAnimator = ValueAnimator.ofInt(startHeight, targetHeight)
            valueAnimator.duration = animationDuration
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.addUpdateListener { animation ->
                binding.actionContainer.layoutParams.let {
                    it.height = animation.animatedValue as Int
                    binding.actionContainer.requestLayout()
                }
            }

            val alphaAnimation = AlphaAnimation(startAlpha, targetAlpha).apply { duration = animationDuration }

            valueAnimator.start()
            binding.actionContainer.startAnimation(alphaAnimation)

            return valueAnimator
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Requires a loaded item here; the own flag picks the layout id, which doubles as the view
        // type.
        val item = getItem(position)!!
        return if (item.isOwnComment) R.layout.item_user_own_comment else R.layout.item_user_comment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCommentViewHolder<out ViewDataBinding> {
        return when (viewType) {
            R.layout.item_user_comment     -> CommunityCommentViewHolder(parent)
            R.layout.item_user_own_comment -> ActiveUserCommentViewHolder(parent)
            else -> throw IllegalStateException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: UserCommentViewHolder<out ViewDataBinding>, position: Int) {
        // Binds through the abstract onBind, so each holder type decides what it fills.
        getItem(position)!!.let { item ->
            holder.onBind(item)
        }
    }
}
