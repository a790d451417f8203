/*
 * Identifies an ad tag partition by a string key, given directly or taken from a tag's
 * placementId.
 */
package de.tv.android.data.ads.data

import de.cyreno.android.api.models.AdTag
import de.tv.android.data.arch.partitioned.PartitionInfo

data class AdTagPartition(override val partitionKey: String) : PartitionInfo<AdTag, String> {
    constructor(adTag: AdTag) : this(adTag.placementId)
}
