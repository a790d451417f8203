/*
 * Callback receiving the ad types whose enablement may have changed.
 */
package de.cyreno.android.common.ads.config;

public interface OnConfigChangedListener {
	void onConfigChanged(Iterable<AdType> adTypes);
}
