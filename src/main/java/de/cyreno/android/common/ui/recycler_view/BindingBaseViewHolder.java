package de.cyreno.android.common.ui.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base ViewHolder for all-ways-data binding enabled {@link RecyclerView.ViewHolder}s using data binding
 */
public abstract class BindingBaseViewHolder<T extends ViewDataBinding> extends BaseViewHolder {
    /**
     * Root of this binding is the holder's item view.
     */
    protected final T binding;

    public BindingBaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BindingBaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // Inflates without attaching to the parent, as RecyclerView attaches holder views itself.
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    /**
     * this method is used by the parent adapter to bind the corresponding data element
     * implementations should be reflected in {@link #applyBinding(ViewDataBinding, RecyclerViewItem)}
     *
     * @param item the element to bind
     */
    @Override
    public final void onBind(@NonNull RecyclerViewItem item) {
        applyBinding(binding, item);
    }

    /**
     * this method is used by the parent adapter to bind the corresponding data element
     * implementations should be reachable via {@link #onBind(RecyclerViewItem)}
     *
     * @param binding the binding object bound to {@link #binding}
     * @param item    the element to bind
     */
    protected abstract void applyBinding(T binding, RecyclerViewItem item);

    public T getBinding() {
        return binding;
    }
}
