/*
 * Base modifier that enables every ad type, never reports a change on ad views, and keeps the
 * listener that subclasses notify.
 */
package de.cyreno.android.common.ads.config;

class DefaultAdConfigModifier implements AdConfigModifier {

	protected OnConfigChangedListener onConfigChangedListener;

	@Override
	public void setOnConfigChangedListener(OnConfigChangedListener onConfigChangedListener) {
		this.onConfigChangedListener = onConfigChangedListener;
	}

	@Override
	public boolean isEnabled(AdType adType) {
		return true;
	}

	@Override
	public boolean notifyAdView(AdType adType, Object data) {
		return false;
	}
}
