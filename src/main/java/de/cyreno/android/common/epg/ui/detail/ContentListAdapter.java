package de.cyreno.android.common.epg.ui.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the detail page. Every row creates and binds its own view holder; rows of one class share
 * a layout, so the row class is the view type.
 */
public class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	@NonNull
	private final List<EpgDetailItemAdapter> items = new ArrayList<>();

	/**
	 * Row classes seen so far; a class's index is its view type. Kept across setData, so pooled
	 * holders always meet rows of their own class.
	 */
	@NonNull
	private final List<Class<?>> viewTypes = new ArrayList<>();

	public void setData(@NonNull final List<EpgDetailItemAdapter> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(final int position) {
		// An unseen class gets the next index: the first class seen is 0, the second is 1.
		final Class<?> itemClass = items.get(position).getClass();
		int viewType = viewTypes.indexOf(itemClass);
		if (viewType == -1) {
			viewTypes.add(itemClass);
			viewType = viewTypes.size() - 1;
		}
		return viewType;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		final Class<?> itemClass = viewTypes.get(viewType);
		// Any current row of the class can make the holder, so creating it must not depend on that
		// row's data.
		for (EpgDetailItemAdapter item : items) {
			if (item.getClass() == itemClass) {
				return item.onCreateViewHolder(parent);
			}
		}
		throw new IllegalStateException("no row of view type " + viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		// The holder was made by a row of this row's class.
		items.get(position).onBindViewHolder(holder);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
