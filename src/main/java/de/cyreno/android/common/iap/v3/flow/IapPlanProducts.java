/*
 * Derives two live lists from the plan list and the product source: the plans marked purchasable,
 * and the products whose plan id belongs to one of those plans. The product list is computed from
 * the filtered plans rather than from all plans, so a new plan list changes both outputs in turn,
 * and a new product list only the second.
 */
package de.cyreno.android.common.iap.v3.flow;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.helper.live_data.CombiningLiveData;

import java.util.Collection;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * The plans that can be bought and the products that belong to them.
 */
public class IapPlanProducts {

    /**
     * Passes null through while the plan source holds null, since the map returns null for a null
     * list.
     */
    @NonNull
    private final LiveData<Collection<IapPlan>> purchasableIapPlans;
    @NonNull
    private final LiveData<Collection<IapProduct>> purchasableIapProducts;

    public IapPlanProducts(@NonNull LiveData<Collection<IapPlan>> plans, @NonNull IapProducts products) {
        // Only plans the backend marks as purchasable are offered.
        this.purchasableIapPlans = Transformations.map(plans, allPlans -> allPlans == null ? null :
                StreamSupport.stream(allPlans)
                        .filter(IapPlan::isPurchasable)
                        .collect(Collectors.toList()));

        // A product is purchasable when its plan is; nothing is emitted until both are known.
        this.purchasableIapProducts = new CombiningLiveData<>(purchasableIapPlans, products.getData(),
                (purchasablePlans, allProducts) -> {
                    // The ids go into a set so that each product check is a lookup instead of a
                    // scan over all plans.
                    final Set<String> planIds = StreamSupport.stream(purchasablePlans)
                            .map(IapPlan::getId)
                            .collect(Collectors.toSet());
                    // With plans p1 (purchasable) and p2 (not), p2 is already gone from
                    // purchasablePlans, so only products whose plan id is p1 remain.
                    return StreamSupport.stream(allProducts)
                            .filter(product -> planIds.contains(product.getPlanId()))
                            .collect(Collectors.toList());
                });
    }

    @NonNull
    public LiveData<Collection<IapPlan>> getPurchasableIapPlans() {
        return purchasableIapPlans;
    }

    @NonNull
    public LiveData<Collection<IapProduct>> getPurchasableIapProducts() {
        return purchasableIapProducts;
    }
}
