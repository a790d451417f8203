/*
 * Decides for each screen whether a content interstitial should play, and plays it through a
 * pre-cached ad loader. Screen and screen-group data come from the API and are refreshed at most
 * hourly. View counts and last-play times for each group live in shared preferences. playAd
 * refreshes the data, checks the app and user switches, counts the view, then applies the group's
 * pageview and time throttle before playing.
 */
package de.cyreno.android.common.ads.interstitial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import de.cyreno.android.api.models.AppScreen
import de.cyreno.android.api.models.AppScreenGroup
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.config.AdConfig_
import de.cyreno.android.common.ads.config.AdType
import de.cyreno.android.common.api.connector.CFApi_
import de.cyreno.android.common.app.AppSettings_
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoaderFactory
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton that getInstance creates on first use, keeping only the application
 * context.
 */
class ContentInterstitialAdLoader private constructor(
	private val context: Context
)
{
	companion object
	{
		@SuppressLint( "StaticFieldLeak" ) // leak is ok here, because it's tied to the application and never released
		private var instance : ContentInterstitialAdLoader? = null
		
		fun getInstance( context: Context ) : ContentInterstitialAdLoader {
			return instance ?: ContentInterstitialAdLoader( context.applicationContext ).also { instance = it }
		}
	}

	private val api = CFApi_.getInstance_(context).calls
	private val appSettings = AppSettings_.getInstance_(context)
	private val adConfig = AdConfig_.getInstance_(context)

	private val adLoader = run {
		val placementId = DebugOverrideUtil_.getInstance_(context).getAdPlacementId(context.getString(R.string.ad_content_interstitial))
		val factory = InterstitialAdPresenterLoaderFactory()
		InterstitialAdLoader(context, placementId, factory::createInterstitialAdPresenterLoader, true, true)
	}

	private var lastDataFetch = 0L
	private var screens = mapOf<String, AppScreen>()
	private var screenGroups = mapOf<String, AppScreenGroup>()

	init {
		adLoader.requestAd() // pre-cache ad
		// Counters and last-play times are wiped once per instance, so throttling starts fresh in
		// each process.
		clearThrottlingData()
		MainScope().launch { // load screen data
			loadData()
		}
	}

	private fun clearThrottlingData()
	{
		val pref = preferences
		pref.edit { clear() }
	}
	
	private fun isScreenViewAdFree( group: AppScreenGroup ) : Boolean
	{
		val pref = preferences
		var views = pref.getInt( group.prefKeyScreenViews(), 0 )
		var lastAdPlayed = pref.getLong( group.prefKeyLastAdPlayed(), 0L )
		if( lastAdPlayed == 0L ) {
			lastAdPlayed = System.currentTimeMillis()
			// no ad played yet: count the throttling interval from now on
			pref.edit { putLong( group.prefKeyLastAdPlayed(), lastAdPlayed ) }
		}

		// Example with pageviews 3 and interval 60: at views 2 the screen stays ad-free. At views
		// 3 with the last ad 30 s ago it is still ad-free. Only at 3 or more views and 60 s
		// elapsed does this return false. The interval is in seconds, hence the factor of 1000.
		return views < group.contentInterstitialThrottlingPageviews || System.currentTimeMillis() < lastAdPlayed + group.contentInterstitialThrottlingInterval * 1_000L
	}

	/**
	 * Resets the group's view count and restarts its time window; playAd calls it only after the
	 * loader reports a real play.
	 */
	private fun onAdPlayed( group: AppScreenGroup )
	{
		val pref = preferences
		pref.edit {
			putInt( group.prefKeyScreenViews(), 0 )
			putLong( group.prefKeyLastAdPlayed(), System.currentTimeMillis() )
		}
	}

	private fun onScreenView( group: AppScreenGroup )
	{
		val pref = preferences
		val views = pref.getInt( group.prefKeyScreenViews(), 0 )
		pref.edit { putInt( group.prefKeyScreenViews(), views + 1 ) }
	}

	suspend fun playAd( origin: Activity, screenName: String )
	{
		loadData()

		if( !appSettings.get().contentinterstitialsEnabled ) {
			Log.d( "contentInterstitial", "playAd: content interstitials are disabled by app settings" )
			return
		}

		if( isUserAdFree() ) return

		// A screen missing from the API data, or one whose group id has no group, ends here
		// without counting a view.
		val screen = screens.get( screenName )
		val screenGroup = screen?.let { screenGroups.get( it.groupId ) }
		if( screenGroup == null ) {
			Log.d( "contentInterstitial", "playAd: no data for screen $screenName" )
			return
		}

		// The view is counted before the throttle check, so the view that reaches the threshold
		// can itself get the ad.
		onScreenView( screenGroup )

		if( isScreenViewAdFree( screenGroup ) ) {
			Log.d( "contentInterstitial", "playAd: screen $screenName is currently ad-free" )
			return
		}

		Log.d( "contentInterstitial", "playAd: playing ad for screen $screenName" )
		// Suspends until the ad finishes. A false result leaves the counters untouched, so the
		// next view tries again.
		val didPlay = adLoader.playAd( origin )
		Log.d( "contentInterstitial", "playAd: ad finished for screen $screenName. Did play: $didPlay" )
		if( didPlay ) {
			onAdPlayed( screenGroup )
		}
	}
	
	private suspend fun loadData()
	{
		// 3_600_000 ms is one hour. A failed fetch stores 0, so the next call retries at once.
		if( System.currentTimeMillis() < lastDataFetch + 3_600_000) return // debounce loading

		lastDataFetch = withContext(Dispatchers.IO) {
			try {
				val apiScreens = api.getAppScreens()
				// Collectors.toMap throws on duplicate names. The exception is caught below, but
				// screens may already be replaced while groups keep their old value.
				screens = apiScreens.stream().collect( Collectors.toMap( AppScreen::getName ) { it } )
				val screenGroups = api.getAppScreenGroups()
				this@ContentInterstitialAdLoader.screenGroups = screenGroups.stream().collect( Collectors.toMap( AppScreenGroup::getId ) { it } )
				System.currentTimeMillis()
			} catch( e: Exception ) {
				Log.w( "contentInterstitial", "error loading data: $e", e )
				0L
			}
		}
	}

	private val preferences : SharedPreferences
		get() = context.getSharedPreferences( "CONTENT_INTERSTITIAL", 0 )

	/**
	 * The user counts as ad-free when the ad config disables content interstitials.
	 */
	private fun isUserAdFree(): Boolean
		= !adConfig.isEnabled(AdType.CONTENT_INTERSTITIAL)
}
