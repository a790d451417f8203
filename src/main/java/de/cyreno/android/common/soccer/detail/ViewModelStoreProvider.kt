/*
 * Function object returning the activity's ViewModelStore, read at each invoke rather than
 * captured at construction.
 */
package de.cyreno.android.common.soccer.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
