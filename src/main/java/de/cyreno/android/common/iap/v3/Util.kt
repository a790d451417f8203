/*
 * Reports a plan collection as ad-free when any active plan disables normal ads.
 */
package de.cyreno.android.common.iap.v3

import de.cyreno.android.common.iap.v3.flow.IapActivePlans

fun Collection<IapActivePlans.ActivePlan>.isAdFree(): Boolean =
    !isEmpty() && any { it.plan.isDisableNormalAds }
