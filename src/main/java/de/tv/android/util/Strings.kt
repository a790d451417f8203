package de.tv.android.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses this HTML text into styled text, in the legacy mode (block elements separated by blank
 * lines).
 */
fun String.asHTML(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
