/*
 * Shows a soccer competition as tabbed pages. The competition type from the intent extras decides
 * whether a table or groups page comes first, followed by gamedays and news; otherwise only
 * gamedays and news are shown. Fragment factories are prepared after injection, and views are
 * configured once the layout is bound. The bottom button keeps its own visibility on the gameday
 * page and is hidden elsewhere, and every page shown is reported as a screen view.
 */
package de.cyreno.android.common.soccer.competitions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.helper.LazyReference;
import de.cyreno.android.common.soccer.news.NewsFragment;
import de.cyreno.android.common.soccer.news.NewsFragment_;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.tv.android.tracking.TrackingEvent;

@EActivity
public class CompetitionDetailActivity extends BaseActivity {

	@Extra
	SoccerCompetition competition;

	@Extra("initialGameDay")
	int                   initialGameday;


	@ViewById(R.id.toolbar)
	Toolbar toolbar;
	@ViewById(R.id.tabs)
	TabLayout  tabs;
	@ViewById(R.id.viewPager)
	ViewPager viewPager;
	@ViewById(R.id.root)
	CoordinatorLayout root;
	@ViewById(R.id.btnBottom)
	Button btnBottom;

	private LazyReference<CompetitionGamedayFragment> gamedayFragment;
	private LazyReference<CompetitionTableFragment> tableFragment;
	private LazyReference<CompetitionGroupsFragment> groupsFragment;
	private LazyReference<NewsFragment> newsFragment;

	private boolean hasTableFragment;
	private boolean hasGroupsFragment;
	private int gameDayFragmentIdx;



	/**
	 * Uses the same keys the annotated extras read, so the activity can also be started from a
	 * plain intent.
	 */
	@NonNull
	public static Intent addIntentExtras (
		@NonNull
		final Intent        intent,

		@NonNull
		final SoccerCompetition competition,
		int                 initialGameDay
	) {
		intent.putExtra("competition", competition);
		intent.putExtra("initialGameDay", initialGameDay);
		return intent;
	}

	@Override
	protected void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soccer_competition_detail);
	}

	@AfterExtras
	void analyzeCompetition () {
		// Any type other than "group_cup" or "league" leaves both flags false, which gives a
		// two-page layout.
		hasGroupsFragment = "group_cup".equals(this.competition.getCompetitionType());
		hasTableFragment = "league".equals(this.competition.getCompetitionType());

		// The gameday page follows a table or groups page when one exists: for "league" it is at
		// index 1, and for any other type at index 0.
		gameDayFragmentIdx = hasGroupsFragment || hasTableFragment ? 1 : 0;
	}

	@AfterInject
	void setupFragmentFactories () {
		// Each factory reads this.competition only when it runs; the subclass calls this method
		// after the extras are injected, so the competition is already set.
		gamedayFragment = new LazyReference<>(() ->
			CompetitionGamedayFragment_.builder()
									   .competition(this.competition)
									   .initialGameday(initialGameday)
									   .build()
		);
		tableFragment = new LazyReference<>(() ->
			(CompetitionTableFragment) new CompetitionTableFragment.Factory().create(this.competition)
		);
		groupsFragment = new LazyReference<>(() ->
			(CompetitionGroupsFragment) new CompetitionGroupsFragment.Factory().create(this.competition)
		);
		newsFragment = new LazyReference<>(() ->
			NewsFragment_.builder()
						 .competition(this.competition)
						 .build()
		);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Reports the current page each time the activity starts, not only when the user changes
		// pages.
		trackContentPage(viewPager.getCurrentItem());
	}

	@AfterViews
	protected void setupToolbar () {

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setTitle(competition.getCompetitionName());
	}


	@AfterViews
	protected void setupContentViews () {

		viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			// lastVisibility holds the state the button had on the gameday page, and lastPosition
			// tells whether the page being left was the gameday page.
			int lastVisibility = btnBottom.getVisibility();
			int lastPosition = viewPager.getCurrentItem();

			@Override
			public void onPageSelected(int position) {
				if (position == gameDayFragmentIdx) {
					btnBottom.setVisibility(lastVisibility);
				} else {
					// Visibility is saved only when leaving the gameday page. For a league, moving
					// from page 1 to 2 saves VISIBLE, moving from 2 to 0 keeps it, and returning
					// to 1 restores VISIBLE.
					if (lastPosition == gameDayFragmentIdx) lastVisibility = btnBottom.getVisibility();
					btnBottom.setVisibility(View.GONE);
				}
				lastPosition = position;

				trackContentPage(position);
			}
		});
		tabs.setupWithViewPager(viewPager, true);

		// An initial gameday above 0 opens the gameday tab; 0, or no extra at all, leaves the
		// first page selected.
		if (initialGameday > 0) viewPager.setCurrentItem(gameDayFragmentIdx);
	}

	private void trackContentPage(int position) {
		// Nothing is sent when no adapter is set yet, or when no screen view event exists for the
		// page's fragment.
		PageAdapter pageAdapter = (PageAdapter) viewPager.getAdapter();
		if (pageAdapter != null) {
			TrackingEvent trackingEvent = ScreensKt.createScreenViewEvent(pageAdapter.getItem(position));
			if (trackingEvent != null) {
				TrackingALCKt.sendEvent(trackingEvent);
			}
		}
	}

	private class PageAdapter extends FragmentPagerAdapter {

		PageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0, and any other unlisted position, gives the table page, then the groups
			// page, then the gameday page, in that order of priority; position 1 is the gameday
			// page only when a first page exists, otherwise news.
			switch (position) {
				default:
					return hasTableFragment
						? tableFragment.get()
						: hasGroupsFragment
							? groupsFragment.get()
							: gamedayFragment.get();
				case 1:
					return hasGroupsFragment || hasTableFragment
						? gamedayFragment.get()
						: newsFragment.get();
				case 2:
					return newsFragment.get();
			}
		}

		@Override
		public int getCount() {
			// This count must agree with the position mapping in getItem and getPageTitle.
			return hasGroupsFragment || hasTableFragment ? 3 : 2;
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				default:
					return hasTableFragment
						? getString(R.string.tbl_soccer_table)
						: hasGroupsFragment
							? getString(R.string.lbl_soccer_groups)
							: getString(R.string.lbl_soccer_gamedays);
				case 1:
					return hasGroupsFragment || hasTableFragment
						? getString(R.string.lbl_soccer_gamedays)
						: getString(R.string.lbl_soccer_news);
				case 2:
					return getString(R.string.lbl_soccer_news);
			}
		}
	}

}
