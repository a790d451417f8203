/*
 * Provides the base for EPG detail sub pages. A fixed header image sits over a recycler list whose
 * first row is a title item. Loading is synchronous: the show and broadcast are handed to the data
 * content adapter, which then provides the title and header image for display. Subclasses give the
 * page title and layout manager and append their own rows after calling displayData. The mobile ad
 * delegate follows this activity's start, resume, stop and destroy, and is configured on the list.
 */
package de.cyreno.android.common.epg.ui.detail.sub_pages;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.config.AdConfig;
import de.cyreno.android.common.ads.mobile.ui.MobileAdDelegate;
import de.cyreno.android.common.databinding.ActivityEpgSubPageHeaderBinding;
import de.cyreno.android.common.databinding.ActivityEpgSubPageTitleBinding;
import de.cyreno.android.common.epg.ui.detail.DataContentAdapter;
import de.cyreno.android.common.epg.ui.detail.EpgDetailAdRenderer;
import de.cyreno.android.common.ui.activities.FixedHeaderActivity;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.HeterogeneousArrayRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;

public abstract class EpgSubPageActivity extends FixedHeaderActivity {
	Show show;

	Broadcast broadcast;

	DataContentAdapter dataContentAdapter;
	AdConfig adConfig;
	MobileAdDelegate mobileAdDelegate;

	/**
	 * Stays null until createMainContentView calls getListAdapter, so clearUi and displayData rely
	 * on the content view being created first.
	 */
	protected HeterogeneousArrayRecyclerViewAdapter<RecyclerViewItem> adapter;

	private ActivityEpgSubPageHeaderBinding header;

	private boolean dataLoaded;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Optional.ofNullable(getSupportActionBar()).ifPresent(bar -> bar.setDisplayHomeAsUpEnabled(true));
	}

	@NonNull
	@Override
	public CompletableFuture<?> doLoadData() {
		// Data is set synchronously, so the returned future is already complete and
		// isDataAvailable turns true at once.
		dataContentAdapter.setData(broadcast, null, show);
		dataLoaded = true;
		return CompletableFuture.completedFuture(null);
	}

	/**
	 * Intentionally empty: loading finishes immediately, so there is no progress state to show.
	 */
	@Override
	public void setUpdating(final boolean updating) {
	}

	@NonNull
	@Override
	public CompletableFuture<?> doUpdateData() {
		// An update is just a full reload; since isDataOutdated always returns false, nothing here
		// asks for one on its own.
		return doLoadData();
	}

	@Override
	public boolean isDataOutdated() {
		return false;
	}

	@Override
	public boolean isDataAvailable() {
		return dataLoaded;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each lifecycle call is forwarded after the superclass handles it.
		mobileAdDelegate.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		mobileAdDelegate.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		mobileAdDelegate.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mobileAdDelegate.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected int getHeaderHeight() {
		return getResources().getDimensionPixelSize(R.dimen.singleImageHeaderHeight);
	}

	@Override
	protected View createHeaderView(final ViewGroup root) {
		header = ActivityEpgSubPageHeaderBinding.inflate(getLayoutInflater(), root, false);
		return header.getRoot();
	}

	@Override
	protected View createMainContentView(final ViewGroup root) {
		final RecyclerView list = (RecyclerView) getLayoutInflater().inflate(R.layout.activity_epg_sub_page_content, root, false);
		list.setAdapter(getListAdapter());

		// Kept so non-title rows keep the grid's default sizing.
		final GridLayoutManager.SpanSizeLookup parentLookup;
		final RecyclerView.LayoutManager layoutManager = getLayoutManager();
		if(layoutManager instanceof GridLayoutManager){
			final GridLayoutManager manager = (GridLayoutManager) layoutManager;
			parentLookup = manager.getSpanSizeLookup();
			// In a grid, title rows take the full width; with three spans a title returns 3 and
			// any other row uses the original lookup.
			manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(final int position) {
					if(adapter.getItemViewType(position) == R.id.view_type_epg_title_item){
						return manager.getSpanCount();
					} else {
						return parentLookup.getSpanSize(position);
					}
				}
			});
		}

		list.setLayoutManager(layoutManager);

		final EpgDetailAdRenderer adRenderer = new EpgDetailAdRenderer();
		// Attaches ads to this list, and one renderer instance serves both native ads and video
		// banner decoration.
		mobileAdDelegate.configure(new MobileAdDelegate.DefaultCallback(), list, 2);
		mobileAdDelegate.setNativeAdRenderer(adRenderer);
		mobileAdDelegate.setVideoBannerDecoration(adRenderer);

		return list;
	}

	@Override
	public void displayData() {
		// Clearing first means a repeated display doesn't duplicate rows.
		clearUi();

		// Set header and title
		header.setHeaderImage(dataContentAdapter.getTitleImage());

		mobileAdDelegate.loadAdPlacements();

		String title = dataContentAdapter.getTitle();
		String pageTitle = getPageTitle();
		// For example, a page title "Trivia" and content title "Film" give the window title
		// "Trivia - Film".
		setTitle(String.format("%s - %s", pageTitle, title));

		// Inserted at index 0 so the title always leads the list, with the content title above the
		// page title as subtitle.
		adapter.addItem(0, new TitleItem(title, pageTitle));
	}

	@Override
	public void clearUi() {
		adapter.clearItems();
	}

	/**
	 * Creates the adapter lazily on first call and returns that same instance after, so the field
	 * and the list share one adapter.
	 */
	protected RecyclerView.Adapter getListAdapter() {
		if (adapter == null) {
			adapter = new HeterogeneousArrayRecyclerViewAdapter<>();
		}
		return adapter;
	}

	protected abstract String getPageTitle();

	protected abstract RecyclerView.LayoutManager getLayoutManager();

	/**
	 * Its view type is the one the span lookup checks to give the row the full width.
	 */
	private class TitleItem implements RecyclerViewItem<ItemHolderFactory> {
		private final String title;
		private final String subtitle;

		public TitleItem(String title, String subtitle) {
			this.title = title;
			this.subtitle = subtitle;
		}

		@Override
		public int getViewType() {
			return R.id.view_type_epg_title_item;
		}

		@Override
		public ItemHolderFactory getViewHolderFactory() {
			return new ItemHolderFactory();
		}
	}

	private class ItemHolderFactory implements ViewHolderFactory<ItemHolder> {
		@Override
		public ItemHolder createViewHolder(ViewGroup parent) {
			return new ItemHolder(parent);
		}
	}

	private class ItemHolder extends BindingBaseViewHolder<ActivityEpgSubPageTitleBinding> {
		public ItemHolder(ViewGroup parent) {
			super(parent, R.layout.activity_epg_sub_page_title);
		}

		@Override
		protected void applyBinding(ActivityEpgSubPageTitleBinding binding, RecyclerViewItem recyclerViewItem) {
			TitleItem item = (TitleItem) recyclerViewItem;
			binding.setTitle(item.title);
			binding.setSubtitle(item.subtitle);
		}
	}
}
