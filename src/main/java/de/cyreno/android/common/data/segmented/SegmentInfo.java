package de.cyreno.android.common.data.segmented;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * The segment info interface. It is used to discretize queries for the key-value store.
 */
public interface SegmentInfo {
    @NonNull
    String getSegmentId();

    /**
     * Lifetime of a segment in milliseconds, never negative.
     */
    @IntRange(from = 0)
    int getSegmentTTL();
}
