// Stand-in for the referrer client of Xiaomi's app store, which no registry here serves: the
// AppsFlyer SDK asks it for the install referrer. That store is not on this machine.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
	void onGetAppsReferrerSetupFinished(int responseCode);

	void onGetAppsServiceDisconnected();
}
