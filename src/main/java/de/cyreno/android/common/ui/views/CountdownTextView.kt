/*
 * A text view that counts down to a target time in epoch milliseconds. It formats the remaining
 * time into a string resource and refreshes once a minute while attached. The target and the
 * resource come from the ctv_countDownTo and ctv_countDownText attributes or from the setters, and
 * each setter redraws at once. Attaching starts a coroutine on the main thread that reschedules
 * itself; detaching cancels it.
 */
package de.cyreno.android.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import de.cyreno.android.common.R
import de.cyreno.android.common.helper.remainingTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.math.max

class CountdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * String resource that gets the formatted remaining time as its argument; while it is 0,
     * updateText leaves the text untouched.
     */
    @StringRes
    var countDownText: Int = 0
        set(value) {
            field = value
            updateText()
        }

    var countDownTo: Long = 0
        set(value) {
            field = value
            updateText()
        }

    private val timeScope: CoroutineScope

    init {
        updateText()
        timeScope = CoroutineScope(Dispatchers.Main)

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CountdownTextView, defStyleAttr, 0)
                    .apply {
                        // The attribute is read as a string and parsed, so a missing or
                        // non-numeric value leaves the target at 0.
                        countDownTo = getString(R.styleable.CountdownTextView_ctv_countDownTo)?.toLongOrNull() ?: 0
                        countDownText = getResourceId(R.styleable.CountdownTextView_ctv_countDownText, 0)

                        recycle()
                    }

        }
    }

    private fun updateText() {
        if (countDownText == 0) return
        // Past targets clamp to zero: a target 90000 ms ahead gives 90000, and one 10000 ms behind
        // gives 0.
        val duration = max(0L, countDownTo - System.currentTimeMillis())

        text = context.getString(countDownText, remainingTime(context, duration))
    }

    private fun tickTime() {
        timeScope.launch {
            // Catches the CancellationException thrown by delay when the scope's jobs are
            // cancelled on detach.
            runCatching {
                // The first refresh comes a full minute after attaching, so the text set at the
                // last update stays until then.
                kotlinx.coroutines.delay(60 * 1000)

                updateText()
                // Reschedules itself, giving one update per minute until its job is cancelled.
                tickTime()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tickTime()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels only the scope's jobs, so ticks start again on the next attach.
        timeScope.coroutineContext.cancelChildren()
    }
}
