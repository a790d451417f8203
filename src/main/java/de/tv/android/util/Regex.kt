package de.tv.android.util

/**
 * True when the regex matches anywhere in [text], so `text in regex` and `regex.contains(text)`
 * read like a substring test.
 */
operator fun Regex.contains(text: CharSequence): Boolean = containsMatchIn(text)
