/*
 * Connects a SimpleSearchView to search navigation. If the context is already a results activity,
 * a submitted query reruns the flow in place; otherwise it opens a new results activity with that
 * query and closes the bar. Call initView before onCreateOptionsMenu or any submit, because both
 * use the stored view.
 */
package de.cyreno.android.common.search;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.ferfalk.simplesearchview.SimpleSearchView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;

public class SearchViewDelegate implements SimpleSearchView.OnQueryTextListener {
	Context context;

	private SimpleSearchView searchView;



	public void initView(SimpleSearchView searchView) {
		this.searchView = searchView;
		searchView.setOnQueryTextListener(this);
	}

	public void onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.menu_search);
		if(item != null) {
			searchView.setMenuItem(item);
		}
	}


	@Override public boolean onQueryTextSubmit(String query) {
		if(context instanceof SearchResultActivity) {
			((SearchResultActivity) context).executeQueryFlow(query);
		} else {
			NavigationKt.navigate(context, new IntentNavigationTarget(
					SearchResultActivity_.intent(context)
							.query(query)
							.get()
			));
			searchView.closeSearch();
		}
		// Returning true marks the submit as handled by this listener.
		return true;
	}

	@Override public boolean onQueryTextChange(String newText) { return false; }
	@Override public boolean onQueryTextCleared() { return false; }
}
