/*
 * Inflates the root settings screen; when the debug override helper reports it is enabled, the
 * debug override headers are appended after the root entries.
 */
package de.cyreno.android.common.user.ui.preferences

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import de.cyreno.android.common.R
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_

class RootPreferencesFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_root, rootKey)
        if(DebugOverrideUtil_.getInstance_(this.requireActivity()).isEnabled) {
            addPreferencesFromResource(R.xml.preferences_debug_overrides_headers)
        }
    }
}
