/*
 * A link span that, when clicked, hands its URL to the app's navigation as an external target.
 */
package de.cyreno.android.common.helper

import android.text.style.URLSpan
import android.view.View
import de.cyreno.android.common.app.ExternalURLTarget
import de.cyreno.android.common.app.navigate

internal class ExternalUrlSpan(url: String) : URLSpan(url) {
	override fun onClick(widget: View) = widget.context.navigate(ExternalURLTarget(widget.context, url))

	companion object
}
