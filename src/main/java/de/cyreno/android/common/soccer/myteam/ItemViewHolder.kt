/*
 * Base holder over BoundViewHolder that casts untyped adapter items to T before calling onBind.
 */
package de.cyreno.android.common.soccer.myteam

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder

abstract class ItemViewHolder<T: Item, Binding: ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : BoundViewHolder<Binding>(parent, layoutId) {
    @Suppress("UNCHECKED_CAST")
    fun onBindViewHolder(item: Item) {
        // The cast is unchecked, so the item's viewType must match this holder, or a typed onBind
        // override fails with a cast error.
        onBind(item as T)
    }

    open fun onBind(item: T) { }
}
