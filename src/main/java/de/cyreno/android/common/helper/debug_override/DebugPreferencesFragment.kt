/*
 * Builds a debug screen that lets a tester override app behaviour from stored preferences.
 * onCreatePreferences inflates the XML screen, binds each preference to a field and attaches click
 * or change listeners that delegate to small update helpers. It then calls those same helpers once
 * with the currently stored values, so summaries and enabled states are correct before any
 * interaction. Statistics clicks write counters through a StatisticsStore_ instance and then
 * refresh their summaries by reading them back through appStatistics.
 */
package de.cyreno.android.common.helper.debug_override

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.Keep
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import de.cyreno.android.common.R
import de.cyreno.android.common.app.AppStatistics
import de.cyreno.android.common.app.AppStatistics_
import de.cyreno.android.common.app.UUIDManager
import de.cyreno.android.common.app.UUIDManager_
import de.cyreno.android.common.consent.AgreementType
import de.cyreno.android.common.consent.setAgreement
import de.cyreno.android.common.paywall.clearTestMode
import de.cyreno.android.common.paywall.invalidateTestModeData

@Keep
class DebugPreferencesFragment : PreferenceFragmentCompat() {
    /**
     * Assigned in onCreatePreferences; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uuidManager: UUIDManager
    private lateinit var appStatistics: AppStatistics
    /**
     * Each preference field is looked up by its key string, and the !! makes creation fail with a
     * NullPointerException if the inflated XML lacks that key.
     */
    private lateinit var prefDeviceId: Preference
    private lateinit var prefMediationOverride: MultiSelectListPreference
    private lateinit var prefMediationTagOverride: SwitchPreference
    private lateinit var prefStatisticsOverrideVersionReset: Preference
    private lateinit var prefStatisticsOverrideUsageDays: Preference
    private lateinit var prefStatisticsOverrideAppStarts: Preference
    private lateinit var prefSupportTargetOverride: EditTextPreference
    private lateinit var prefEuPortabilityOverride: CheckBoxPreference
    private lateinit var prefEuPortabilityCountryCode: EditTextPreference
    private lateinit var prefTestModeOverride: SwitchPreference
    private lateinit var prefTestModeReset: Preference
    private lateinit var prefTrackingLocalAgreementReset: Preference
    /**
     * setPreferencesFromResource must run before any findPreference call, otherwise every lookup
     * returns null and the !! throws. Listeners are attached before the initial refresh at the
     * end, which only sets summaries and enabled state.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_debug_overrides, rootKey)
        uuidManager = UUIDManager_.getInstance_(requireActivity())
        appStatistics = AppStatistics_.getInstance_(requireActivity())
        prefDeviceId = findPreference(getString(R.string.prefDeviceId))!!
        prefMediationOverride = findPreference(getString(R.string.prefMediationOverride))!!
        prefMediationTagOverride = findPreference(getString(R.string.prefMediationTagOverride))!!
        prefStatisticsOverrideVersionReset = findPreference(getString(R.string.prefStatisticsOverrideVersionReset))!!
        prefStatisticsOverrideUsageDays = findPreference(getString(R.string.prefStatisticsOverrideUsageDays))!!
        prefStatisticsOverrideAppStarts = findPreference(getString(R.string.prefStatisticsOverrideAppStarts))!!
        prefSupportTargetOverride = findPreference(getString(R.string.prefSupportTargetOverride))!!
        // Applied each time the edit dialog binds its EditText, so the support target field always
        // opens with an email keyboard.
        prefSupportTargetOverride.setOnBindEditTextListener { editText: EditText -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
        prefEuPortabilityOverride = findPreference(getString(R.string.prefEuPortabilityOverride))!!
        prefEuPortabilityCountryCode = findPreference(getString(R.string.prefEuPortabilityCountryCode))!!
        // Country codes are typed with caps characters enabled, so input is capitalised as it is
        // entered.
        prefEuPortabilityCountryCode.setOnBindEditTextListener { editText: EditText -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS }
        prefTestModeOverride = findPreference(getString(R.string.prefTestModeOverride))!!
        prefTestModeReset = findPreference(getString(R.string.prefTestModeReset))!!
        prefTrackingLocalAgreementReset = findPreference(getString(R.string.prefTrackingLocalAgreementReset))!!
        // Change listeners run before the new value is stored, so the summary is built from
        // newValue rather than from prefMediationOverride.values. Returning true lets the change
        // be saved.
        prefMediationOverride.setOnPreferenceChangeListener { preference: Preference?, newValue: Any ->
            updateMediationPreferenceState(
                    newValue as Set<String>)
            true
        }
        // Tapping the device id entry copies it; returning true marks the click as handled.
        prefDeviceId.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            copyDeviceIdToClipboard()
            true
        }
        // All three statistics entries share one listener shape; each closure captures its own
        // preference, and updateAppStatistics tells them apart by identity.
        val statisticPreferences = arrayOf<Preference>(
                prefStatisticsOverrideVersionReset,
                prefStatisticsOverrideUsageDays,
                prefStatisticsOverrideAppStarts)
        for (statisticPreference in statisticPreferences) {
            statisticPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                updateAppStatistics(statisticPreference)
                true
            }
        }
        // As with mediation, newValue is passed because the stored text is not yet updated when
        // this runs.
        prefSupportTargetOverride.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue -> updateSupportTarget(preference, newValue as String); true }
        prefEuPortabilityOverride.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any -> updateEuPortability(newValue as Boolean); true }
        prefEuPortabilityCountryCode.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any -> updateEuPortabilityCountryDisplay(newValue as String); true }
        // Any toggle of the test mode switch calls invalidateTestModeData, whichever way it is
        // flipped.
        prefTestModeOverride.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any ->
            invalidateTestModeData()
            true
        }
        prefTestModeReset.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            clearTestMode(requireActivity())
            true
        }
        // Sets every AgreementType to false, one call per enum value.
        prefTrackingLocalAgreementReset.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            for (agreementType in AgreementType.values()) {
                setAgreement(requireActivity(), agreementType, false)
            }
            true
        }
        // Initial refresh using stored values; an empty mediation set shows the inactive summary,
        // and null texts are handled inside the helpers.
        updateMediationPreferenceState(prefMediationOverride.values)
        updateStatisticsPreferenceState()
        updateSupportTarget(prefSupportTargetOverride, prefSupportTargetOverride.text)
        updateEuPortability(prefEuPortabilityOverride.isChecked)
        updateEuPortabilityCountryDisplay(prefEuPortabilityCountryCode.text)
        // The summary shows the id; clicking copies it through copyDeviceIdToClipboard.
        prefDeviceId.summary = uuidManager.getUUID()
    }

    /**
     * With {"a", "b"} the active summary receives "a, b" joined by TextUtils.join; iteration order
     * of the set decides the order shown.
     */
    private fun updateMediationPreferenceState(ignoredNetworks: Set<String>) {
        if (ignoredNetworks.isEmpty()) {
            prefMediationOverride.setSummary(R.string.description_settings_mediation_override_inactive)
        } else {
            prefMediationOverride.summary = getString(R.string.description_settings_mediation_override_active, TextUtils.join(", ", ignoredNetworks))
        }
    }

