/*
 * Maps each backend product collection to the store's product details, keeping only the products
 * the store can handle. switchMap restarts the lookup for every new collection, so only the newest
 * collection's result reaches observers.
 */
package de.cyreno.android.common.iap.v3.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import de.cyreno.android.api.models.IapProduct
import de.tv.android.iap.IapStore
import de.tv.android.iap.StoreProductInfo

class IapPurchasableProducts(productData: LiveData<Collection<IapProduct>>, store: IapStore) {

    val data: LiveData<Map<IapProduct, StoreProductInfo>> =
        productData.switchMap { coProducts ->
            liveData<Map<IapProduct, StoreProductInfo>> {
                // A null collection emits nothing, and a failed fetch emits an empty map.
                if (coProducts == null) return@liveData
                runCatching {
                    coProducts.filter { store.canHandleProduct(it) }
                        .let { store.fetchProductInfo(it) }
                }
                    .onSuccess { emit(it) }
                    .onFailure { emit(emptyMap()) }
            }
        }
}
