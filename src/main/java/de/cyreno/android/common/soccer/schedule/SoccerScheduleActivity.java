/*
 * Abstract base for soccer schedule screens. It inflates the schedule content and gets its
 * delegate from the subclass in doInitViews. Data checks, loading, clearing and display all go
 * through that delegate. Lifecycle events are forwarded to both the delegate and the ads manager.
 */
package de.cyreno.android.common.soccer.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.soccer.ui.SoccerScheduleScrollDateListener;
import de.cyreno.android.common.ui.data.DataToolbarActivity;

import java8.util.concurrent.CompletableFuture;

import org.joda.time.DateTime;

abstract class SoccerScheduleActivity extends DataToolbarActivity
{
	RecyclerView list;
	Button       btnTop, btnBottom;
	AMLAdsManager       adsManager;
	private  SoccerScheduleDelegate scheduleDelegate;

	@Override
	protected View getContentView(ViewGroup root) {
		return getLayoutInflater().inflate(R.layout.activity_soccer_schedule_content, root, false);
	}

	@Override
	protected void doInitViews() {
		// Every other method here dereferences scheduleDelegate, so doInitViews must run before
		// onStart or any data callback.
		scheduleDelegate = setupDelegate(adsManager);
		list.addOnScrollListener(new SoccerScheduleScrollDateListener(null, btnTop, btnBottom));
		// Both buttons scroll the list to the current time.
		btnTop.setOnClickListener(button -> scheduleDelegate.scrollToTime(DateTime.now(), true));
		btnBottom.setOnClickListener(button -> scheduleDelegate.scrollToTime(DateTime.now(), true));
	}

	protected abstract SoccerScheduleDelegate setupDelegate(AMLAdsManager adsManager);

	@Override
	protected void onStart()
	{
		super.onStart();
		// The delegate starts before the ads manager and, in onStop, stops after it.
		scheduleDelegate.onStart();
		adsManager.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		adsManager.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		adsManager.onStop();
		scheduleDelegate.onStop();
	}

	@Override
	public boolean isDataAvailable()
	{
		return scheduleDelegate.isDataAvailable();
	}

	@Override
	public boolean isDataOutdated()
	{
		return scheduleDelegate.isDataOutdated();
	}

	@Override
	@NonNull
	public CompletableFuture<?> doLoadData()
	{
		return scheduleDelegate.doLoadData();
	}

	@Override
	@NonNull
	public CompletableFuture<?> doUpdateData()
	{
		// An update does a full reload through the same delegate call as the first load.
		return doLoadData();
	}

	@Override
	public void clearUi()
	{
		scheduleDelegate.clearUi();
	}

	@Override
	public void displayData()
	{
		scheduleDelegate.displayData();
		// Ads are requested only after the delegate has displayed the data.
		adsManager.needsAds();
	}

}
