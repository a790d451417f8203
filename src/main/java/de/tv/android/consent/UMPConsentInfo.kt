/*
 * Always requires consent; UI availability is whether UMP has a form.
 */
package de.tv.android.consent

import com.google.android.ump.ConsentInformation

class UMPConsentInfo(consentInfo: ConsentInformation) : ConsentInfo {
  override val consentRequired: Boolean = true
  override val uiAvailable = consentInfo.isConsentFormAvailable
}
