/*
 * Turns one Billing Library Purchase into one receipt per SKU it covers, copying its token, order
 * id and acknowledgement.
 */
package de.tv.android.iap

import com.android.billingclient.api.Purchase

class GooglePlayPurchaseReceipt(
    override val productId: String,
    purchase: Purchase,
) : PurchaseReceipt {

    override val receipt: String = purchase.purchaseToken
    override val orderId: String = purchase.orderId
    /**
     * Auto-renewing purchases get type "s"; all others get "ns".
     */
    override val productType: String = if (purchase.isAutoRenewing) "s" else "ns"
    override val isAcknowledged: Boolean = purchase.isAcknowledged
    /**
     * Always null for Google Play receipts.
     */
    override val amazonUserId: String? = null

    companion object {
        fun fromPurchase(purchase: Purchase) =
            purchase.skus.map { sku ->
                GooglePlayPurchaseReceipt(sku, purchase)
            }
    }
}
