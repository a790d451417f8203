package de.cyreno.android.common.helper

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * [Bundle.getParcelable] with the class check of API 33 and later, and the untyped lookup below it.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload exists only from API 33. Below that the class is not checked, so a
        // value of another type fails only where it is used.
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
