/*
 * Defines a store-neutral purchase flow: look up prices, check product support, purchase, then
 * save or fail the receipt. It also recovers purchases that were not saved.
 */
package de.tv.android.iap

import android.app.Activity
import de.cyreno.android.api.models.IapProduct

interface IapStore {

    suspend fun fetchProductInfo(products: Collection<IapProduct>): Map<IapProduct, StoreProductInfo>

    fun canHandleProduct(product: IapProduct): Boolean

    @Throws(IapException::class)
    suspend fun purchaseProduct(activity: Activity, product: IapProduct): PurchaseReceipt

    suspend fun savePurchase(receipt: PurchaseReceipt): PurchaseReceipt

    suspend fun failPurchase(receipt: PurchaseReceipt)

    suspend fun fetchUnsavedPurchases(): Collection<PurchaseReceipt>

}
