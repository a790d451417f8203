/*
 * Implements an in-app purchase store on the Google Play Billing client. Each public call first
 * gets a connected client from the connection, and purchaseProduct looks up SKU details, using
 * skuCache first, before it launches the billing flow. The result of a purchase does not return
 * from the launch call. It arrives in onPurchaseUpdated, the listener handed to the connection,
 * which completes or fails the CompletableDeferred that purchaseProduct stored in pendingPurchases
 * under the SKU. savePurchase then acknowledges subscriptions ("s") or consumes one-time products
 * ("ns"), and fetchUnsavedPurchases lists what the client still reports as purchased.
 */
package de.tv.android.iap

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails

import de.cyreno.android.api.models.IapProduct

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GooglePlayIapStore(private val context: Context) : IapStore {

    private val clientConnection = GooglePlayClientConnection(context, ::onPurchaseUpdated)
    /**
     * Keyed by SKU, which equals the product's externalId. Only the private fetchProductInfo fills
     * it, and entries are never removed.
     */
    private val skuCache = mutableMapOf<String, SkuDetails>()
    /**
     * Holds at most one waiting purchase per externalId. purchaseProduct adds an entry, and
     * onPurchaseUpdated empties the whole map on every callback.
     */
    private val pendingPurchases = mutableMapOf<String, CompletableDeferred<PurchaseReceipt>>()

    @Throws(IapException::class)
    override suspend fun purchaseProduct(activity: Activity, product: IapProduct): PurchaseReceipt {
        // Gets a connected client on each call before any billing request is made.
        val client = clientConnection.connectClient()

        // On a cache miss, one query is made for this product alone, using its own type. If the
        // SKU is still absent afterwards (failed query, unknown type, or SKU not returned),
        // ITEM_UNAVAILABLE is thrown.
        val skuDetails = skuCache[product.externalId] ?: run {
            // fetch product info, if not already cached
            withContext(Dispatchers.IO) {
                fetchProductInfo(client, listOf(product), product.productType)
            }
            skuCache[product.externalId]
        }
            ?: throw GooglePlayStoreException.from(
                activity,
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                product = product
            )

        // if purchase is pending, just wait, otherwise launch purchase
        val pendingPurchase = pendingPurchases[product.externalId]
        // A second call for the same product while a flow is open waits on the first caller's
        // deferred instead of starting another billing flow.
        return if (pendingPurchase != null) {
            pendingPurchase.await()
        } else {
            val deferred = CompletableDeferred<PurchaseReceipt>()
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            client.launchBillingFlow(activity, params)

            pendingPurchases[product.externalId] = deferred
            // Suspends until onPurchaseUpdated completes the deferred with a receipt or fails it
            // with an exception.
            deferred.await()
        }
    }

    override suspend fun failPurchase(receipt: PurchaseReceipt) {
        // nothing to do here
    }

    override suspend fun savePurchase(receipt: PurchaseReceipt): PurchaseReceipt {
        val client = clientConnection.connectClient()

        // Subscriptions that are already acknowledged count as OK without a call. One-time
        // products are always consumed, which lets them be bought again.
        val responseCode = when (receipt.productType) {
            "s" -> {
                if (receipt.isAcknowledged) BillingClient.BillingResponseCode.OK // already acked
                else {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(receipt.receipt)
                        .build()
                    client.acknowledgePurchase(params).responseCode
                }
            }
            "ns" -> {
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(receipt.receipt)
                    .build()
                client.consumePurchase(params).billingResult.responseCode
            }
            else -> throw IapException(Exception("unknown product type"))
        }

        // Any non-OK code from the acknowledge or consume call becomes a GooglePlayStoreException.
        // On success, the receipt is returned unchanged.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            throw GooglePlayStoreException.from(context, responseCode)
        }

        return receipt
    }

    /**
     * Runs one SKU query per product type in parallel and merges the maps. For example, products
     * of types s, ns and ns give two queries. Types other than "s" and "ns" contribute empty maps.
     * An empty collection leaves reduce with nothing to fold, so reduce throws.
     */
    override suspend fun fetchProductInfo(products: Collection<IapProduct>): Map<IapProduct, StoreProductInfo> {
        val client = clientConnection.connectClient()

        return withContext(Dispatchers.IO) {
            // group product by type since a Google Play sku details query takes one product type at a time
            products.groupBy { it.productType }
                .map { (productType, subjectProducts) ->
                    async {
                        fetchProductInfo(client, subjectProducts, productType)
                    }
                }
                .awaitAll()
                .reduce { acc, map -> acc + map }
        }
    }

    /**
     * Queries INAPP and SUBS purchases in parallel. Each Purchase may expand into several receipts
     * through fromPurchase, so the lists are flattened twice.
     */
    override suspend fun fetchUnsavedPurchases(): Collection<PurchaseReceipt> {
        val client = clientConnection.connectClient()

        val purchases = withContext(Dispatchers.IO) {
            awaitAll(
                async { client.queryPurchasesAsync(BillingClient.SkuType.INAPP).purchasesList },
                async { client.queryPurchasesAsync(BillingClient.SkuType.SUBS).purchasesList }
            )
        }.flatten()

        return purchases
            .map { GooglePlayPurchaseReceipt.fromPurchase(it) }
            .flatten()
    }

    override fun canHandleProduct(product: IapProduct): Boolean {
        return "gp" == product.storeType
    }

    /**
     * Fetches the product info from the Google Play store.
     *
     * Make sure that the [products] share one type only! Either [BillingClient.SkuType.INAPP]
     * or [BillingClient.SkuType.SUBS].
     */
    private suspend fun fetchProductInfo(
        client: BillingClient,
        products: Collection<IapProduct>,
        productType: String
    ): Map<IapProduct, GooglePlayStoreProductInfo> {
        // map productType to Google Play type
        val skuType = when (productType) {
            "ns" -> BillingClient.SkuType.INAPP
            "s" -> BillingClient.SkuType.SUBS
            else -> return emptyMap()
        }

        // create products map
        val productsMap = products
            .associateBy { it.externalId }

        // query products
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productsMap.keys.toList())
            .setType(skuType)
            .build()
        // The returned list is used only when the response code is OK. Otherwise the result is
        // empty.
        val (billingResult, skuDetailsList) = client.querySkuDetails(params)

        // map to result object
        return skuDetailsList
            ?.takeIf { billingResult.responseCode == BillingClient.BillingResponseCode.OK }
            ?.filter { it.sku in productsMap }
            ?.map {
                skuCache[it.sku] = it
                // The filter above guarantees the SKU is in productsMap, so the !! holds. Every
                // returned detail is also cached for purchaseProduct.
                productsMap[it.sku]!! to GooglePlayStoreProductInfo(it)
            }
            ?.toMap() ?: emptyMap()
    }

    /**
     * Called by the billing client for every purchase update, whether it succeeded or failed.
     */
    private fun onPurchaseUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val exception = if (
            billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            // complete pending purchase
            for (purchase in purchases) {
                // A single purchase can cover several SKUs, and each waiting deferred receives a
                // receipt for its own SKU.
                for (sku in purchase.skus) {
                    pendingPurchases[sku]
                        ?.complete(GooglePlayPurchaseReceipt(sku, purchase))
                }
            }

            // exception for pending purchases that were not completed above
            GooglePlayStoreException.from(context, BillingClient.BillingResponseCode.ERROR)

        } else {
            // translate billing result to exception
            GooglePlayStoreException.from(context, billingResult.responseCode)
        }

        // all others fail, every pending purchase is cleared
        pendingPurchases.iterator().apply {
            // completeExceptionally has no effect on deferreds already completed above, so only
            // unmatched ones fail. For example, with A and B pending and a purchase for A, A gets
            // its receipt, B fails with ERROR, and both entries are removed.
            while (hasNext()) {
                next().value.completeExceptionally(exception)
                remove()
            }
        }
    }
}
