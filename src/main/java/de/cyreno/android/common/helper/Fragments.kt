/*
 * Walks up the parent fragments and returns the first one that implements the given type. If none
 * does, it returns the host activity when that implements it, or else null.
 */
package de.cyreno.android.common.helper

import androidx.fragment.app.Fragment

fun <T> Fragment.findImplementationInHierarchy(interfaceClass: Class<T>): T? {
    val parent = parentFragment
    return if (parent != null) {
        if (interfaceClass.isInstance(parent)) interfaceClass.cast(parent)
        else parent.findImplementationInHierarchy(interfaceClass)
    } else activity?.run {
        if (interfaceClass.isInstance(this)) interfaceClass.cast(this)
        else null
    }
}
