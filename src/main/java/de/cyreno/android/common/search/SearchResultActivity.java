/*
 * Shows the results of a text query in a vertical list, together with a search bar, an empty view
 * and a loading flag bound into the layout. Once the views are bound, setupViews connects the
 * application's results provider to an adapter and starts the first query. executeQueryFlow clears
 * the list, raises loading and asks the provider for results. displayQueryResults fills the
 * adapter, lowers loading and shows the empty view when nothing came back. The provider can take
 * over creating, typing and binding rows, and the base adapter handles whatever it declines.
 */
package de.cyreno.android.common.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ferfalk.simplesearchview.SimpleSearchViewListener;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;

import java.util.List;

public class SearchResultActivity extends BaseActivity {
	//<editor-fold desc="Fields">
	RecyclerView list;
	SimpleSearchView searchView;

	View empty;

	String query;

	SearchViewDelegate searchViewDelegate;

	/**
	 * Taken from the application and registered as an observer of this activity's lifecycle, so it
	 * follows the activity's start and stop.
	 */
	protected SearchResultsProvider resultsProvider;
	protected SearchResultsAdapter resultsAdapter;
	protected ObservableBoolean loading;
	//</editor-fold>


	//<editor-fold desc="Activity overrides">
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the content view is set, because setting the layout can lead straight to
		// setupViews and a first query, which write this flag.
		loading = new ObservableBoolean(false);
		DataBindingUtil.setContentView(this, R.layout.search_results)
				.setVariable(BR.loading, loading);
	}
	//</editor-fold>


	//<editor-fold desc="Lifecycle methods">
	protected void setupViews() {
		resultsAdapter = new ProviderResultsAdapter();
		resultsProvider = ((BaseApplication) getApplication()).getSearchResultsProvider();
		getLifecycle().addObserver(resultsProvider);

		// Closing the search bar finishes the activity, so the bar stays open for as long as
		// results are shown.
		searchView.showSearch(false);
		searchView.setQuery(query, false);
		searchView.setOnSearchViewListener(new SimpleSearchViewListener() {
			@Override public void onSearchViewClosed() {
				finish();
			}
		});
		searchViewDelegate.initView(searchView);

		list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		list.addItemDecoration(new SpacingDecoration(RecyclerView.VERTICAL, DimensionConverter.dpToPx(8)));
		list.setAdapter(resultsAdapter);

		executeQueryFlow(query);
	}

	protected void executeQueryFlow(final String query) {
		resultsAdapter.clear();
		loading.set(true);
		empty.setVisibility(View.GONE);
		executeQuery(query);
	}

	protected void executeQuery(String query) {
		resultsProvider.getQueryResults(query).whenComplete((result, error) -> {
			if(error == null) {
				displayQueryResults(result);
			}
		});
	}

	protected void displayQueryResults(List<SearchResultItem> result) {
		resultsAdapter.setResults(result);
		loading.set(false);
		empty.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
	}
	//</editor-fold>


	//<editor-fold desc="Implementerbare Klassen">
	private class ProviderResultsAdapter extends SearchResultsAdapter {
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// A false return means the provider did not bind this item, so the base adapter binds
			// it instead, for example as a header.
			if(!resultsProvider.onBindViewHolder(holder, getItem(position))) {
				super.onBindViewHolder(holder, position);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder result = resultsProvider.onCreateViewHolder(parent, viewType);
			// A null holder from the provider hands creation to the base adapter, which inflates a
			// header for type 0.
			return result == null ? super.onCreateViewHolder(parent, viewType) : result;
		}

		@Override
		public int getItemViewType(int position) {
			int viewType = resultsProvider.getItemViewType(getItem(position));
			// A return of -1 means the provider has no type for this item.
			return viewType == -1 ? super.getItemViewType(position) : viewType;
		}
	}
	//</editor-fold>
}
