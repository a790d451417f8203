package de.cyreno.android.common.ui.list

/**
 * Stored as Int with 1 for interval and 0 for content; each entry mirrors one adapter position.
 */
private typealias IsIntervalItem = Int /* = Boolean */
private const val INTERVAL_ITEM: IsIntervalItem = 1
private const val CONTENT_ITEM: IsIntervalItem = 0

class IntervalIndices(private val intervalConfig: IntervalConfig) {
    private val itemMirror = mutableListOf<IsIntervalItem>()

    /**
     * Recomputed by scanning the whole mirror on every read, so it costs O(totalSize) each time.
     */
    val indices: List<Int> get() = itemMirror.withIndex().filter { (_, value) -> value == INTERVAL_ITEM }.map { (index, _) -> index }

    /**
     * The total amount of all items, regardless of type.
     */
    val totalSize: Int get() = itemMirror.size


    /**
     * (Re-)Initialize the indices for the given [totalSize].
     */
    fun initial(totalSize: Int) {
        itemMirror.clear()
        repeat(totalSize) { itemMirror.add(CONTENT_ITEM) }
        val start = intervalConfig.paddingStart
        // With paddingEnd 0 the range ends at the last item; for example totalSize 10 and
        // paddingEnd 2 give end 7.
        val end = totalSize - (if (intervalConfig.paddingEnd > 0) intervalConfig.paddingEnd + 1 else 1)
        itemMirror.positionInterval(start, end)
    }

    /**
     * Append the indices for the given [count] of new items at the end.
     * @return The number of interval items which were added.
     */
    fun append(count: Int): Int {
        // This is the number of content items already present, because interval entries are
        // subtracted.
        val dataStart = itemMirror.size - indices.size

        // The start is the latest of the current size, paddingStart and one interval past the last
        // interval item, which keeps the spacing across appends.
        val start = itemMirror.size.coerceAtLeast(intervalConfig.paddingStart).coerceAtLeast((indices.lastOrNull()?.plus(intervalConfig.interval) ?: 0))
        val end = (dataStart + count) - (if (intervalConfig.paddingEnd > 0) intervalConfig.paddingEnd + 1 else 1)
        repeat(count) { itemMirror.add(CONTENT_ITEM) }
        val createdIntervals = itemMirror.positionInterval(start, end)
        return createdIntervals.size
    }

    /**
     * Prepend the indices for the given [count] of new items at the beginning.
     * @return The number of interval items which were added.
     */
    fun prepend(count: Int): Int {
        val start = intervalConfig.paddingStart
        // Without existing interval items this falls back to paddingEnd - 1.
        val trueStart = indices.firstOrNull()?.minus(intervalConfig.interval) ?: (intervalConfig.paddingEnd - 1)
        // It is capped at count so the new interval items stay within the prepended block.
        val end = (count + trueStart).coerceAtMost(count)

        repeat(count) { itemMirror.add(0, CONTENT_ITEM) }
        val createdIntervals = itemMirror.positionInterval(start, end)
        return createdIntervals.size
    }

    /**
     * Remove the last [count] items.
     * @return The number of interval items which were removed.
     */
    fun removeBack(count: Int): Int {
        var items = 0
        var intervalItems = 0
        while (items < count && itemMirror.isNotEmpty()) {
            // Interval items removed along the way do not count toward count; removal stops after
            // count content items.
            val itemType = itemMirror.removeAt(itemMirror.lastIndex)
            if (itemType == CONTENT_ITEM) {
                items++
                continue
            }
            intervalItems++
        }
        return intervalItems
    }

    /**
     * Remove the first [count] items.
     * @return The number of interval items which were removed.
     */
    fun removeFront(count: Int): Int {
        var items = 0
        var intervalItems = 0
        while (items < count && itemMirror.isNotEmpty()) {
            val itemType = itemMirror.removeAt(0)
            if (itemType == CONTENT_ITEM) {
                items++
                continue
            }
            intervalItems++
        }
        return intervalItems
    }

    /**
     * Whether the item at [index] is an interval item.
     */
    fun isIntervalItem(index: Int) = itemMirror.getOrNull(index) == INTERVAL_ITEM

    /**
     * Split a range at the data item [inputIndex] with [inputItemCount] items into subranges without the interval items.
     */
    fun splitItemRange(inputIndex: Int, inputItemCount: Int): Map<Int, Int> {
        // A negative index or a non-positive count yields no ranges.
        if (inputItemCount <= 0 || inputIndex < 0) {
            return emptyMap()
        }
        val result = mutableMapOf<Int, Int>()
        var dataPosition = 0
        var insertStart = 0
        var handledDataItems = 0
        for (position in itemMirror.indices) {
            if (itemMirror[position] == CONTENT_ITEM) {
                if (dataPosition < inputIndex) {
                    dataPosition++
                    insertStart = position + 1
                    continue
                }
                // The key is the adapter position where a run of consecutive content items starts,
                // and the value is the run length; an interval item begins a new run.
                result.compute(insertStart) { _, value ->
                    return@compute if (value != null) {
                        value + 1
                    } else {
                        1
                    }
                }
                dataPosition++
                handledDataItems++
            } else {
                insertStart = position + 1
            }

            if (handledDataItems == inputItemCount) {
                break
            }
        }

        return result
    }

    /**
     * Get the "normal" data position for the amount of interval items before the [index].
     */
    fun getDataPosition(index: Int): Int {
        var intervalItems = 0
        // index is included, so the result is the content index only when index itself is a
        // content item; an index beyond the mirror throws.
        IntRange(0, index).forEach { position ->
            if (itemMirror[position] == INTERVAL_ITEM) {
                intervalItems++
            }
        }

        return index - intervalItems
    }

    private fun MutableList<IsIntervalItem>.positionInterval(start: Int, end: Int, contentOffset: Int = 0): List<Int> {
        // For example start 2, end 7 and interval 3 give chunks [2..4] and [5..7], and interval
        // items at 2 and 6.
        val chunks = IntRange(start, end).chunked(intervalConfig.interval)
        return chunks.map { it.first() }.mapIndexed { index, first -> first + index + contentOffset }.let { indices ->
            // A completely filled last chunk gets one more interval item behind the range
            indices + if (chunks.lastOrNull()?.size == intervalConfig.interval) {
                // Positions are inserted in ascending order, so each one already accounts for the
                // earlier insertions.
                listOf(end + indices.size + 1)
            } else {
                emptyList()
            }
        }.also { indices ->
            indices.forEach { position ->
                this.add(position, INTERVAL_ITEM)
            }
        }
    }
}
