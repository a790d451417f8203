/*
 * Shows the soccer schedule narrowed to live-TV games. It swaps the toolbar title and skips ad
 * setup. It builds a live-TV adapter, hands it to the shared live-TV delegate and to the ads
 * manager, and adds a cast button to the menu when a resource flag allows it.
 */
package de.cyreno.android.common.soccer.schedule;

import android.view.Menu;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.cast.controller.OnCreateCastMenuKt;

public class SoccerLiveTvScheduleActivity extends SoccerScheduleActivity
{
	String        event;
	SoccerLiveTvScheduleDelegate liveTvScheduleDelegate;

	@Override
	protected void setupToolbar()
	{
		super.setupToolbar();
		setTitle(R.string.title_soccer_games_livetv);
	}

	protected void setupAdsManager()
	{
		// don't init ads
	}

	@Override
	protected SoccerScheduleDelegate setupDelegate(AMLAdsManager adsManager)
	{
		SoccerLiveTvScheduleAdapter adapter = new SoccerLiveTvScheduleAdapter(this);
		// list and liveTvScheduleDelegate must already be set here, because this runs from
		// doInitViews after the views are bound and the delegate is created.
		liveTvScheduleDelegate.setup(list, adapter);
		adsManager.setAdIntervalSupplier(() -> 6);
		adsManager.setAdsAdapter(adapter);
		return liveTvScheduleDelegate;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		boolean result = super.onCreateOptionsMenu(menu);
		// When the flag is set, the result is forced to true so the menu is shown even if the
		// superclass returned false.
		if (getResources().getBoolean(R.bool.cast_icon_soccer_live_tv)) {
			OnCreateCastMenuKt.onCreateCastMenu(this, menu, getMenuInflater());
			result = true;
		}
		return result;
	}
}
