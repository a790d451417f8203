/*
 * Binding adapter that fades and slides a view in or out when the bound boolean changes, keeping
 * it VISIBLE while animating and setting VISIBLE or GONE at the end.
 */
package de.cyreno.android.common.ui.binding

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.BindingAdapter
import de.cyreno.android.common.R

@BindingAdapter("visibilityAnimationTrigger")
fun setAnimatedVisibility(view: View, isVisible: Boolean) {
    // Only a real change animates; a view that is INVISIBLE counts as hidden, so binding false
    // leaves it as it is.
    if (isVisible == (view.visibility == View.VISIBLE)) {
        return
    }
    val animation = AnimationUtils.loadAnimation(view.context, when {
        isVisible -> R.anim.fade_in_slide_down
        else -> R.anim.fade_out_slide_up
    })
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            view.clearAnimation()
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    })
    view.startAnimation(animation)
}
