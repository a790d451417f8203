package de.cyreno.android.common.ui.list

/**
 * Configuration for the distribution of "interval" items within the items of a RecyclerView-Adapter.
 *
 * @param interval Interval at which the "interval" items should be placed within the existing items.
 * @param paddingEnd Number of trailing items (see [IntervalIndices.initial] / [IntervalIndices.append]) among which no "interval" items will be placed.
 * @param paddingStart Position (see [IntervalIndices.initial] / [IntervalIndices.prepend] / [IntervalIndices.append]) before which no "interval" items will be placed.
 */
data class IntervalConfig(
    val interval: Int,
    val paddingStart: Int,
    val paddingEnd: Int
)
