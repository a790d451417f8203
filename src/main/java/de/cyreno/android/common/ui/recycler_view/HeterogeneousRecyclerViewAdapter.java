package de.cyreno.android.common.ui.recycler_view;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that maps each view type to a factory taken from the items themselves.
 */
public abstract class HeterogeneousRecyclerViewAdapter<I extends RecyclerViewItem> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Register of {@link ViewHolderFactory}s per view type.
     */
    private final SparseArray<ViewHolderFactory> factoryRegister = new SparseArray<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Relies on getItemViewType having registered the factory for this type first.
        ViewHolderFactory factory = factoryRegister.get(viewType);
        if (factory == null)
            throw new IllegalStateException("no factory registered for view type " + viewType);

        return factory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(getItem(position));
    }

    protected abstract I getItem(int position);

    /**
     * Returns the view type of the item and registers the item's {@link ViewHolderFactory} for that view type,
     * if none is registered yet
     *
     * @param position the item position
     * @return the view type of the item
     */
    @Override
    public final int getItemViewType(int position) {
        I item = getItem(position);
        int viewType = item.getViewType();

        // The first item of a type decides its factory; later items of that type reuse it.
        if (factoryRegister.get(viewType) == null)
            factoryRegister.put(viewType, item.getViewHolderFactory());

        return viewType;
    }
}
