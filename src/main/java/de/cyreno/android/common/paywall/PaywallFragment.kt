/*
 * Shows the paywall screen. It builds a state stream from PaywallViewModel and
 * IapStoreDataManager, debounces it, drops repeated equal states, and maps fields of each
 * PaywallState into bound LiveData for the layout. Button clicks go back to the ViewModel, while
 * the imprint, legal and privacy buttons open menu targets through the application's
 * AppNavigation. The didOpenFromCMP argument and a flag set on the first continue-with-ads click
 * together choose which error text is shown.
 */
package de.cyreno.android.common.paywall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Transformations

import de.cyreno.android.common.R
import de.cyreno.android.common.app.AppNavigation
import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.databinding.PaywallBinding
import de.cyreno.android.common.helper.live_data.debounce
import de.cyreno.android.common.iap.v3.IapStoreDataManager
import de.cyreno.android.common.iap.v3.IapStoreDataManager_
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.tracking.event

@Keep
class PaywallFragment : Fragment() {
    private var layout: PaywallBinding? = null
    private val paywallViewModel: PaywallViewModel by activityViewModels()
    /**
     * Lazy so that requireActivity runs only on first use in onCreateView, once the fragment is
     * attached.
     */
    private val iapStoreDataManager: IapStoreDataManager by lazy { IapStoreDataManager_.getInstance_(requireActivity()) }
    private lateinit var appNavigation: AppNavigation
    private var didOpenFromCMP = false
    private var didTriggerFirstConsentUserAction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the fragment attached and the application to be a BaseApplication, or the cast
        // throws.
        appNavigation = (requireActivity().application as BaseApplication).appNavigation
        // Defaults to false when the fragment was built without arguments rather than through
        // create.
        didOpenFromCMP = arguments?.getBoolean("didOpenFromCMP") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // PaywallState is a data class, so distinctUntilChanged compares all its fields and only
        // passes a state that differs in some field.
        val stateData = Transformations.distinctUntilChanged(debounce(paywallViewModel.getState(iapStoreDataManager), 500))

        layout = PaywallBinding.inflate(LayoutInflater.from(context), container, false).also { layout ->
            layout.lifecycleOwner = viewLifecycleOwner

            layout.price = Transformations.map(stateData) { it?.minimumPurchasePrice }
            layout.hasPurchasableProducts = Transformations.map(stateData) { it?.purchasesAvailable }
            layout.testModeAvailable = Transformations.map(stateData) { it?.testModeAvailable }
            layout.testModeExpired = Transformations.map(stateData) { it?.testModeExpired }
            // Before the first user action a paywall opened from the consent dialog shows the "consent-first" message
            layout.consentError = Transformations.map(stateData) {
                // The flags are plain fields, not LiveData, so a change shows only when stateData
                // emits again. With neither flag set no error is shown, and after the first ads
                // click the state's errorMessage is used.
                if (!didTriggerFirstConsentUserAction && !didOpenFromCMP) null
                else if (didOpenFromCMP && !didTriggerFirstConsentUserAction) it.consentData?.consent?.errorMessages?.get("consent-first") else it.errorMessage
            }
            // Bound straight from the ViewModel, so it skips the debounce applied to stateData.
            layout.consentActionPending = paywallViewModel.isConsentActionPending

            layout.setOnContinueWithAdsClicked {
                didTriggerFirstConsentUserAction = true
                paywallViewModel.onContinueWithAdsClicked()
            }
            layout.setOnContinueWithPurchaseClicked { paywallViewModel.onContinueWithPurchaseClicked(it.context) }
            layout.setOnContinueWithTestModeClicked { paywallViewModel.onContinueWithTestModeClicked() }

            layout.btnImprint.setOnClickListener {
                // Navigates only when a target is returned for the menu id.
                appNavigation.createMenuNavigationTarget(requireActivity(), R.id.navigation_item_imprint.toLong())?.let { appNavigation.navigate(requireActivity(), it) }
            }
            layout.btnLegal.setOnClickListener {
                appNavigation.createMenuNavigationTarget(requireActivity(), R.id.navigation_item_legal.toLong())?.let { appNavigation.navigate(requireActivity(), it) }

            }
            layout.btnPrivacy.setOnClickListener {
                appNavigation.createMenuNavigationTarget(requireActivity(), R.id.navigation_item_privacy.toLong())?.let { appNavigation.navigate(requireActivity(), it) }
            }
        }
        return layout?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sent on every attach, so a recreated fragment reports another open.
        event("paywall_open").sendEvent()
    }

    companion object {

        /**
         * The key must match the one read in onCreate.
         */
        fun create(didOpenFromCmp: Boolean): PaywallFragment {
            return PaywallFragment().apply { arguments = bundleOf("didOpenFromCMP" to didOpenFromCmp) }
        }
    }
}
