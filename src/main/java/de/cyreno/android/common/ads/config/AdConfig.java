/*
 * Combines the registered modifiers into one decision: an ad type is enabled only if no modifier
 * disables it, checked in registration order. It also acts as each modifier's change listener and
 * turns reported changes into one AdConfigChangedEvent per ad type on the application event bus.
 */
package de.cyreno.android.common.ads.config;

import de.cyreno.android.common.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import java8.util.Sets;

public class AdConfig implements AdConfigHandler, OnConfigChangedListener {

	private final List<AdConfigModifier> adConfigModifiers = new ArrayList<>();


	/**
	 * Modifiers are appended, so repeated calls add to the list rather than replace it.
	 */
	public void setup(AdConfigModifier... adConfigModifiers) {
		for (final AdConfigModifier adConfigModifier : adConfigModifiers) {
			adConfigModifier.setOnConfigChangedListener(this);
			this.adConfigModifiers.add(adConfigModifier);
		}
	}


	private boolean getModifierConfig(AdType adType) {
		boolean adsEnabled = true;
		for (final AdConfigModifier adConfigModifier : adConfigModifiers) {
			adsEnabled = adConfigModifier.isEnabled(adType);
			if (!adsEnabled) {
				break;
			}
		}
		return adsEnabled;
	}

	@Override
	public boolean isEnabled(AdType adType) {
		return getModifierConfig(adType);
	}

	@Override
	public boolean notifyAdView(AdType adType, Object data) {
		boolean triggerConfigUpdate = false;
		// Stops at the first modifier reporting a change, so later modifiers do not see this view.
		for (final AdConfigModifier adConfigModifier : adConfigModifiers) {
			triggerConfigUpdate = adConfigModifier.notifyAdView(adType, data);
			if(triggerConfigUpdate) {
				this.onConfigChanged(Sets.of(adType));
				break;
			}
		}
		return triggerConfigUpdate;
	}

	@Override
	public void onConfigChanged(Iterable<AdType> adTypes) {
		for (AdType adType : adTypes) {
			BaseApplication.EVENT_BUS.post(new AdConfigChangedEvent(adType));
		}
	}
}
