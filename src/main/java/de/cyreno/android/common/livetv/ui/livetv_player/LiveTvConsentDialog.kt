/*
 * A bottom sheet that holds back live TV until stored consent passes, and suspends its caller
 * until the sheet closes. requireConsent shows it only when the live TV consent does not pass yet;
 * show stores the coroutine continuation, and onDismiss resumes it with whether consent passes at
 * that moment. While open, the sheet observes the consent LiveData and dismisses itself as soon as
 * the value passes. The two buttons either run the consent UI, with loading and error LiveData
 * driving the layout, or open the upgrades screen.
 */
package de.cyreno.android.common.livetv.ui.livetv_player

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.consent.CFConsent
import de.cyreno.android.common.consent.CyrenoConsentData
import de.cyreno.android.common.consent.TrackingConsent
import de.cyreno.android.common.databinding.LiveTvConsentAgreementBinding
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_
import de.cyreno.android.common.iap.v3.IapStoreDataManager_
import de.cyreno.android.common.iap.v3.IapUtil
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.consent.Consent
import de.tv.android.consent.LimitAdTrackingEnabledError
import de.tv.android.tracking.event
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LiveTvConsentDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * A null consent value counts as not passed, so the dialog is shown; otherwise true
         * returns at once with no dialog.
         */
        suspend fun requireConsent(activity: AppCompatActivity): Boolean {
            if (CyrenoConsentData.getInstance(activity).liveTvConsent.value?.consent?.isPass != true) {
                val dialog = LiveTvConsentDialog()
                return dialog.show(activity.supportFragmentManager)
            }

            return true
        }
    }

    private val consent: Consent = TrackingConsent()

    private lateinit var consentData: LiveData<CFConsent>

    private val consentDialogLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val consentError: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * Set by show before the dialog is added and resumed in onDismiss; stays null when the dialog
     * is shown through the plain show(manager, tag) overload.
     */
    private var continuation: Continuation<Boolean>? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val binding = LiveTvConsentAgreementBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setOnContinueWithAdsClicked { onContinueWithAdsClicked() }
        binding.setOnContinueWithPurchaseClicked { onContinueWithPurchaseClicked() }
        binding.setConsentDialogLoading(consentDialogLoading)
        binding.setConsentError(consentError)
        // lowest monthly price among the products of the "pro_universe" plan
        binding.setUpgradePrice(Transformations.map(IapStoreDataManager_.getInstance_(requireActivity()).purchasableProductPlans) { plans ->
            plans?.entries
                ?.firstOrNull { it.key.id == "pro_universe" }
                ?.value
                ?.map { IapUtil.getCostPerMonth(requireActivity(), it.product, it.productInfo) }
                ?.minByOrNull { it }
        })
        dialog.setContentView(binding.root)

        // Skipping the collapsed state with a zero peek height opens the sheet fully, and a
        // downward drag hides it instead of stopping halfway.
        val behavior = dialog.behavior
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Assigned here because onDismiss reads it; the lateinit field needs this method to have
        // run first.
        consentData = CyrenoConsentData.getInstance(requireContext()).liveTvConsent
        // LiveData delivers its current value once the fragment starts, so consent that already
        // passes closes the sheet right after it opens.
        consentData.observe(this) { onConsentUpdated(it) }

        return dialog
    }

    private fun onConsentUpdated(consent: CFConsent?) {
        if (consent?.consent?.isPass == true) {
            dismiss()
        }
    }

    private fun onContinueWithAdsClicked() {
        lifecycleScope.launchWhenStarted {
            // Both messages are read before the suspending consent UI, so the catch branch does
            // not need the fragment's resources afterward.
            val limitAdTrackingError = getString(R.string.paywall_error_limit_ad_tracking)
            val unknownError = getString(R.string.paywall_error_consent_unknown)
            event(requireActivity(), R.string.tracking_livetv_paywall_choose_adconsent).sendEvent()
            consentDialogLoading.value = true
            // Clears the message from an earlier attempt so a retry starts without a stale error.
            consentError.value = null
            try {
                consent.showConsentUI(requireActivity(), true)
            } catch (error: Throwable) {
                // Only LimitAdTrackingEnabledError gets its own text; every other throwable maps
                // to the generic message.
                consentError.value = when (error) {
                    is LimitAdTrackingEnabledError -> limitAdTrackingError
                    else -> unknownError
                }
            }
            // Reached after both the success and the caught-error path, so the spinner turns off
            // either way.
            consentDialogLoading.value = false
        }
    }

    /**
     * Called for back press, outside tap or swipe, not for dismiss(); onDismiss still follows and
     * resumes the caller.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        event(requireContext(), R.string.tracking_livetv_paywall_choose_close).sendEvent()
    }

    private fun onContinueWithPurchaseClicked() {
        event(requireContext(), R.string.tracking_livetv_paywall_choose_upgrades).sendEvent()
        requireActivity().navigate(IntentNavigationTarget(IapUpgradesActivity_.intent(requireActivity()).userOriginatedFromPaywall(true).get()))
        // The purchase happens in another activity, so the caller is resumed with the current
        // consent state, which is usually false.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Every way of closing ends here, so the result is decided by the consent value alone.
        val passed = consentData.value?.consent?.isPass == true

        if (passed) {
            event(requireContext(), R.string.tracking_livetv_paywall_passed_via_adconsent) {
                // A null consent string is sent as an empty string.
                params = mapOf("consent_string" to (consentData.value?.consentString ?: ""))
            }.sendEvent()
        }

        continuation?.resume(passed)
    }

    /**
     * The tag is the class's simple name, "LiveTvConsentDialog".
     */
    suspend fun show(fragmentManager: FragmentManager): Boolean = suspendCancellableCoroutine {
        continuation = it
        show(fragmentManager, LiveTvConsentDialog::class.java.simpleName)
    }
}
