// Stand-in for the referrer client of Xiaomi's app store, which no registry here serves: the
// install referrer that store would report. No store is present, so none is ever handed out.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
	private GetAppsReferrerDetails() {
	}

	public String getInstallReferrer() {
		return null;
	}

	public String getInstallVersion() {
		return null;
	}

	public long getReferrerClickTimestampSeconds() {
		return 0;
	}

	public long getInstallBeginTimestampSeconds() {
		return 0;
	}

	public long getReferrerClickTimestampServerSeconds() {
		return 0;
	}

	public long getInstallBeginTimestampServerSeconds() {
		return 0;
	}
}
