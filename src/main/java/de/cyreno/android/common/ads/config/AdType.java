/*
 * Ad placements whose enablement the config modifiers decide.
 */
package de.cyreno.android.common.ads.config;

public enum AdType {
	BANNER,
	PRE_APP,
	PRE_ROLL,
	CONTENT_INTERSTITIAL
}
