/*
 * Disables normal ads (banner, pre-app and content interstitial) while any active in-app purchase
 * plan turns them off, and leaves pre-roll untouched. After injection it observes the active plans
 * for the whole process. Each non-null update replaces the cached plans, tells the listener that
 * every ad type may have changed, and completes the initial future on the first update. Before
 * that, or with no active plan, the default answer of enabled applies.
 */
package de.cyreno.android.common.ads.config;

import androidx.lifecycle.ProcessLifecycleOwner;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.common.iap.v3.IapDataManager;
import de.cyreno.android.common.iap.v3.flow.IapActivePlans;

import java.util.Arrays;
import java.util.Collection;

import java8.util.concurrent.CompletableFuture;
import java8.util.stream.StreamSupport;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;

public class ActivePlanModifier extends DefaultAdConfigModifier {

	@Bean
	IapDataManager iapDataManager;

	private Collection<IapActivePlans.ActivePlan> currentActivePlans;

	/**
	 * Completed once, on the first non-null plan list, so callers can wait until plan data has
	 * been seen at least once.
	 */
	private CompletableFuture<Void> initialInitialization;

	@AfterInject
	protected void init() {
		this.initialInitialization = new CompletableFuture<>();
		this.registerForUpdates();
	}

	private void registerForUpdates() {
		// Observe for the whole process lifetime; null values are ignored
		iapDataManager.getActivePlans().getData().observe(ProcessLifecycleOwner.get(), currentActivePlans -> {
			if (currentActivePlans != null) {
				this.currentActivePlans = currentActivePlans;

				triggerConfigUpdate();

				if(!this.initialInitialization.isDone()) {
					this.initialInitialization.complete(null);
				}
			}
		});
	}

	private void triggerConfigUpdate() {
		if (this.onConfigChangedListener != null) {
			this.onConfigChangedListener.onConfigChanged(Arrays.asList(AdType.values()));
		}
	}

	@Override
	public boolean isEnabled(AdType adType) {
		// Null means no plan update has arrived yet.
		if(this.currentActivePlans == null || this.currentActivePlans.isEmpty()) {
			return super.isEnabled(adType);
		}

		// Folds from true, so one plan that disables normal ads makes the result false; plans
		// [keeps ads, disables ads] give false for BANNER but true for PRE_ROLL.
		boolean isAdsEnabled = StreamSupport.stream(this.currentActivePlans)
				.map(IapActivePlans.ActivePlan::getPlan)
				.reduce(Boolean.TRUE, (result, plan) -> result && isAdsEnabled(adType, plan), (l, r) -> l && r);

		return isAdsEnabled && super.isEnabled(adType);
	}

	private boolean isAdsEnabled(AdType adType, IapPlan activePlan) {
		switch (adType) {
			case BANNER://normal Ad
			case PRE_APP://normal Ad
			case CONTENT_INTERSTITIAL://content interstitial
				return !activePlan.isDisableNormalAds();
		}
		return true;
	}

	public CompletableFuture<Void> getInitialInitializationFuture() {
		return this.initialInitialization;
	}

	@Override
	public boolean notifyAdView(AdType adType, Object data) {
		return false;
	}
}
