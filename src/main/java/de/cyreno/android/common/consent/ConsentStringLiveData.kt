/*
 * Exposes the stored IAB TCF consent string as a process-wide LiveData. It rereads the preference
 * when it becomes active and listens for preference changes only while it has active observers.
 * Every change to a new non-null value is emitted and sent as a consent_collected tracking event
 * in the background.
 */
package de.cyreno.android.common.consent

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.ads.privacy.AdPrivacy
import de.tv.android.ads.privacy.DeviceAdPrivacy
import de.tv.android.tracking.event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from getInstance; the initial value is read
 * once at construction.
 */
class ConsentStringLiveData private constructor(
    private val applicationContext: Context,
    value: String? = readConsentString(applicationContext),
) : LiveData<String?>(value) {

    private val adPrivacy: AdPrivacy = DeviceAdPrivacy(applicationContext)

    /**
     * Made public so other code can push a value; an equal value is ignored, which avoids both a
     * repeat emission and a repeat tracking event.
     */
    public override fun setValue(value: String?) {
        if (value != this.value) {
            Log.d("iab", "updating consent string: $value")
            super.setValue(value)
            value?.run(::trackNewConsentValue)
        }
    }

    private fun trackNewConsentValue(value: String) {
        // Fire-and-forget on an unowned IO scope; runCatching swallows any failure, so tracking
        // never affects the emitted value.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // Example: GDPR applies and limit ad tracking is on gives "1" and "np".
                val gdprApplies = if (readGdprApplies(applicationContext)) "1" else "0"
                val consentType = if (adPrivacy.isLimitAdTrackingEnabled()) "np" else "p"
                Log.d("iab", "onConsentDataChanged: GDPR: $gdprApplies; Type: $consentType; $value")
                sendEvent(
                    event("consent_collected") {
                        params =
                            mapOf(
                                "consent_string" to value,
                                "gdpr_applies" to gdprApplies,
                                "consent_type" to consentType,
                            )
                    }
                )
            }
        }
    }

    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == "IABTCF_TCString") {
            // A missing key reads as an empty string, so the value is never null here.
            val value = preferences.getString(key, "")!!
            setValue(value)
            Log.d("iab", "consent string preference changed: $value")
        }
    }

    override fun onActive() {
        super.onActive()
        // Rereading on activation picks up changes made while no listener was registered; a null
        // read becomes an empty string, which is emitted and tracked like any other new value.
        value = readConsentString(applicationContext) ?: ""
        PreferenceManager.getDefaultSharedPreferences(applicationContext).registerOnSharedPreferenceChangeListener(prefsListener)
    }

    override fun onInactive() {
        super.onInactive()
        PreferenceManager.getDefaultSharedPreferences(applicationContext).unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    companion object {
        private var instance: ConsentStringLiveData? = null

        /**
         * Creates the instance on the first call with the application context; later calls return
         * that same instance whatever context they pass.
         */
        fun getInstance(context: Context): ConsentStringLiveData {
            if (instance == null) {
                val applicationContext = context.applicationContext
                instance = ConsentStringLiveData(applicationContext)
            }
            return instance!!
        }
    }
}
