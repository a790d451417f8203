/*
 * Carries a ready error text and returns it unchanged as the localized message.
 */
package de.tv.android.iap

class ApiIapStoreException(private val errorMessage: String) : IapException() {

    override fun getLocalizedMessage(): String = errorMessage
}
