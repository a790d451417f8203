/*
 * Formats an amount in the default locale's currency style, using the given ISO 4217 currency
 * code.
 */
package de.tv.android.iap

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun getCurrencyString(price: Float, currencyCode: String) =
    NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
        currency = Currency.getInstance(currencyCode)
    }.format(price)!!
