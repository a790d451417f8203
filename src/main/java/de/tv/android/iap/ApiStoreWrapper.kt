/*
 * Wraps another IapStore and adds a step that syncs each purchase with the Cyreno API, passing
 * product info, capability checks and store calls through to the wrapped store. purchaseProduct
 * records each new receipt in shared preferences as not yet synced. savePurchase then runs the
 * store save and the API save in the order the constructor flag picks. The API save polls until
 * the server reports the purchase ready and only then marks the receipt synced.
 * fetchUnsavedPurchases hides receipts marked synced.
 */
package de.tv.android.iap

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import de.cyreno.android.api.models.IapProduct
import de.cyreno.android.api.models.SavedPurchase
import de.cyreno.android.kapi.CyrenoApi
import de.tv.android.logging.logd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ApiStoreWrapper(
    private val context: Context,
    private val delegate: IapStore,
    val api: CyrenoApi,
    private val saveStorePurchaseBeforeApi: Boolean = true
) : IapStore {

    override suspend fun purchaseProduct(activity: Activity, product: IapProduct): PurchaseReceipt {
        val receipt = delegate.purchaseProduct(activity, product)
        val prefs = getPreferences()
        prefs.edit {
            // The receipt string is the key; a missing key also reads as false, so the purchase
            // stays visible to fetchUnsavedPurchases until the API save finishes.
            putBoolean(receipt.receipt, false)
        }
        return receipt
    }

    private suspend fun savePurchaseToApi(receipt: PurchaseReceipt): PurchaseReceipt {
        logd(TAG, "saving receipt to api: $receipt")
        val savedPurchase = withContext(Dispatchers.IO) {
            // A null amazonUserId is sent as an empty string, and a null reply from the API
            // becomes an exception with the generic error text.
            api.savePurchase(receipt.productId, receipt.orderId, receipt.receipt, receipt.amazonUserId.orEmpty())
        } ?: throw ApiIapStoreException(context.getString(R.string.iap_error_unknown))
        // If polling throws, the receipt is never marked true and will be offered again as
        // unsaved.
        queryPurchaseState(receipt, savedPurchase)
        val prefs = getPreferences()
        prefs.edit {
            putBoolean(receipt.receipt, true)
        }
        return receipt
    }

    override suspend fun savePurchase(receipt: PurchaseReceipt): PurchaseReceipt {
        try {
            if (saveStorePurchaseBeforeApi) {
                return savePurchaseToStore(receipt).let { savePurchaseToApi(it) }
            } else {
                return savePurchaseToApi(receipt).let { savePurchaseToStore(it) }
            }
        } catch (e: Exception) {
            // This catches a failure from either step in either order, reports the purchase as
            // failed to the wrapped store, then rethrows the original exception.
            failPurchase(receipt)
            throw e
        }
    }

    override suspend fun failPurchase(receipt: PurchaseReceipt) {
        delegate.failPurchase(receipt)
    }

    private suspend fun savePurchaseToStore(receipt: PurchaseReceipt): PurchaseReceipt {
        return delegate.savePurchase(receipt)
    }

    override suspend fun fetchUnsavedPurchases(): Collection<PurchaseReceipt> {
        val prefs = getPreferences()
        return delegate.fetchUnsavedPurchases().filter { receipt ->
            !prefs.getBoolean(receipt.receipt, false)
        }
    }

    override suspend fun fetchProductInfo(products: Collection<IapProduct>): Map<IapProduct, StoreProductInfo> =
        delegate.fetchProductInfo(products)

    override fun canHandleProduct(product: IapProduct): Boolean = delegate.canHandleProduct(product)

    // Polls the API every 5 seconds until the saved purchase is ready, giving up after 12 polls.
    private suspend fun queryPurchaseState(
        receipt: PurchaseReceipt,
        savedPurchase: SavedPurchase,
        retry: Int = 0
    ) {
        if (savedPurchase.state == "ready") return
        // Counting from 0, at most 12 waits of 5000 ms occur, about 60 seconds in total, before
        // this throws.
        if (retry == 12) throw ApiIapStoreException(
            context.getString(R.string.iap_error_sync_timeout)
        )
        val interval = 5000L
        try {
            delay(interval)
        } catch (e: CancellationException) {
            throw ApiIapStoreException(
                context.getString(R.string.iap_error_sync_timeout)
            )
        }
        queryPurchaseState(
            receipt,
            withContext(Dispatchers.IO) {
                // No answer counts as not ready yet, so the polling goes on.
                api.getSavedPurchase(savedPurchase.id, savedPurchase.secret)
            } ?: savedPurchase,
            retry + 1
        )
    }

    /**
     * Holds the receipt-to-synced flags shared by purchaseProduct, savePurchaseToApi and
     * fetchUnsavedPurchases.
     */
    private fun getPreferences() =
        context.getSharedPreferences("saved_purchases", Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "ApiStoreWrapper"
    }
}
