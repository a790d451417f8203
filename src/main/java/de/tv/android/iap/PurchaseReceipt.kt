/*
 * Store-neutral view of a completed purchase as the store reports it.
 */
package de.tv.android.iap

interface PurchaseReceipt {
    val productId: String
    val receipt: String
    val orderId: String
    val productType: String
    val isAcknowledged: Boolean
    val amazonUserId: String?
}
