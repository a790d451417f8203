/*
 * Maps a Billing Library response code to an exception with a localized, user-facing message.
 * Callers go through from, which returns IapUserCanceledException for USER_CANCELED and a
 * GooglePlayStoreException for every other code. The private constructor chooses the text once in
 * init, and getLocalizedMessage returns it. Cause, plan and product pass through to IapException.
 */
package de.tv.android.iap

import android.content.Context
import com.android.billingclient.api.BillingClient
import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.api.models.IapProduct

class GooglePlayStoreException private constructor(
    context: Context,
    errorCode: Int,
    cause: Throwable?,
    plan: IapPlan?,
    product: IapProduct?,
) : IapException(cause, plan, product) {

    /**
     * Set once in init from the response code and never changed afterward.
     */
    private val errorMessage: String

    companion object {
        fun from(
            context: Context,
            errorCode: Int,
            cause: Throwable? = null,
            plan: IapPlan? = null,
            product: IapProduct? = null
        ) = when (errorCode) {
            BillingClient.BillingResponseCode.USER_CANCELED ->
                IapUserCanceledException(context, plan, product)
            else -> GooglePlayStoreException(context, errorCode, cause, plan, product)
        }
    }

    init {
        errorMessage = when (errorCode) {
            // These codes get a generic text with the numeric response code inserted.
            BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->
                context.getString(R.string.iap_error_response_code, errorCode)
            // from sends this code to IapUserCanceledException, so the constructor does not
            // receive it by that path.
            BillingClient.BillingResponseCode.USER_CANCELED ->
                context.getString(R.string.iap_error_cancelled)
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                context.getString(R.string.iap_error_google_connection)
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                context.getString(R.string.iap_error_not_found)
            BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
                context.getString(R.string.iap_error_google_signature)
            else -> context.getString(R.string.iap_error_unknown)
        }
    }

    override fun getLocalizedMessage(): String = errorMessage
}
