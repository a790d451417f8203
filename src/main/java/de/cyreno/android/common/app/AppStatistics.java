package de.cyreno.android.common.app;

import android.content.Context;
import android.content.pm.PackageManager;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.annotations.sharedpreferences.SharedPref;
import org.joda.time.LocalDate;

/**
 * Counts app starts and days of use, in total and for the installed app version. A start is
 * counted once per process, when the instance is created; a day of use is counted on the first
 * start of each calendar day.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppStatistics {

	@SharedPref(SharedPref.Scope.UNIQUE)
	public interface StatisticsStore {
		@DefaultInt(0)
		int currentAppStarts();

		@DefaultInt(0)
		int currentAppVersionStarts();

		@DefaultInt(0)
		int currentUsageDays();

		@DefaultInt(0)
		int currentAppVersionUsageDays();

		/**
		 * -1 never equals a code from getAppVersionCode, which is positive or 0, so the first
		 * start ever counts as a new version.
		 */
		@DefaultInt(-1)
		int lastAppVersionCode();

		/**
		 * The last day of use, as milliseconds of its start in the local time zone.
		 */
		@DefaultLong(0)
		long lastUsageDay();
	}

	@RootContext
	Context context;

	@Pref
	AppStatistics_.StatisticsStore_ statisticsStore;

	@AfterInject
	void countAppStart() {
		final int versionCode = getAppVersionCode();
		// Start of today in the device's current time zone. After a zone change, the same calendar
		// day gives other milliseconds and counts as a new day.
		final long today = LocalDate.now().toDateTimeAtStartOfDay().getMillis();
		// Any different code counts, a downgrade included.
		final boolean newVersion = statisticsStore.lastAppVersionCode().get() != versionCode;
		final boolean newDay = statisticsStore.lastUsageDay().get() != today;

		// A new version starts its own counters from 0 before this start is added.
		final int versionStarts = newVersion ? 0 : statisticsStore.currentAppVersionStarts().get();
		final int versionUsageDays = newVersion ? 0 : statisticsStore.currentAppVersionUsageDays().get();

		// All six values go in one edit, and apply makes them visible in this process at once. A
		// new version counts a usage day even on a day already counted: after an update on a day
		// already used, currentUsageDays stays the same while version usage days become 0 + 1 = 1.
		statisticsStore.edit()
				.currentAppStarts().put(statisticsStore.currentAppStarts().get() + 1)
				.currentAppVersionStarts().put(versionStarts + 1)
				.currentUsageDays().put(statisticsStore.currentUsageDays().get() + (newDay ? 1 : 0))
				.currentAppVersionUsageDays().put(versionUsageDays + (newDay || newVersion ? 1 : 0))
				.lastAppVersionCode().put(versionCode)
				.lastUsageDay().put(today)
				.apply();
	}

	/**
	 * Starts of the app, all versions together, this one included.
	 */
	public int getCurrentAppStarts() {
		return statisticsStore.currentAppStarts().get();
	}

	/**
	 * Starts of the installed app version, this one included; 1 on the first start of a new
	 * version.
	 */
	public int getCurrentAppVersionStarts() {
		return statisticsStore.currentAppVersionStarts().get();
	}

	/**
	 * Days on which the app was used, all versions together.
	 */
	public int getCurrentUsageDays() {
		return statisticsStore.currentUsageDays().get();
	}

	/**
	 * Days on which the installed app version was used.
	 */
	public int getCurrentVersionUsageDays() {
		return statisticsStore.currentAppVersionUsageDays().get();
	}

	@SuppressWarnings("deprecation")
	private int getAppVersionCode() {
		try {
			// The deprecated versionCode is the low 32 bits of the long version code.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 also differs from the -1 default, so even without package info the first start
			// counts as a new version.
			return 0;
		}
	}
}
