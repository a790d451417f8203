package de.cyreno.android.common.ui.recycler_view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder for all-ways-data binding compatible binding of arbitrary {@link RecyclerView.ViewHolder}s
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The item view is passed straight to the RecyclerView holder.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * this method is used by the parent adapter to bind the corresponding data element
     *
     * @param item the element to bind
     */
    public abstract void onBind(@NonNull RecyclerViewItem item);
}
