// Stand-in for the referrer client of Xiaomi's app store, which no registry here serves: the
// AppsFlyer SDK connects to it at start. The store's service is not on this machine, so the
// connection always ends with "service unavailable".
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
	public static final int SERVICE_UNAVAILABLE = 1;
	public static final Companion Companion = new Companion();

	private GetAppsReferrerClient() {
	}

	public void startConnection(GetAppsReferrerStateListener listener) {
		listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
	}

	public boolean isReady() {
		return false;
	}

	public GetAppsReferrerDetails getInstallReferrer() {
		throw new IllegalStateException("not connected");
	}

	public void endConnection() {
	}

	public static final class Companion {
		private Companion() {
		}

		public Builder newBuilder(Context context) {
			return new Builder();
		}
	}

	public static final class Builder {
		public GetAppsReferrerClient build() {
			return new GetAppsReferrerClient();
		}
	}
}
