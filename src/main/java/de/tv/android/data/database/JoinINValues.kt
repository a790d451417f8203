/*
 * Renders values as SQL IN list text, quoting strings and doubling inner quotes.
 */
package de.tv.android.data.database

fun Iterable<Any>.joinINValues(): String =
    joinToString(",") { if (it is String) "'${it.replace("'", "''")}'" else it.toString() }
