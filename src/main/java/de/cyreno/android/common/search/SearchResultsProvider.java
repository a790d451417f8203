/*
 * Supplies a future of results for each query and may create, type and bind rows for its own
 * items. The activity's adapter treats null, false or -1 as a signal to use its own handling.
 */
package de.cyreno.android.common.search;

import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

public interface SearchResultsProvider extends DefaultLifecycleObserver {
	CompletableFuture<List<SearchResultItem>> getQueryResults(String query);

	RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type);

	boolean onBindViewHolder(RecyclerView.ViewHolder viewHolder, SearchResultItem item);

	int getItemViewType(SearchResultItem item);
}
