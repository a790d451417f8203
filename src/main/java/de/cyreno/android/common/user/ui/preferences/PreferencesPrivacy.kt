/*
 * Shows the privacy settings screen and, when the app settings enable a paywall or consent
 * collection at app start, offers an entry that reopens the tracking consent dialog. The entry is
 * disabled while the dialog is pending, errors are reported to the user, and the entry is restored
 * afterwards.
 */
package de.cyreno.android.common.user.ui.preferences

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import de.cyreno.android.common.R
import de.cyreno.android.common.app.AppSettings_
import de.cyreno.android.common.consent.TrackingConsent
import de.tv.android.consent.Consent
import de.tv.android.consent.LimitAdTrackingEnabledError

@Keep
class PreferencesPrivacy : PreferenceFragmentCompat() {
    val consent: Consent = TrackingConsent()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_privacy, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findPreference<Preference>(getString(R.string.prefPrivacyConsent))?.let {
            val appConfig = AppSettings_.getInstance_(requireActivity()).get()
            // The entry is visible only if at least one of these two settings is on.
            it.isVisible = appConfig.paywallEnabled || appConfig.collectTcfConsentOnAppstart
            it.setOnPreferenceClickListener { _ ->
                it.isEnabled = false
                it.summary = getString(R.string.generic_wait)
                // The coroutine is bound to the fragment's lifecycle and runs only while it is at
                // least CREATED.
                lifecycleScope.launchWhenCreated {
                    try {
                        // forceDisplay shows the consent UI even when consent was given before.
                        consent.showConsentUI(requireActivity(), forceDisplay = true)
                    } catch (e: Throwable) {
                        // Limited ad tracking gets an explanatory dialog; any other error shows
                        // its message in a long toast.
                        if (e is LimitAdTrackingEnabledError) {
                            AlertDialog.Builder(requireActivity())
                                .setMessage(R.string.paywall_error_limit_ad_tracking)
                                .setPositiveButton(R.string.generic_ok, null)
                                .show()
                        } else {
                            Toast.makeText(requireActivity(), e.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    } finally {
                        // Runs on success and on failure, re-enabling the entry and clearing its
                        // summary.
                        it.isEnabled = true
                        it.summary = null
                    }
                }

                true
            }
        }
    }
}
