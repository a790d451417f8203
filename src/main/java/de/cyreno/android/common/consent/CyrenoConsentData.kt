/*
 * Keeps two observable consent results, one per request mode, in step with the stored consent
 * string and the config's redisplay token. Each mode's MediatorLiveData listens to both sources,
 * and every change goes through onChanged. onChanged either emits an empty consent or queries the
 * API on the IO dispatcher. Back on the main dispatcher it stores any returned preference updates,
 * saves the token on a pass and posts the result. The singleton factory calls initializeValues
 * right after construction, so each mode is evaluated once even before any observer activates the
 * mediators.
 */
package de.cyreno.android.common.consent

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import de.cyreno.android.api.models.AppConfig
import de.cyreno.android.common.api.connector.CFApi_
import de.cyreno.android.common.app.AppSettings_
import de.cyreno.android.common.helper.Singleton
import de.cyreno.android.kapi.CyrenoApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CyrenoConsentData private constructor(
    private val applicationContext: Context,
    private val api: CyrenoApi,
    private val consentStringLiveData: LiveData<String?>,
    private val configLiveData: LiveData<AppConfig>,
) {
    /**
     * Both modes are seeded from the same stored string, but initializedOnce starts false, so the
     * first onChanged still queries.
     */
    private val appConsentType = ConsentType(
        data = MediatorLiveData(),
        mode = "default",
        currentConsentString = readConsentString(applicationContext)
    )

    val appConsent: LiveData<CFConsent>
        get() = appConsentType.data

    private val liveTvConsentType = ConsentType(
        data = MediatorLiveData(),
        mode = "livetv_freetier",
        currentConsentString = readConsentString(applicationContext)
    )

    val liveTvConsent: LiveData<CFConsent>
        get() = liveTvConsentType.data

    /**
     * Runs on Main, so onChanged's bookkeeping after withContext happens on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        // distinctUntilChanged stops a config that repeats the same token from re-running
        // onChanged.
        val tokenLiveData =
            Transformations.distinctUntilChanged(
                Transformations.map(configLiveData) { it.tcfRedisplayToken }
            )

        appConsentType.data
            .addSource(consentStringLiveData) {
                // Each source callback pairs its new value with the other source's latest value,
                // so both mediators always see a full pair.
                onChanged(appConsentType, it, tokenLiveData.value)
            }
        appConsentType.data
            .addSource(tokenLiveData) {
                onChanged(appConsentType, consentStringLiveData.value, it)
            }
        liveTvConsentType.data
            .addSource(consentStringLiveData) {
                onChanged(liveTvConsentType, it, tokenLiveData.value)
            }
        liveTvConsentType.data
            .addSource(tokenLiveData) {
                onChanged(liveTvConsentType, consentStringLiveData.value, it)
            }
    }

    /**
     * Emits the initial consent state for both consent types.
     * Called once right after construction.
     */
    private fun initializeValues() {
        onChanged(
            consent = appConsentType,
            consentString = consentStringLiveData.value,
            tcfRedisplayToken = configLiveData.value?.tcfRedisplayToken,
        )
        onChanged(
            consent = liveTvConsentType,
            consentString = consentStringLiveData.value,
            tcfRedisplayToken = configLiveData.value?.tcfRedisplayToken,
        )
    }

    /**
     * Returns the same ConsentType it was given. Nothing here reads the return value.
     */
    private fun onChanged(
        consent: ConsentType,
        consentString: String?,
        tcfRedisplayToken: String?
    ): ConsentType {
        // After the first successful response, a token change with an unchanged string is skipped.
        // For example, "A" followed by "A" with a new token does nothing. Until then every call
        // proceeds.
        if (!consent.initializedOnce || consentString != consent.currentConsentString) {
            consent.currentConsentString = consentString

            // A null or empty string emits an empty consent synchronously, which needs the main
            // thread. It leaves initializedOnce false.
            if (consentString.isNullOrEmpty()) {
                consent.data.value = CFConsent(null, null)
            } else {
                // The value is taken before launching, so the check below can compare it with
                // later increase() calls.
                val versionCheck = consent.versionCheck.increase()
                coroutineScope.launch {
                    try {
                        val response = withContext(Dispatchers.IO) {
                            api.getConsent(consentString, consent.mode)
                        }

                        // The response is applied only inside check() with the value taken at
                        // request time. API failures land in the catch and emit nothing.
                        consent.versionCheck.check(versionCheck) {
                            consent.initializedOnce = true

                            if (response.updates.isNotEmpty()) {
                                applyConsentUpdates(applicationContext, response.updates)
                            }
                            // The token is saved only on a passing response and when the config
                            // had one. isCMPTokenExpired compares against it.
                            if (response.isPass && tcfRedisplayToken != null) {
                                saveCMPToken(applicationContext, tcfRedisplayToken)
                            }

                            consent.data.postValue(
                                CFConsent(consentString, response)
                            )
                        }
                    } catch (e: Throwable) {
                        // ignore
                    }
                }
            }
        }
        return consent
    }

    /**
     * Dependencies are resolved from the application context, so the singleton does not hold an
     * activity.
     */
    companion object : Singleton<CyrenoConsentData, Context>({ context ->
        CyrenoConsentData(
            applicationContext = context.applicationContext,
            api = CFApi_.getInstance_(context.applicationContext).calls,
            consentStringLiveData = ConsentStringLiveData.getInstance(context.applicationContext),
            configLiveData = AppSettings_.getInstance_(context.applicationContext).configData
        ).also {
            // Initial values are emitted after construction has finished.
            it.initializeValues()
        }
    })
}
