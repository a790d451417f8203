/*
 * Registered as an activity lifecycle callback, it makes every created AppCompatActivity except
 * AppStartActivity observe one shared Boolean state. That state is rebuilt from app config, the
 * app consent and the active plans whenever any of them changes. When it turns true, the consent
 * UI is launched once the activity is started. A process-wide flag then stops it from being shown
 * again.
 */
package de.cyreno.android.common.consent

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import de.cyreno.android.api.models.AppConfig
import de.cyreno.android.common.app.AppSettings_
import de.cyreno.android.common.app.DefaultActivityLifecycleCallback
import de.cyreno.android.common.iap.v3.IapDataManager_
import de.cyreno.android.common.iap.v3.flow.IapActivePlans
import de.cyreno.android.common.iap.v3.isAdFree
import de.cyreno.android.common.ui.activities.AppStartActivity
import de.tv.android.consent.Consent
import kotlinx.coroutines.Job

class ConsentOnlyDialogALC(context: Context) :
    DefaultActivityLifecycleCallback {
    private val applicationContext = context.applicationContext
    /**
     * The init block declares a local also named consent, which shadows this field there; only
     * onStateUpdate uses this field.
     */
    private val consent: de.tv.android.consent.Consent = TrackingConsent()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity && activity !is AppStartActivity) {
            // The activity is the lifecycle owner, so its observer is removed when it is
            // destroyed, and each activity adds its own observer.
            state.observe(activity) { showDialog ->
                onStateUpdate(activity, showDialog)
            }
        }
    }

    /**
     * Holds the latest launch so that a second activity or update cannot start the dialog while
     * one attempt is still pending.
     */
    private var dialogDisplayJob: Job? = null
    private val state: LiveData<Boolean>

    init {
        val appConfig: LiveData<AppConfig?> = AppSettings_.getInstance_(applicationContext).configData
        val consentData = CyrenoConsentData.getInstance(applicationContext)
        val consent: LiveData<CFConsent> = consentData.appConsent
        val iapData: LiveData<Collection<IapActivePlans.ActivePlan>?> =
            IapDataManager_.getInstance_(applicationContext).activePlans.data

        // Each source recomputes from its new value plus the current values of the other two, so
        // the order of arrival does not matter; sources that have not loaded yet give null, which
        // makes reduce return false.
        state = MediatorLiveData()
        state.addSource(appConfig) { value ->
            state.value = reduce(
                value,
                consent.value,
                iapData.value
            )
        }
        state.addSource(consent) { value ->
            state.value = reduce(
                appConfig.value,
                value,
                iapData.value
            )
        }
        state.addSource(iapData) { value ->
            state.value = reduce(
                appConfig.value,
                consent.value,
                value
            )
        }
    }

    /**
     * Example: collection enabled, no paywall, no ad-free plan, and a consent with a string and
     * isPass true gives true only if the redisplay token is expired; with isPass false or null it
     * gives true.
     */
    private fun reduce(
        appConfig: AppConfig?,
        consent: CFConsent?,
        activePlans: Collection<IapActivePlans.ActivePlan>?
    ): Boolean {

        // nur wenn in der config aktiviert,
        // ausserdem nicht bei paywall-apps
        if (appConfig == null || !appConfig.collectTcfConsentOnAppstart || appConfig.paywallEnabled) {
            return false
        }

        // ausserdem nicht fuer adfree
        if (activePlans != null && activePlans.isAdFree()) {
            return false
        }

        if (consent == null) {
            return false
        }

        // Comparing with != true means a null consent model counts as not passed.
        return consent.noConsentString
                || consent.consent?.isPass != true
                || isCMPTokenExpired(applicationContext, appConfig.tcfRedisplayToken)
    }

    private fun onStateUpdate(activity: AppCompatActivity, showDialog: Boolean?) {

        Log.d("ConsentOnlyDialog", "onStateChanged() called with: showDialog = $showDialog")

        // wenn der dialog bereits in dieser session angezeigt wurde, oder bereits in
        // dieser session getriggert wurde, soll er nicht nochmal
        if (showDialog != true || didShowOnce) {
            return
        }
        if (dialogDisplayJob != null && !dialogDisplayJob!!.isCompleted) {
            return
        }

        // launchWhenStarted suspends until the activity is at least started, and the job is
        // cancelled when its lifecycle is destroyed.
        dialogDisplayJob = activity.lifecycleScope.launchWhenStarted {
            try {
                Log.d("ConsentOnlyDialog", "onStateChanged: showing consent dialog")
                consent.showConsentUI(activity, true)
                // Set only after showConsentUI returns without throwing.
                didShowOnce = true
            } catch (ignored: Throwable) {
                // Catching Throwable also catches the cancellation when the activity is destroyed,
                // so the job is cleared and a later state update can try again.
                dialogDisplayJob = null
            }
        }
    }

    // gilt fuer den ganzen prozess, nicht nur fuer diese instanz
    private companion object {
        @Deprecated("")
        private var didShowOnce = false
    }
}
