/*
 * Wraps a platform consent implementation, passing consent queries and preloading straight through
 * while recording a tracking event when the consent UI opens or fails. One shared delegate serves
 * all three calls.
 */
package de.cyreno.android.common.consent

import android.app.Activity
import android.content.Context
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.consent.Consent
import de.tv.android.consent.ConsentInfo
import de.tv.android.consent.LimitAdTrackingEnabledError
import de.tv.android.consent.PlatformConsent
import de.tv.android.tracking.event

class TrackingConsent : Consent {

    private val delegate = PlatformConsent()

    override suspend fun getConsentInfo(context: Context): ConsentInfo =
        delegate.getConsentInfo(context)

    override suspend fun showConsentUI(
        activity: Activity,
        forceDisplay: Boolean,
    ): Boolean {
        return try {
            val result = delegate.showConsentUI(activity, forceDisplay)
            // Only a true result logs "consent_open"; false returns without an event.
            if (result) {
                sendEvent(
                    event("consent_open")
                )
            }
            result
        } catch (e: LimitAdTrackingEnabledError) {
            sendEvent(
                event("consent_blocked") {
                    params = mapOf(
                        "error_code" to "missing-ad-id",
                        "error_message" to (e.message ?: ""),
                    )
                }
            )
            throw e
        } catch (e: Throwable) {
            sendEvent(
                event("consent_failed") {
                    params = mapOf(
                        "error_code" to "unknown",
                        "error_message" to (e.message ?: ""),
                    )
                }
            )
            throw e
        }
    }

    fun preloadConsent(context: Context) =
        delegate.preloadConsent(context)

}
