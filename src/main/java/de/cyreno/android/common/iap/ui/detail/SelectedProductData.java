/*
 * Immutable bundle of product, plan and store info that a card hands to the consumable screen when
 * it is selected. The screen keeps it as the current selection for the price label and the
 * purchase flow.
 */
package de.cyreno.android.common.iap.ui.detail;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.tv.android.iap.StoreProductInfo;

class SelectedProductData {
    @NonNull
    final IapProduct product;
    @NonNull
    final IapPlan productPlan;
    @NonNull
    final StoreProductInfo productInfo;

    /**
     * Fields are final and set only here, so a selection never changes after it is created.
     */
    SelectedProductData(@NonNull final IapProduct product, @NonNull IapPlan productPlan, @NonNull final StoreProductInfo productInfo) {
        this.product = product;
        this.productPlan = productPlan;
        this.productInfo = productInfo;
    }
}
