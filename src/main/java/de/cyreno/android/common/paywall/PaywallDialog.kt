/*
 * Shows the paywall as a full-height bottom sheet that hosts a PaywallFragment and passes it the
 * flag given to create. It watches the paywall state in the activity-scoped view model and
 * dismisses itself once that state reports showPaywall as false. Because the sheet is
 * non-draggable and non-cancelable, the user cannot swipe it away, tap outside it or press back to
 * close it. It closes only through that state change or a dismiss call from code. Any dismissal
 * then runs the optional listener set through setOnDismissListener.
 */
package de.cyreno.android.common.paywall

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Transformations
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.cyreno.android.common.R
import de.cyreno.android.common.iap.v3.IapStoreDataManager
import de.cyreno.android.common.iap.v3.IapStoreDataManager_
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaywallDialog : BottomSheetDialogFragment() {
    private var onDismissListener: (() -> Unit)? = null

    private val paywallViewModel: PaywallViewModel by activityViewModels()
    private val iapStoreDataManager: IapStoreDataManager by lazy { IapStoreDataManager_.getInstance_(requireActivity()) }

    companion object {
        /**
         * The flag is stored under the "initialMessage" key and read back in onViewCreated.
         */
        fun create(didOpenFromCMP: Boolean) = PaywallDialog().apply {
            arguments = bundleOf("initialMessage" to didOpenFromCMP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments default to false.
        val didOpenFromCMP = arguments?.getBoolean("initialMessage") ?: false
        val paywallFragment = PaywallFragment.create(didOpenFromCMP)
        childFragmentManager.commit { add(R.id.paywallFragment, paywallFragment) }
    }

    fun setOnDismissListener(onDismissListener: (() -> Unit)?) {
        this.onDismissListener = onDismissListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null state maps to null, which does not dismiss the dialog. Only an explicit false
        // closes it.
        val showPaywallLiveData = Transformations.map(paywallViewModel.getState(iapStoreDataManager)) { it?.showPaywall }
        showPaywallLiveData.observe(this) { showPaywall ->
            if (showPaywall == false) {
                // Allows state loss so the dismissal still happens if the state changes after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }

        return inflater.inflate(R.layout.paywall_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog as BottomSheetDialog
        dialog.behavior.apply {
            // With the collapsed state skipped and a peek height of 0, the sheet opens fully
            // expanded.
            skipCollapsed = true
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        // The dialog and the fragment are both set to non-cancelable, so back presses and outside
        // taps are ignored.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog has closed, whatever caused the dismissal.
        onDismissListener?.invoke()
    }
}
