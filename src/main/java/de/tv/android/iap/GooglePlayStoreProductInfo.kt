/*
 * Adapts Play SkuDetails to StoreProductInfo. It converts the price from micros and formats it
 * once, in the SKU's currency, at construction.
 */
package de.tv.android.iap

import android.content.Context
import com.android.billingclient.api.SkuDetails

class GooglePlayStoreProductInfo(skuDetails: SkuDetails) : StoreProductInfo {

    private val currencyCode: String = skuDetails.priceCurrencyCode
    /**
     * Converts micros to units, so 4990000 becomes 4.99.
     */
    private val price: Float = skuDetails.priceAmountMicros / 1_000_000f
    private val formattedPrice: String = getCurrencyString(price, currencyCode)

    /**
     * The context is ignored; the string formatted at construction is returned.
     */
    override fun getFormattedPrice(context: Context) = formattedPrice
    override fun getDecimalPrice(context: Context) = price

    override fun formatCurrency(price: Float) = getCurrencyString(price, currencyCode)
}
