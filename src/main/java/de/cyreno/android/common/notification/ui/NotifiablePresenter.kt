/*
 * Base for one reminder row: subclasses give an id, a layout to inflate, the notifiable shown and
 * the binding logic, and they receive the remove callback.
 */
package de.cyreno.android.common.notification.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import de.cyreno.android.common.notification.Notifiable

abstract class NotifiablePresenter(
  protected val onRemoveClickListener: (Notifiable) -> Unit,
) {
  abstract val id: String

  @get:LayoutRes
  abstract val layoutId: Int

  abstract val notifiable: Notifiable

  abstract fun onBind(binding: ViewDataBinding)
}
