/*
 * Builds the notification settings screen from an XML resource and wires up its entries. The
 * ringtone entry opens a picker, saves the chosen URI to the default shared preferences and shows
 * the tone's title as its summary. The reminders entry hands off to the app's navigation, and the
 * vibration switch is removed on devices without a vibrator. On Android O and later, one link per
 * notification channel is appended to the notification category. All of this setup runs from
 * onCreatePreferences, which fills the fields that the later helpers read.
 */
package de.cyreno.android.common.user.ui.preferences

import android.app.NotificationManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings

import androidx.annotation.Keep
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference

import com.kevalpatel.ringtonepicker.RingtonePickerDialog

import de.cyreno.android.common.R
import de.cyreno.android.common.app.AppNavigation
import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate

@Keep
open class PreferencesNotificationsFragment : PreferenceFragmentCompat() {

    private lateinit var prefCategoryNotification: PreferenceCategory
    private var prefNotificationRingtone: Preference? = null
    private var prefNotificationVibration: SwitchPreference? = null
    /**
     * Must be assigned before onCreatePreferences runs, because that method calls hasVibrator on
     * it to decide whether the vibration switch stays.
     */
    lateinit var vibrator: Vibrator
    lateinit var appNavigation: AppNavigation

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The cast requires the application object to be a BaseApplication, otherwise setup throws
        // here.
        appNavigation = (requireActivity().application as BaseApplication).appNavigation

        setPreferencesFromResource(R.xml.preferences_notifications, rootKey)
        // The notification category is required in the XML; if it is missing, the cast of null to
        // PreferenceCategory throws.
        prefCategoryNotification = this.findPreference<Preference>(this.getString(R.string.prefCategoryNotification)) as PreferenceCategory
        prefNotificationVibration = findPreference(this.getString(R.string.prefNotificationVibration)) as SwitchPreference?
        prefNotificationRingtone = findPreference(this.getString(R.string.prefNotificationRingtone)) as Preference?

        prefNotificationRingtone?.setOnPreferenceClickListener { this.onRingtoneClicked() }

        // The !! makes the reminders entry mandatory in the XML; without it, setup fails here.
        findPreference<Preference>(this.getString(R.string.prefSettingsReminders))!!
            .setOnPreferenceClickListener { this.onRemindersClicked() }

        this.prefNotificationVibration?.apply {
            if (!vibrator.hasVibrator()) {
                // Only detaches the switch from the category; the field still holds it.
                prefCategoryNotification.removePreference(this)
            }
        }

        // The summary source is the stored ringtone string, else the device's default notification
        // tone URI, else the empty-ringtone description text.
        this.updateRingtoneSummary(
            PreferenceManager.getDefaultSharedPreferences(this.requireActivity())
                .getString(
                    this.getString(R.string.prefNotificationRingtone),
                    getDefaultRingtone()?.toString() ?: getString(R.string.description_settings_notification_ringtone_empty)
                )
        )
        // Runs after the vibration switch is handled, so the channel links always end up after the
        // category's XML entries.
        this.createSystemNotificationLinks()
    }

    private fun getDefaultRingtone(): Uri? {
        // Any RuntimeException from the lookup is swallowed and turned into null, so callers take
        // their fallback paths.
        try {
            return RingtoneManager.getActualDefaultRingtoneUri(this.activity, RingtoneManager.TYPE_NOTIFICATION)
        } catch (e: RuntimeException) {
        }
        return null
    }

    // Adds one entry per notification channel that opens the channel's system settings.
    private fun createSystemNotificationLinks() {
        // Notification channels only exist from API 26, so older devices get no channel links.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = this.requireContext().getSystemService(NotificationManager::class.java) ?: return
        // Adds one entry per channel, in the order the manager returns them; with no channels,
        // nothing is added.
        notificationManager.notificationChannels?.forEach {
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, this@PreferencesNotificationsFragment.requireActivity().packageName)
                // The package name and channel id together tell the system settings screen which
                // app's channel to open.
                putExtra(Settings.EXTRA_CHANNEL_ID, it.id)
            }.let { intent ->
                Preference(this@PreferencesNotificationsFragment.requireActivity()).apply {
                    // Title and summary come straight from the channel's user-visible name and
                    // description.
                    isIconSpaceReserved = false
                    title = it.name
                    summary = it.description
                    setOnPreferenceClickListener {
                        this@PreferencesNotificationsFragment.requireActivity().navigate(IntentNavigationTarget(intent))

                        // Returning true marks the click as handled.
                        true
                    }
                }
            }.also {
                prefCategoryNotification.addPreference(it)
            }
        }
    }

    private fun updateRingtoneSummary(toneUriString: String?) {
        this.prefNotificationRingtone?.run {
            // A null or blank value, for example when the picker returns no URI, shows the
            // empty-ringtone text.
            if (toneUriString.isNullOrBlank()) {
                setSummary(R.string.description_settings_notification_ringtone_empty)
            } else {
                // getRingtone can yield null for a URI that cannot be resolved, which also falls
                // back to the empty-ringtone text.
                RingtoneManager.getRingtone(this@PreferencesNotificationsFragment.requireActivity(), Uri.parse(toneUriString)).let { ringtone ->
                    this.summary = (ringtone?.getTitle(this@PreferencesNotificationsFragment.requireActivity())
                        ?: getString(R.string.description_settings_notification_ringtone_empty))
                }
            }
        }
    }

    /**
     * Returns false, leaving the click unhandled, when navigation builds no target for the
     * reminders menu item.
     */
    private fun onRemindersClicked(): Boolean {
        val menuNavigationTarget = appNavigation.createMenuNavigationTarget(
            from = this.requireActivity(),
            menuId = R.id.navigation_item_reminders.toLong()
        )

        if (menuNavigationTarget != null) {
            appNavigation.navigate(
                from = this.requireActivity(),
                to = menuNavigationTarget
            )
            return true
        }
        return false
    }

    private fun onRingtoneClicked(): Boolean {
        // The picker is preselected with the device's default notification tone rather than the
        // stored choice.
        RingtonePickerDialog.Builder(this.requireActivity(), this.childFragmentManager)
            .setTitle(this.getString(R.string.title_settings_notification_ringtone))
            .setCurrentRingtoneUri(getDefaultRingtone())
            .setPositiveButtonText(R.string.generic_ok)
            .setCancelButtonText(R.string.generic_abort)
            .setPlaySampleWhileSelection(true)
            .addRingtoneType(RingtoneManager.TYPE_NOTIFICATION)
            .setListener { toneName, toneUri ->
                PreferenceManager.getDefaultSharedPreferences(this.requireActivity()).edit()
                    .putString(this.getString(R.string.prefNotificationRingtone), toneUri?.toString())
                    .apply()
                // The stored value is written before the summary refresh; a null URI is stored as
                // null and the summary shows the empty-ringtone text.
                this.updateRingtoneSummary(toneUri?.toString())
            }
            .show()

        return true
    }
}
