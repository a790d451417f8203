/*
 * Holds the whole ad tag list last written for a partition.
 */
package de.tv.android.data.ads.data

import de.cyreno.android.api.models.AdTag

internal data class RemoteData(
    val adTags: List<AdTag>,
) : MemoryData
