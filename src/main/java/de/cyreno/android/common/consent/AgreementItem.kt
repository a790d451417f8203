/*
 * Holds one agreement row's text and checked state. Rows without a checkbox start checked, and the
 * listener copies checkbox changes into isChecked.
 */
package de.cyreno.android.common.consent

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData

internal class AgreementItem(val text: CharSequence, val hasCheckbox: Boolean) {
    val isChecked: MutableLiveData<Boolean> = MutableLiveData(!hasCheckbox)

    val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> this.isChecked.value = isChecked }
}
