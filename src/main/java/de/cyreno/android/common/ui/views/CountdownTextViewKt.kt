/*
 * Lets data binding set ctv_countDownTo from a string; null or non-numeric values become 0, which
 * shows no remaining time.
 */
@file:JvmName("CountdownTextViewKt")

package de.cyreno.android.common.ui.views

import androidx.databinding.BindingAdapter

@BindingAdapter("ctv_countDownTo")
fun bindCountDownTo(view: CountdownTextView, longString: String?) {
    view.countDownTo = longString?.toLongOrNull() ?: 0
}
