package de.tv.android.consent

import android.app.Activity
import android.content.Context

interface Consent {
  /**
   * Resumes only after the UMP info update succeeds or fails.
   */
  suspend fun getConsentInfo(context: Context): ConsentInfo

  /**
   * Show consent UI if consentInfo.consentRequired or forceDisplay is true.
   *
   * @return true if dialog was shown
   */
  @Throws(LimitAdTrackingEnabledError::class)
  suspend fun showConsentUI(activity: Activity, forceDisplay: Boolean): Boolean
}
