/*
 * Text transformation that, for a TextView with spannable text, replaces every plain URLSpan with
 * an ExternalUrlSpan over the same range, editing the view's own text in place and returning it.
 */
package de.cyreno.android.common.helper

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

class UseExternalLinks : TransformationMethod {

	companion object {
		val instance: UseExternalLinks by lazy { UseExternalLinks() }
	}

	override fun getTransformation(source: CharSequence, view: View): CharSequence {
		// Views other than TextView and non-Spannable text are returned untouched.
		if (view !is TextView) {
			return source
		}
		val text = view.text
		if (text !is Spannable) {
			return source
		}

		// Spans that are already ExternalUrlSpan are left alone, so a second pass changes nothing.
		for (span in text.getSpans(0, view.length(), URLSpan::class.java).reversed()) {
			if (span !is ExternalUrlSpan) {
				val start = text.getSpanStart(span)
				val end = text.getSpanEnd(span)
				val url = span.url
				text.removeSpan(span)
				// The new span keeps the old start, end and url.
				text.setSpan(ExternalUrlSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}

		return text
	}

	override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
	}

}
