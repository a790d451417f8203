package de.tv.android.util

// The function forms of Int.px. They sit in their own file because each one compiles to the same
// JVM signature as the property's getter, getPx(int), and one of the two needs a JVM name of its
// own.

/**
 * Same as [px]: this many dp in pixels.
 */
fun Int.getPx(): Int = px

/**
 * Same as [px]: [dp] density-independent pixels in pixels.
 */
@JvmName("dpToPx")
fun getPx(dp: Int): Int = dp.px
