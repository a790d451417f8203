/*
 * Builds preference keys for each group, for example id 7 gives "screenViews:7" and
 * "lastAdPlayed:7".
 */
package de.cyreno.android.common.ads.interstitial

import de.cyreno.android.api.models.AppScreenGroup

internal fun AppScreenGroup.prefKeyScreenViews() = "screenViews:" + this.id
internal fun AppScreenGroup.prefKeyLastAdPlayed() = "lastAdPlayed:" + this.id
