/*
 * Consent backed by UMP: info comes from getUMPConsentInfo and the UI from the shared
 * UMPFormCache, which preloadConsent creates early.
 */
package de.tv.android.consent

import android.app.Activity
import android.content.Context

class PlatformConsent : Consent {

  override suspend fun getConsentInfo(context: Context) = getUMPConsentInfo(context)

  @Throws(LimitAdTrackingEnabledError::class)
  override suspend fun showConsentUI(activity: Activity, forceDisplay: Boolean) = try {
    UMPFormCache.getInstance(activity)
        .showConsentDialog(activity, forceDisplay)
  } catch (e: LimitAdTrackingEnabledError) {
    // Rethrown unchanged so callers can tell it apart; every other failure becomes
    // ConsentUIException.
    throw e
  } catch (e: Throwable) {
    throw ConsentUIException(e)
  }

  fun preloadConsent(context: Context) {
    UMPFormCache.getInstance(context.applicationContext)
  }
}
