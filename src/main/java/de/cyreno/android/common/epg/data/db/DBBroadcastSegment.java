/*
 * ORMLite row that names a segment of stored broadcasts by id and records its last update time,
 * exposing both through the DBSegmentModel interface.
 */
package de.cyreno.android.common.epg.data.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import de.cyreno.android.common.data.segmented.DBSegmentModel;

@DatabaseTable(tableName = "broadcastSegment")
public class DBBroadcastSegment implements DBSegmentModel {

    @DatabaseField(id = true, index = true)
    public String id;

    /**
     * Raw long whose unit is whatever the caller passes to the constructor.
     */
    @DatabaseField
    public long updatedAt;

    public DBBroadcastSegment() {
    }

    public DBBroadcastSegment(String id, long updatedAt) {
        this.id = id;
        this.updatedAt = updatedAt;
    }

    @Override
    @NonNull
    public String getSegmentId() {
        return id;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }
}
