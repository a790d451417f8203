/*
 * Base adapter for a list with one data-bound layout: each holder is inflated from the subclass's
 * layout, and binding a row hands the binding to the subclass to set its variables, then applies
 * them at once.
 */
package de.cyreno.android.common.ui.util.view_holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BoundItemAdapter<Binding extends ViewDataBinding>
        extends RecyclerView.Adapter<BoundViewHolder<Binding>> {

    @Override
    @NonNull
    public BoundViewHolder<Binding> onCreateViewHolder(@NonNull final ViewGroup parent,
                                                       final int viewType) {

        // Not attached to the parent here because RecyclerView attaches item views itself.
        @SuppressLint("RestrictedApi")
        Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutResourceId(), parent, false);

        return new BoundViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BoundViewHolder<Binding> holder,
                                 final int position) {
        Binding binding = holder.binding;
        // Uses the holder's current adapter position rather than the position argument.
        onBindVariables(binding, holder.getAdapterPosition());
        // Evaluates bindings now instead of deferring them to the next frame, so the row is
        // measured with its new data.
        binding.executePendingBindings();
    }

    @LayoutRes
    protected abstract int getLayoutResourceId();

    protected abstract void onBindVariables(@NonNull Binding binding,
                                            final int position);

}
