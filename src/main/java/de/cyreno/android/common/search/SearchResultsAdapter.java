/*
 * Holds search results in a SortedList kept in ascending ord order and shows them in a
 * RecyclerView, with stable ids taken from each item's getId. On its own it handles only headers:
 * view type 0, inflated as a TextView that shows the header title. Subclasses supply any other
 * types.
 */
package de.cyreno.android.common.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import de.cyreno.android.common.R;

import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter {
	private SortedList<SearchResultItem> items;


	public SearchResultsAdapter() {
		setHasStableIds(true);
		// Equal ids mark the same entry, and because contents always compare equal, a matched item
		// is never reported as changed.
		items = new SortedList<>(SearchResultItem.class, new SortedListAdapterCallback<SearchResultItem>(this) {
			@Override
			public int compare(SearchResultItem s1, SearchResultItem s2) {
				// Sorts ascending by ord, so an item with ord 1 comes before one with ord 5.
				return Integer.valueOf(s1.getOrd()).compareTo(s2.getOrd());
			}

			@Override
			public boolean areItemsTheSame(SearchResultItem s1, SearchResultItem s2) {
				return s1.getId() == s2.getId();
			}

			@Override
			public boolean areContentsTheSame(SearchResultItem s1, SearchResultItem s2) {
				return true;
			}
		});
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		switch(type) {
			case 0: return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.item_search_result_header, viewGroup, false));
			// Any other type yields null here; ProviderResultsAdapter in the activity asks the
			// provider before falling back to this method.
			default: return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		switch(getItemViewType(position)) {
			case 0:
				((HeaderViewHolder) viewHolder).title.setText(
						((SearchResultItemHeader) items.get(position)).getTitle());
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		SearchResultItem item = items.get(position);
		if(item instanceof SearchResultItemHeader) {
			return 0;
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}


	public void setResults(List<SearchResultItem> results) {
		// Replaces the list rather than merging: the old items are removed before the new ones are
		// sorted in.
		items.clear();
		items.addAll(results);
	}

	public void clear() {
		items.clear();
	}

	public SearchResultItem getItem(int position) {
		return items.get(position);
	}



	private static final class HeaderViewHolder extends RecyclerView.ViewHolder {
		TextView title;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			// The header layout's root must be the TextView itself, or this cast fails.
			title = (TextView) itemView;
		}
	}
}
