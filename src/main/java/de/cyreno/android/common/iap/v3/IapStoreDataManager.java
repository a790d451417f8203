/*
 * Creates the purchase store and exposes two live sources: locally stored purchases not yet
 * synced, and each purchasable plan paired with its products and the store's info for them. It
 * depends on IapDataManager for the purchasable plans and products. The store must exist before
 * the unsaved purchases and purchasable product objects are built, since both take it. combineData
 * joins the plans and the store product map.
 */
package de.cyreno.android.common.iap.v3;

import android.content.Context;

import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.helper.live_data.CombiningLiveData;
import de.cyreno.android.common.iap.v3.flow.IapProductsSession;
import de.cyreno.android.common.iap.v3.flow.IapPurchasableProducts;
import de.cyreno.android.common.iap.v3.flow.IapUnsavedPurchases;
import de.tv.android.iap.IapStore;
import de.tv.android.iap.IapStoreFactory;
import de.tv.android.iap.PurchaseReceipt;
import de.tv.android.iap.StoreProductInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import java8.util.Optional;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * This class handles low level store related data.
 */
public class IapStoreDataManager
{
	IapDataManager dataManager;
	CFApi api;
	Context context;

	private LiveData<Collection<PurchaseReceipt>> unsyncedProducts;
	private LiveData<Map<IapPlan, Collection<StoreProductContainer>>> purchasableProductPlans;

	private IapStore store;

	void init()
	{
		// Created first because every later step in init uses this store.
		store = new IapStoreFactory().create(context, api.getCalls());

		final IapUnsavedPurchases unsavedPurchases = new IapUnsavedPurchases(store, IapProductsSession.getInstance());
		this.unsyncedProducts = unsavedPurchases.getData();

		final LiveData<Map<IapProduct, StoreProductInfo>> purchasableIapProductMap = new IapPurchasableProducts(dataManager.getAvailableProducts().getPurchasableIapProducts(),
				store)
				.getData();
		final LiveData<Collection<IapPlan>> purchasableIapPlans = dataManager.getAvailableProducts().getPurchasableIapPlans();
		// combineData is the function that joins the purchasable plans with the store product map
		// into one value.
		purchasableProductPlans = new CombiningLiveData<>(purchasableIapPlans, purchasableIapProductMap, this::combineData);
	}

	private Map<IapPlan, Collection<StoreProductContainer>> combineData(final Collection<IapPlan> plans,
			final Map<IapProduct, StoreProductInfo> products)
	{
		// Pairs each product with its store info and groups the pairs by the product's plan id.
		final Map<String, List<StoreProductContainer>> planMapping = StreamSupport.stream(products.entrySet())
				.map(entry -> new StoreProductContainer(entry.getKey(), entry.getValue()))
				.collect(Collectors.groupingBy(productContainer -> productContainer.getProduct()
						.getPlanId()));

		// Example: products A and B for plan 1 and C for plan 2, with plans 1 and 3, give {plan 1:
		// [A, B]}; plan 3 has no products and is dropped. Plan 2 is not in the plan list, so C is
		// dropped as well.
		return StreamSupport.stream(plans)
				.filter(plan -> Optional.ofNullable(planMapping.get(plan.getId()))
						.map(list -> !list.isEmpty())
						.orElse(Boolean.FALSE))
				.collect(Collectors.toMap(Functions.identity(),
						plan -> planMapping.get(plan.getId())));
	}

	public IapStore getStore()
	{
		return store;
	}

	/**
	 * The unsynced local stored purchases.
	 *
	 * @return The purchases.
	 */
	public LiveData<Collection<PurchaseReceipt>> getUnsyncedProducts()
	{
		return unsyncedProducts;
	}

	/**
	 * This method will return all the purchasable instances of {@linkplain IapPlan} with the
	 * plan attached products, from the store as {@linkplain StoreProductInfo}.
	 *
	 * @return The purchasable plans with the corresponding {@linkplain StoreProductInfo}.
	 */
	public LiveData<Map<IapPlan, Collection<StoreProductContainer>>> getPurchasableProductPlans()
	{
		return purchasableProductPlans;
	}
}
