package de.cyreno.android.common.ui.recycler_view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import java8.util.function.BiConsumer;

/**
 * {@link ViewHolderFactory} implementation for all use-cases of using data binding ViewHolders
 */
public class BindingViewHolderFactory<B extends ViewDataBinding, I extends RecyclerViewItem> implements ViewHolderFactory<BindingBaseViewHolder<B>> {

    @LayoutRes
    private final int layoutId;

    @NonNull
    private final Class<I> itemClass;

    @NonNull
    private final BiConsumer<B, I> onBind;

    /**
     * @param layoutId  the id of the layout resource that is needed by the ViewHolder
     * @param itemClass the type of the class that is expected for the matching data binding
     * @param onBind    the methods that handles the bind on boundType {T}
     */
    public BindingViewHolderFactory(@LayoutRes int layoutId, @NonNull Class<I> itemClass, @NonNull BiConsumer<B, I> onBind) {
        this.layoutId = layoutId;
        this.itemClass = itemClass;
        this.onBind = onBind;
    }

    @Override
    public BindingBaseViewHolder<B> createViewHolder(ViewGroup parent) {
        // Each created holder is an anonymous subclass that forwards to the onBind consumer.
        return new BindingBaseViewHolder<B>(parent, layoutId) {
            @Override
            protected void applyBinding(B binding, RecyclerViewItem item) {
                // Items of another class are silently skipped, leaving the views with their
                // previous content.
                if (itemClass.isInstance(item))
                    onBind.accept(binding, itemClass.cast(item));
            }
        };
    }
}
