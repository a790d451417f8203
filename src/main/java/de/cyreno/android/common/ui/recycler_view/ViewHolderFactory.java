/*
 * Single-method factory that builds a BaseViewHolder subtype inside a parent ViewGroup.
 */
package de.cyreno.android.common.ui.recycler_view;

import android.view.ViewGroup;

public interface ViewHolderFactory<VH extends BaseViewHolder> {
    VH createViewHolder(ViewGroup parent);
}
