/*
 * Base in-app purchase error. Its message is the cause's message, or null when there is no cause.
 */
package de.tv.android.iap

import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.api.models.IapProduct

open class IapException(
    cause: Throwable? = null,
    private val plan: IapPlan? = null,
    private val product: IapProduct? = null
) : Exception(cause?.message)
