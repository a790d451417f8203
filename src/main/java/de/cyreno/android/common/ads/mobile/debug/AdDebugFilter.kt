/*
 * Decides whether an ad tag's mediation network may be used while debug overrides are configured.
 */
package de.cyreno.android.common.ads.mobile.debug

import android.content.Context
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_

fun debugFilterDisabledNetworks(context: Context, adTag: AdTag): Boolean {
    val debugOverrideUtil = DebugOverrideUtil_.getInstance_(context)
    // False only when overrides are enabled and the tag's sdk is marked ignored; every other case
    // returns true.
    return (!debugOverrideUtil.isEnabled || !debugOverrideUtil.isMediationNetworkIgnored(adTag.sdk))
}
