/*
 * Shows a fully expanded bottom sheet where the user can close, continue with ads, or buy an
 * upgrade. The companion show puts the no-fill flag in the arguments and keeps the callback on the
 * instance. A button tap only records the choice and dismisses. onDismiss then sends a tracking
 * event picked by the choice and the flag, and reports the choice. The upgrade name and price are
 * LiveData bound to the layout.
 */
package de.cyreno.android.common.livetv.ui.livetv_player

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.map

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.LiveTvAdFreeSessionEndBinding
import de.cyreno.android.common.iap.v3.IapStoreDataManager_
import de.cyreno.android.common.iap.v3.IapUtil
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.tracking.event

class LiveTvAdBreakDialog : BottomSheetDialogFragment() {

    enum class UserAction {
        CLOSE,
        CONTINUE_WITH_ADS,
        CONTINUE_WITH_PURCHASE
    }

    /**
     * Set only through show. A dialog re-created by the fragment manager starts with null here, so
     * onDismiss reports nothing.
     */
    private var callback: ((userAction: UserAction) -> Unit)? = null

    private var userAction: UserAction? = null

    private var isNoFill: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Read from the arguments so the flag survives re-creation; missing arguments give false.
        isNoFill = arguments?.getBoolean("isNoFill") ?: false
        val binding = LiveTvAdFreeSessionEndBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
            it.setIsNoFill(isNoFill)
            it.setOnCloseClicked { onUserAction(UserAction.CLOSE) }
            it.setOnContinueWithAdsClicked { onUserAction(UserAction.CONTINUE_WITH_ADS) }
            it.setOnContinueWithPurchaseClicked { onUserAction(UserAction.CONTINUE_WITH_PURCHASE) }
            // Pairs the "pro_universe" plan with the lowest monthly cost among its products. Both
            // are null when the plan map is null or lacks that plan.
            val upgradeValues = IapStoreDataManager_.getInstance_(requireActivity()).purchasableProductPlans.map { iapPlanToProducts ->
                val upgradeUniverse = iapPlanToProducts?.keys?.firstOrNull { iapPlan -> iapPlan.id == "pro_universe" }
                val minPricePerMonth = upgradeUniverse?.let { plan -> iapPlanToProducts[plan]?.map { iapPlanProductContainer -> IapUtil.getCostPerMonth(requireActivity(), iapPlanProductContainer.product, iapPlanProductContainer.productInfo) }?.minByOrNull { price -> price } }
                upgradeUniverse to minPricePerMonth
            }
            // Splits the pair into two LiveData; the lifecycleOwner set above lets the binding
            // observe them.
            it.setUpgradePrice(upgradeValues.map { (_, minPricePerMonth) -> minPricePerMonth })
            it.setUpgradeName(upgradeValues.map { (upgradeUniverse, _) -> upgradeUniverse?.name })
        }
        dialog.setContentView(binding.root)

        // make dialog always fully expanded
        dialog.behavior.apply {
            // With no peek height and collapse skipped, dragging down hides the sheet instead of
            // leaving it half open.
            skipCollapsed = true
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    private fun show(fragmentManager: FragmentManager, callback: (userAction: UserAction) -> Unit) {
        this.callback = callback
        show(fragmentManager, LiveTvAdBreakDialog::class.simpleName)
    }

    /**
     * Tracking and the callback wait for onDismiss, so they run once however the sheet closes.
     */
    private fun onUserAction(userAction: UserAction) {
        this.userAction = userAction
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Null when the sheet closes without a button, such as by back or swipe; no event is sent
        // then.
        when (userAction) {
            UserAction.CLOSE -> sendEvent(event(
                requireContext(),
                if (isNoFill) R.string.tracking_livetv_nofillpaywall_choose_close else R.string.tracking_livetv_maxsessionlengthpaywall_choose_close
            ))
            // Sends the same event whether or not isNoFill is set.
            UserAction.CONTINUE_WITH_ADS -> sendEvent(event(
                requireContext(),
                R.string.tracking_livetv_maxsessionlengthpaywall_choose_ads
            ))
            UserAction.CONTINUE_WITH_PURCHASE -> sendEvent(event(
                requireContext(),
                if (isNoFill) R.string.tracking_livetv_nofillpaywall_choose_upgrades else R.string.tracking_livetv_maxsessionlengthpaywall_choose_upgrades
            ))
            null -> {}
        }

        // A dismissal without a button reaches the caller as CLOSE.
        callback?.invoke(userAction ?: UserAction.CLOSE)
    }

    companion object {
        fun show(isNoFill: Boolean, fragmentManager: FragmentManager, callback: (userAction: UserAction) -> Unit) {
            LiveTvAdBreakDialog()
                .apply { arguments = Bundle().apply { putBoolean("isNoFill", isNoFill) } }
                .show(fragmentManager, callback)
        }
    }

}