    /**
     * Places the UUID on the clipboard with the label "device id" and confirms with a short toast.
     */
    private fun copyDeviceIdToClipboard() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("device id", uuidManager.getUUID())
        // The !! throws if the clipboard service is unavailable.
        clipboard!!.setPrimaryClip(clipData)
        Toast.makeText(requireActivity(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    /**
     * A fresh StatisticsStore_ is created per click. Version reset sets both per-version counters
     * to 1 and leaves totals untouched. The usage-days entry increments total and per-version days
     * together, so 4 and 2 become 5 and 3. The app-starts entry does the same for starts.
     */
    private fun updateAppStatistics(preference: Preference) {
        val statisticsStore = AppStatistics_.StatisticsStore_(requireActivity())
        if (preference === prefStatisticsOverrideVersionReset) {
            statisticsStore.edit()
                    .currentAppVersionStarts().put(1)
                    .currentAppVersionUsageDays().put(1)
                    .apply()
        } else if (preference === prefStatisticsOverrideUsageDays) {
            statisticsStore.edit()
                    .currentUsageDays().put(statisticsStore.currentUsageDays().get() + 1)
                    .currentAppVersionUsageDays().put(statisticsStore.currentAppVersionUsageDays().get() + 1)
                    .apply()
        } else if (preference === prefStatisticsOverrideAppStarts) {
            statisticsStore.edit()
                    .currentAppStarts().put(statisticsStore.currentAppStarts().get() + 1)
                    .currentAppVersionStarts().put(statisticsStore.currentAppVersionStarts().get() + 1)
                    .apply()
        }
        // Runs after any branch, including when the preference matches none of the three.
        updateStatisticsPreferenceState()
    }

    /**
     * Each summary receives two numbers in a fixed order that must match its format string: total
     * then per-version for days and starts, per-version starts then per-version days for the reset
     * entry.
     */
    private fun updateStatisticsPreferenceState() {
        prefStatisticsOverrideUsageDays.summary = getString(R.string.description_settings_statistics_override_usage_days,
                appStatistics.currentUsageDays, appStatistics.currentVersionUsageDays)
        prefStatisticsOverrideAppStarts.summary = getString(R.string.description_settings_statistics_override_app_starts,
                appStatistics.currentAppStarts, appStatistics.currentAppVersionStarts)
        prefStatisticsOverrideVersionReset.summary = getString(R.string.description_settings_statistics_override_version_reset,
                appStatistics.currentAppVersionStarts, appStatistics.currentVersionUsageDays)
    }

    /**
     * A null or empty address shows the default summary; otherwise the address is inserted into
     * the overridden summary.
     */
    private fun updateSupportTarget(preference: Preference, email: String?) {
        if (email.isNullOrEmpty()) {
            preference.setSummary(R.string.description_settings_support_mail_default)
        } else {
            preference.summary = getString(R.string.description_settings_support_mail_overridden, email)
        }
    }

    /**
     * The country code can only be edited while the portability override is checked; this runs on
     * every toggle and once at startup.
     */
    private fun updateEuPortability(isChecked: Boolean) {
        prefEuPortabilityCountryCode.isEnabled = isChecked
    }

    /**
     * A null code, as before any value is stored, shows an empty summary.
     */
    private fun updateEuPortabilityCountryDisplay(country: String?) {
        prefEuPortabilityCountryCode.summary = country ?: ""
    }
}
