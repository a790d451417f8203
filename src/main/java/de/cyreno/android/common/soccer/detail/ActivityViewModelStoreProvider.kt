/*
 * Lends a fragment its host activity's ViewModelStore as a function value.
 */
package de.cyreno.android.common.soccer.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
