/*
 * Placeholder view for debug ads: a centred vertical layout with a random background colour, its
 * creation number and a running attach count. It logs each attach and detach.
 */
package de.cyreno.android.common.ads.mobile.debug

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

@SuppressLint("SetTextI18n")
class DebugAdView(context: Context) : LinearLayout(context) {

    /**
     * Numbers views in creation order across the process: the first gets 0, the next 1, and so on.
     */
    private val instanceId = instanceCounter++
    private val attachText: TextView
    private var attachCount: Int = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Random hue between 0 and 360 with saturation and value fixed at 0.75, so placeholders
        // differ in colour at equal brightness.
        setBackgroundColor(Color.HSVToColor(floatArrayOf((Math.random() * 360.0).toFloat(), 0.75F, 0.75F)))
        TextView(context).also {
            it.text = "ID: $instanceId"
            it.gravity = Gravity.CENTER
            addView(it)
        }
        attachText = TextView(context).also {
            it.gravity = Gravity.CENTER
            addView(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pre-increment, so the first attach shows 1; detaching never resets it, so a reattached
        // view shows 2.
        attachText.text = "Attach count: ${++attachCount}"
        Log.d("DebugAdView", "onAttachedToWindow() called for instance $instanceId. $attachCount times")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("DebugAdView", "onDetachedFromWindow() called for instance $instanceId")
    }

    companion object {
        private var instanceCounter = 0
    }
}
