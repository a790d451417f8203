/*
 * Builds the in-app purchase data objects once and hands them out through getters. The plans
 * object is created first, and its data feeds both the active plans and the purchasable products.
 * Plans, subscriptions and ads all use the acting user's login state and the shared
 * IapProductsSession instance. actingUser and cfApi must be set before init runs, and the getters
 * return null until then.
 */
package de.cyreno.android.common.iap.v3;

import androidx.annotation.NonNull;

import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.iap.v3.flow.IapActivePlans;
import de.cyreno.android.common.iap.v3.flow.IapActiveSubscriptions;
import de.cyreno.android.common.iap.v3.flow.IapAds;
import de.cyreno.android.common.iap.v3.flow.IapPlanProducts;
import de.cyreno.android.common.iap.v3.flow.IapPlans;
import de.cyreno.android.common.iap.v3.flow.IapProducts;
import de.cyreno.android.common.iap.v3.flow.IapProductsSession;
import de.cyreno.android.common.user.ActingUser;

@SuppressWarnings("FieldCanBeLocal")
public class IapDataManager
{
	/**
	 * Must be assigned before init is called, which reads its login state.
	 */
	ActingUser actingUser;
	CFApi cfApi;

	private IapActivePlans activePlans;
	private IapPlans allPlans;
	private IapPlanProducts availableProducts;
	private IapAds iapAds;

	void init()
	{
		IapProducts products = new IapProducts(cfApi.methods());
		allPlans = new IapPlans(cfApi.methods(), actingUser.getLoginState(), IapProductsSession.getInstance());

		IapActiveSubscriptions activeSubscriptions = new IapActiveSubscriptions(cfApi.getCalls(), actingUser.getLoginState(), IapProductsSession.getInstance());
		// Both derived objects take allPlans.getData(), so allPlans must be built before them and
		// they share one plan source.
		activePlans = new IapActivePlans(allPlans.getData(), activeSubscriptions);
		// The products object made above is used only here.
		availableProducts = new IapPlanProducts(allPlans.getData(), products);
		iapAds = new IapAds(cfApi.methods(), actingUser.getLoginState(), IapProductsSession.getInstance());
	}

	@NonNull
	public IapPlans getAllPlans()
	{
		return allPlans;
	}

	@NonNull
	public IapActivePlans getActivePlans()
	{
		return activePlans;
	}

	@NonNull
	public IapPlanProducts getAvailableProducts()
	{
		return availableProducts;
	}

	/**
	 * The Iap Ads data object
	 * @return {@linkplain IapAds}
	 */
	public @NonNull IapAds getIapAds(){ return iapAds; }
}
