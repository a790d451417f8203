/*
 * Binds each AgreementItem to a row: its text, a listener that writes checkbox changes back into
 * the item, and a checkbox indicator only when the item has one.
 */
package de.cyreno.android.common.consent

import android.text.method.LinkMovementMethod
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.AgreementDialogItemBinding
import de.cyreno.android.common.helper.UseExternalLinks
import de.cyreno.android.common.ui.util.view_holder.BoundItemAdapter

internal class AgreementDialogAdapter(private val items: List<AgreementItem>) : BoundItemAdapter<AgreementDialogItemBinding>() {
    override fun getItemCount() = items.size
    override fun getLayoutResourceId(): Int = R.layout.agreement_dialog_item

    override fun onBindVariables(binding: AgreementDialogItemBinding, position: Int) {
        val item = items[position]

        binding.text = item.text
        binding.checkbox.setOnCheckedChangeListener(item.onCheckedChangeListener)
        // Rows with a checkbox use the theme's multiple-choice indicator, and the TypedArray is
        // recycled after it is read. A null drawable leaves only the text.
        binding.checkbox.buttonDrawable = if (item.hasCheckbox) {
            with(binding.checkbox.context.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorMultiple))) {
                getDrawable(0).also { recycle() }
            }
        } else {
            null
        }
        binding.checkbox.transformationMethod = UseExternalLinks.instance
        // Lets links in the HTML text respond to taps.
        binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
    }
}
