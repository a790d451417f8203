/*
 * Abstract activity for a screen with a collapsing header, a toolbar and tabs over a ViewPager of
 * fragments. Subclasses supply the header through setHeaderView and the pages through the three
 * abstract page methods. The protected view fields are not assigned here, so a subclass must set
 * them before calling setupToolbar, setupTabs or setupCollapsingLayout. setupCollapsingLayout also
 * reads the container stored by addHeaderContainer, so that call must come first.
 */
package de.cyreno.android.common.soccer.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;

public abstract class SoccerTabbedHeaderActivity extends BaseActivity
{
	protected CoordinatorLayout root;
	protected Toolbar toolbar;
	protected CollapsingToolbarLayout toolbarLayout;
	protected TabLayout tabs;
	protected ViewPager viewPager;
	private ViewGroup headerContainer;

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soccer_tabbed_header);
	}

	protected void addHeaderContainer(final ViewGroup container)
	{
		// Stored before setHeaderView runs so the later layout pass in setupCollapsingLayout can
		// measure it.
		this.headerContainer = container;
		setHeaderView(container);
	}

	protected abstract void setHeaderView(@NonNull final ViewGroup container);

	protected void setupToolbar()
	{
		this.setSupportActionBar(toolbar);
		// The action bar is non-null here because the toolbar was installed on the line before.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	protected void setupTabs()
	{
		viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
		tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
		// Passing true for autoRefresh makes the tabs repopulate whenever the adapter's data set
		// changes.
		tabs.setupWithViewPager(viewPager, true);
	}

	protected void setupCollapsingLayout()
	{
		toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// determine the scrim trigger from the toolbar's screen position, the tabs and most of the header
				final int[] pos = new int[2];
				toolbar.getLocationOnScreen(pos);

				final int startTabs = pos[1] + toolbar.getMeasuredHeight() + tabs.getMeasuredHeight();
				// Example: toolbar top at 100, toolbar 56 tall and tabs 48 tall give startTabs
				// 204. A header 300 tall with top padding 20 adds (int)(280 × 0.9) = 252, so the
				// trigger is 456.
				final int endTabs = startTabs + (int) ((headerContainer.getMeasuredHeight() - headerContainer.getPaddingTop()) * 0.9f);
				toolbarLayout.setScrimVisibleHeightTrigger(endTabs);

				// Unregistering makes this a one-shot run after the first layout, when the
				// measured sizes are available.
				toolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	protected abstract @NonNull Fragment getPageFragment(int position);
	protected abstract @IntRange(from = 0) int getPageCount();
	protected abstract CharSequence getPageTitle(int position);

	/**
	 * Delegates the page count, fragments and titles to the enclosing activity's abstract methods.
	 */
	private class PageAdapter extends FragmentPagerAdapter
	{
		PageAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			return getPageFragment(position);
		}

		@Override
		public int getCount()
		{
			return getPageCount();
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position)
		{
			return SoccerTabbedHeaderActivity.this.getPageTitle(position);
		}
	}

}
