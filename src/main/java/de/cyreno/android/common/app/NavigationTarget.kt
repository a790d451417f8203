/*
 * Contract for destinations that open themselves from a context.
 */
package de.cyreno.android.common.app

import android.content.Context

interface NavigationTarget {
    fun open(from: Context)
}
