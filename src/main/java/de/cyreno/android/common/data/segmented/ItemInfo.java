package de.cyreno.android.common.data.segmented;

import androidx.annotation.NonNull;

/**
 * The item info interface. It is used to query the segment- and item-id from the value.
 *
 * @param <T> value type
 */
public interface ItemInfo<T> {
    /**
     * Must match the id returned by the segment's SegmentInfo for the value to be found under it.
     */
    @NonNull
    String getSegmentId(T value);

    @NonNull
    String getItemId(T value);
}
