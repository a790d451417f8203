package de.tv.android.util

import android.content.res.Resources

/**
 * This many density-independent pixels (dp) in pixels at the display density, e.g. 8 at density
 * 2.75 gives 22.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * This many pixels in density-independent pixels (dp) at the display density, e.g. 1080 at density
 * 2.75 gives 392.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
