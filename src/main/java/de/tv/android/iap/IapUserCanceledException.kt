/*
 * Exception for a purchase the user canceled. It carries plan and product, has no cause, and uses
 * a fixed localized cancel message.
 */
package de.tv.android.iap

import android.content.Context
import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.api.models.IapProduct

class IapUserCanceledException(context: Context, plan: IapPlan?, product: IapProduct?) :
    IapException(null, plan, product) {

    private val errorMessage: String

    override fun getLocalizedMessage(): String = errorMessage

    init {
        errorMessage = context.getString(R.string.iap_error_cancelled)
    }
}
