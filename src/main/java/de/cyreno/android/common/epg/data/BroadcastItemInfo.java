/*
 * Keys each broadcast by its channel id plus its start day, the same segment id
 * BroadcastSegmentInfo builds, and by its own id, so items land in the segments the loader asks
 * for.
 */
package de.cyreno.android.common.epg.data;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.common.data.segmented.ItemInfo;

class BroadcastItemInfo implements ItemInfo<Broadcast> {


	@Override
	@NonNull
	public String getSegmentId(final Broadcast item) {
		return BroadcastSegmentInfo.createSegmentId(item.getChannelId(), item.getStarttime());
	}

	@Override
	@NonNull
	public String getItemId(final Broadcast item) {
		return item.getId();
	}
}
