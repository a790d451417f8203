/*
 * ViewHolder that keeps a data-binding object and uses its root as the item view, so callers reach
 * child views and variables through the binding.
 */
package de.cyreno.android.common.ui.util.view_holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BoundViewHolder<T extends ViewDataBinding>
        extends RecyclerView.ViewHolder {

    protected final T binding;

    public BoundViewHolder(final T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BoundViewHolder(ViewGroup parent, @LayoutRes int layoutResourceId) {
        // Inflates against the parent for its layout params but leaves attaching to RecyclerView.
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResourceId, parent, false));
    }

    public View getRootView() {
        return binding.getRoot();
    }

    public T getBinding(){
        return binding;
    }
}
