/*
 * Converts broadcasts between the API model and database rows for the segmented store. The parent
 * store and both row classes are passed up, and the superclass uses these hooks to read, write and
 * label segments.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.common.data.segmented.DBSegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;
import de.cyreno.android.common.epg.data.db.DBBroadcast;
import de.cyreno.android.common.epg.data.db.DBBroadcastSegment;

public class DBBroadcastSegmentDataStore extends DBSegmentedDataStore<Broadcast, BroadcastSegmentInfo, BroadcastItemInfo, DBBroadcastSegment, DBBroadcast> {
    public DBBroadcastSegmentDataStore(@NonNull SegmentedDataStore<Broadcast, BroadcastSegmentInfo, BroadcastItemInfo> parentDataStore, @NonNull Context context) {
        super(parentDataStore, context, DBBroadcastSegment.class, DBBroadcast.class);
    }

	@Override
	protected Broadcast dbModelToDataModel(DBBroadcast dataModel) {
		return dataModel.toBroadcast();
	}

	@Override
	protected DBBroadcast dataModelToDBModel(Broadcast dataModel, DBBroadcastSegment owner) {
		// Each broadcast row keeps a reference to the segment row that owns it.
		return new DBBroadcast(dataModel, owner);
	}

	@Override
	protected DBBroadcastSegment createSegmentModel(BroadcastSegmentInfo segment, long lastUpdated) {
    	// A segment row holds only the segment id and the time it was last updated.
    	return new DBBroadcastSegment(segment.getSegmentId(), lastUpdated);
	}

	@Override
	protected String getDataSegmentIdFieldName() {
    	// Names the column in broadcast rows that refers to their owning segment.
    	return "broadcastSegment_id";
	}
}
