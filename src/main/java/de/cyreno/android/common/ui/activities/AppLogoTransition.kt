/*
 * Animates the logo's vertical translation from its current value up to an offset computed from
 * measured heights. Both capture methods store under one key, and the animator writes each
 * interpolated value straight to the logo.
 */
package de.cyreno.android.common.ui.activities

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

internal class AppLogoTransition(private val logoView: View, private val layoutRoot: View) : Transition() {
	override fun captureStartValues(transitionValues: TransitionValues) {
		transitionValues.values["translation"] = logoView.translationY
	}
	
	override fun captureEndValues(transitionValues: TransitionValues) {
		val contentTop = transitionValues.view.top
		val layoutHeight = layoutRoot.measuredHeight
		val logoHeight = logoView.measuredHeight
		// Integer math, e.g. layout 1000, content top 200, logo 90: 800 / 2 - 90 / 3 = 370, stored
		// as -370 so the logo moves up.
		val centerLogo = (layoutHeight - contentTop) / 2 - logoHeight / 3
		transitionValues.values["translation"] = -centerLogo.toFloat()
	}
	
	override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
		return if (startValues != null && endValues != null) {
			ValueAnimator.ofFloat(startValues.values["translation"] as Float, endValues.values["translation"] as Float).apply {
				addUpdateListener { logoView.translationY = it.animatedValue as Float }
			}
		} else null
	}
	
	companion object
}
