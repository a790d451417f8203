package de.tv.android.iap

import android.content.Context

/**
 * Store-neutral price information for one product, given both as formatted text and as a number.
 */
interface StoreProductInfo {
    fun getFormattedPrice(context: Context): String
    fun getDecimalPrice(context: Context): Float
    fun formatCurrency(price: Float): String
}
