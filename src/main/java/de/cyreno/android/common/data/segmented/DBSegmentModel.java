/*
 * Stored segment record: its id and last-write time in epoch milliseconds.
 */
package de.cyreno.android.common.data.segmented;

import androidx.annotation.NonNull;

public interface DBSegmentModel {
    @NonNull
    String getSegmentId();

    long getUpdatedAt();
}
