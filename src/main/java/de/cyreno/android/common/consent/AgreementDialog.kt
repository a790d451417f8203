/*
 * Shows a bottom sheet listing the requested agreement types as rows and reports through a
 * callback whether all of them were checked when the sheet closes. Title and types travel in the
 * fragment arguments and are read back in onCreate. onCreateDialog turns each type into an
 * AgreementItem, folds their checked states into one LiveData bound to the continue button, and
 * gives the items to the adapter. On dismissal that combined value decides what is stored and what
 * the callback receives.
 */
package de.cyreno.android.common.consent

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.AgreementDialogBinding
import de.cyreno.android.common.helper.StringUtil
import de.cyreno.android.common.ui.util.DimensionConverter
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration

/**
 * A [BottomSheetDialogFragment] asking the user to accept the given [AgreementType]s to continue.
 *
 * Must be created using the [newInstance] method, since no default constructor allows
 * restoring the data after a config change (process death).
 */
class AgreementDialog : BottomSheetDialogFragment() {
    private var title: String? = null
    private var agreementTypes: List<AgreementType> = emptyList()
    /**
     * True only when every item's isChecked is true. It stays unset when there are no items, and
     * onDismiss treats that as refusal.
     */
    private val agreementState = MediatorLiveData<Boolean>()
    /**
     * Lives only in this instance and not in the arguments, so an instance recreated by the
     * framework has nothing to report to.
     */
    private var callback: ((Boolean) -> Unit)? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            title = it.getString(ARGUMENT_TITLE)
            // Enum names are mapped back to constants, and valueOf throws on a name that matches
            // no AgreementType.
            agreementTypes = it.getStringArrayList(ARGUMENT_TYPE)?.map { type -> AgreementType.valueOf(type) } ?: emptyList()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Create the list of agreement items and bind their (checked) state to the continue button state.
        val agreementItems = agreementTypes.map { createAgreementItem(it) }

        // Each update recomputes the AND from scratch. For example, take checkbox item A (false)
        // and implicit item B (true): B's update gives false AND true = false, and ticking A then
        // gives true AND true = true.
        agreementItems.forEach { item ->
            agreementState.addSource(item.isChecked) { isChecked ->
                // AND of the checked state of all other items and this source's new value.
                agreementState.value = agreementItems
                        .asSequence()
                        .filter { it != item }
                        .map { it.isChecked.value == true }
                        .plus(isChecked)
                        .reduceOrNull(Boolean::and) ?: true
            }
        }

        val binding = AgreementDialogBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AgreementDialog
            // The binding observes agreementState with the fragment as lifecycle owner, and that
            // active observer is what makes the mediator listen to its sources.
            continueEnabled = agreementState
            title = this@AgreementDialog.title

            list.apply {
                addItemDecoration(SpacingDecoration(1, DimensionConverter.dpToPx(8)))
                layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                adapter = AgreementDialogAdapter(agreementItems)
            }

            // Continue only dismisses the sheet. The outcome is decided in onDismiss, which runs
            // for every way of closing it.
            onContinueClicked = View.OnClickListener { dismiss() }
        }

        dialog.setContentView(binding.root)

        val behavior = dialog.behavior
        // With collapsing skipped and a zero peek height, the sheet opens fully expanded, and
        // swiping it down hides it instead of leaving a strip visible.
        behavior.skipCollapsed = true
        // Prevent the dialog body being shown when collapsed
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    /**
     * Implicit types get no checkbox and start out checked. The when is an expression, so each
     * AgreementType needs a branch here.
     */
    private fun createAgreementItem(agreementType: AgreementType) = when (agreementType) {
        AgreementType.TOS -> AgreementItem(StringUtil.fromHtml(getString(R.string.consent_agreement_tos, getString(R.string.link_target_legal))), !agreementType.implicit)
        AgreementType.TOS_PURCHASE -> AgreementItem(StringUtil.fromHtml(getString(R.string.consent_agreement_tos_purchase, getString(R.string.link_target_legal))), !agreementType.implicit)
        AgreementType.TOS_LIVE_TV -> AgreementItem(StringUtil.fromHtml(getString(R.string.consent_agreement_tos_live_tv, getString(R.string.link_target_legal))), !agreementType.implicit)
        AgreementType.PRIVACY -> AgreementItem(StringUtil.fromHtml(getString(R.string.consent_agreement_privacy, getString(R.string.link_target_privacy))), !agreementType.implicit)
        AgreementType.RETURN_POLICY -> AgreementItem(getString(R.string.consent_agreement_return_policy), !agreementType.implicit)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Only the combined state is read, not how the sheet was closed, so going back while all
        // items are checked also counts as acceptance. setAgreement stores only persistent types.
        if (agreementState.value == true) {
            // The user accepted the dialog - save the acceptance data.
            agreementTypes.forEach { setAgreement(requireActivity(), it, true) }
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }

    fun show(manager: FragmentManager, callback: (Boolean) -> Unit) {
        // The callback is set before showing so it is in place when onDismiss runs.
        this.callback = callback

        super.show(manager, AgreementDialog::class.java.simpleName)
    }

    companion object {
        private const val ARGUMENT_TITLE = "title"
        private const val ARGUMENT_TYPE = "argument_type"

        fun newInstance(title: String, vararg agreementTypes: AgreementType) = AgreementDialog().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_TITLE, title)
                putStringArrayList(ARGUMENT_TYPE, ArrayList(agreementTypes.map { it.name }))
            }
        }
    }
}
