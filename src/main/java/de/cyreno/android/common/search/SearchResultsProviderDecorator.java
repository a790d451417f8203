/*
 * One link in a chain of providers. Each call goes to the next provider when one is set and
 * otherwise returns a neutral result: an empty list, null, false or -1. Subclasses override the
 * calls they handle and pass the rest on through super.
 */
package de.cyreno.android.common.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import java8.util.concurrent.CompletableFuture;

public class SearchResultsProviderDecorator implements SearchResultsProvider {
	private SearchResultsProvider next;

	//<editor-fold desc="View type handling">
	private static int viewTypeCounter = 1;

	protected static int getViewTypeId() {
		return viewTypeCounter++;
	}
	//</editor-fold>

	public final void setNext(SearchResultsProvider next) {
		this.next = next;
	}


	@Override
	public CompletableFuture<List<SearchResultItem>> getQueryResults(String query) {
		return next != null
				? next.getQueryResults(query)
				: CompletableFuture.completedFuture(new ArrayList<>());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		return next != null
				? next.onCreateViewHolder(viewGroup, type)
				: null;
	}

	@Override
	public boolean onBindViewHolder(RecyclerView.ViewHolder viewHolder, SearchResultItem item) {
		return next != null
				? next.onBindViewHolder(viewHolder, item)
				: false;
	}

	@Override
	public int getItemViewType(SearchResultItem item) {
		return next != null
				? next.getItemViewType(item)
				: -1;
	}
}
