/*
 * Keeps one application-wide consent form loaded ahead of time. Creating the instance starts a
 * background load on the main dispatcher. showConsentDialog waits for that load, or loads again
 * itself, then shows the form, clears it and starts the next load. When no form is available,
 * loading fails with LimitAdTrackingEnabledError if the device limits ad tracking, and with a
 * generic exception otherwise.
 */
package de.tv.android.consent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import de.tv.android.ads.privacy.DeviceAdPrivacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UMPFormCache private constructor(private val context: Context) {

  @SuppressLint("StaticFieldLeak")
  companion object {
    private lateinit var instance: UMPFormCache

    /**
     * Only the first call's application context is kept; later calls return the same instance and
     * ignore their argument.
     */
    fun getInstance(context: Context): UMPFormCache {
      if (!::instance.isInitialized) {
        instance = UMPFormCache(context.applicationContext)
      }
      return instance
    }
  }

  private val coroutineScope = CoroutineScope(Dispatchers.Main)
  private var cacheJob: Job? = null
  /**
   * Null until a load succeeds and again right after a form is shown.
   */
  private var consentData: Pair<ConsentForm, ConsentInfo>? = null
  internal val adPrivacy = DeviceAdPrivacy(context)

  init {
    cacheConsentForm()
  }

  private fun cacheConsentForm() {
    cacheJob = coroutineScope.launch {
      // Failures are ignored here; showConsentDialog loads the form again if needed
      try { loadConsentForm() } catch (e: Throwable) { }
    }
  }

  @Throws(LimitAdTrackingEnabledError::class)
  private suspend fun loadConsentForm() {
    val consentInfo = getUMPConsentInfo(context)
    if (consentInfo.uiAvailable) {
      consentData = Pair(context.loadConsentForm(), consentInfo)
    } else {
      val disableAdTracking = withContext(Dispatchers.IO) {
        adPrivacy.isLimitAdTrackingEnabled()
      }

      if (disableAdTracking) {
        throw LimitAdTrackingEnabledError()
      } else {
        throw Exception("consent form unavailable")
      }
    }
  }

  @Throws(LimitAdTrackingEnabledError::class)
  suspend fun showConsentDialog(activity: Activity, forceDisplay: Boolean): Boolean {
    if (consentData == null) {
      // join returns Unit, so loadConsentForm runs only when there is no job or it has finished.
      // If a finished job had failed, consentData stays null and the call returns false.
      cacheJob?.takeIf { !it.isCompleted }?.join()
          ?: loadConsentForm()
    }

    val (consentForm, consentInfo) = consentData
        ?: return false

    // UMPConsentInfo always sets consentRequired to true, so a loaded form is shown whatever
    // forceDisplay is.
    if (consentInfo.consentRequired || forceDisplay) {
      val result = consentForm.show(activity)
      // Discard the shown form and start loading a fresh one for the next call.
      consentData = null
      cacheConsentForm()
      return result
    }
    return false
  }
}

private suspend fun ConsentForm.show(activity: Activity): Boolean =
    suspendCoroutine { continuation ->
        this.show(activity) {
            // A null error means the form closed normally and yields true; any other error's text
            // becomes the exception.
            if (it == null) continuation.resume(true)
            else {
                continuation.resumeWithException(Exception(it.toString()))
            }
        }
    }

private suspend fun Context.loadConsentForm(): ConsentForm = suspendCoroutine { continuation ->
    UserMessagingPlatform.loadConsentForm(
        this,
        { consentForm ->
            continuation.resume(consentForm)
        },
        {
            continuation.resumeWithException(Exception(it.message))
        }
    )
}
