/*
 * Wraps a delegate RecyclerView adapter and inserts extra interval rows between its items, placed
 * through an IntervalIndices mirror. While enabled, each position is either an interval row,
 * handled by the abstract interval methods, or maps back to a delegate position by subtracting the
 * interval rows up to it. One AdapterDataObserver proxy at a time listens to the delegate, updates
 * the mirror and re-notifies in this adapter's positions; toggling enabled swaps the proxy and
 * announces the interval rows.
 */
package de.cyreno.android.common.ui.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ListIntervalInjectorAdapter<ItemVH : RecyclerView.ViewHolder, IntervalVH : RecyclerView.ViewHolder>(
    private val delegate: RecyclerView.Adapter<ItemVH>, intervalConfig: IntervalConfig, enabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Marks each displayed row as content or interval; all enabled-mode lookups and notifications
     * rely on it, so every proxy callback updates it before notifying.
     */
    private val interval = IntervalIndices(intervalConfig)
    private var currentAdapterDataObserver: RecyclerView.AdapterDataObserver? = null

    var enabled: Boolean = enabled
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    // The mirror is rebuilt from the delegate's current count, since the disabled
                    // proxy never updates it.
                    interval.initial(delegate.itemCount)
                    setAdapterDataProxy(IntervalEnabledDelegateProxy())
                    // Ascending order makes each index the row's final position, because the
                    // earlier interval rows are already announced.
                    interval.indices.forEach { index -> notifyItemInserted(index) }
                } else {
                    setAdapterDataProxy(IntervalDisabledDelegateProxy())
                    // Disabling leaves the mirror as it was, so its indices still name the rows to
                    // remove; descending order keeps lower indices valid while higher rows go
                    // first.
                    interval.indices.asReversed().forEach { index -> notifyItemRemoved(index) }
                }
            }
        }

    init {
        setAdapterDataProxy(if (enabled) IntervalEnabledDelegateProxy() else IntervalDisabledDelegateProxy())
    }

    /**
     * Example: with interval rows at 2 and 5, position 4 is a content row and getDataPosition
     * counts one interval row in 0..4, so the delegate is asked for position 3.
     */
    final override fun getItemViewType(position: Int): Int = when {
        enabled && interval.isIntervalItem(position) -> intervalViewType
        enabled -> delegate.getItemViewType(interval.getDataPosition(position))
        else -> delegate.getItemViewType(position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Routing is by view type alone, so intervalViewType must differ from every type the
            // delegate returns.
            enabled && viewType == intervalViewType -> onCreateIntervalViewHolder(parent)
            else -> delegate.onCreateViewHolder(parent, viewType)
        }
    }

    final override fun getItemCount(): Int {
        return if (enabled) interval.totalSize else delegate.itemCount
    }

    fun isIntervalItem(position: Int): Boolean = enabled && interval.isIntervalItem(position)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The casts hold only because onCreateViewHolder built the holder through the matching
            // branch for this view type.
            enabled && interval.isIntervalItem(position) -> @Suppress("UNCHECKED_CAST") onBindIntervalViewHolder(holder as IntervalVH, position)
            enabled -> @Suppress("UNCHECKED_CAST") delegate.onBindViewHolder(holder as ItemVH, interval.getDataPosition(position))
            else -> @Suppress("UNCHECKED_CAST") delegate.onBindViewHolder(holder as ItemVH, position)
        }
    }

    /**
     * The old proxy is unregistered first; two registered proxies would each notify for every
     * delegate event.
     */
    private fun setAdapterDataProxy(adapterDataObserver: RecyclerView.AdapterDataObserver) {
        currentAdapterDataObserver?.let(delegate::unregisterAdapterDataObserver)
        delegate.registerAdapterDataObserver(adapterDataObserver)
        currentAdapterDataObserver = adapterDataObserver
    }

    /**
     * The view type for [IntervalVH].
     */
    abstract val intervalViewType: Int

    /**
     * Return a new [IntervalVH] for the item type [intervalViewType].
     */
    abstract fun onCreateIntervalViewHolder(parent: ViewGroup): IntervalVH

    /**
     * Bind data to an existing [IntervalVH] at [position] with the type [intervalViewType].
     */
    abstract fun onBindIntervalViewHolder(holder: IntervalVH, position: Int)

    private inner class IntervalEnabledDelegateProxy : RecyclerView.AdapterDataObserver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged() {
            interval.initial(delegate.itemCount)
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onItemRangeChanged(positionStart, itemCount, null)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            // splitItemRange maps adapter start positions to runs of contiguous content rows,
            // skipping interval rows. Example: with an interval row at 2, changing data 1 and 2
            // yields {1: 1, 3: 1}, so two notifications are sent.
            interval.splitItemRange(positionStart, itemCount).forEach { (start, count) ->
                this@ListIntervalInjectorAdapter.notifyItemRangeChanged(start, count, payload)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            when {
                // Inserting into an empty list equals just initializing all indices.
                positionStart == 0 && interval.totalSize == 0 -> {
                    interval.initial(itemCount)
                    notifyItemRangeInserted(0, this@ListIntervalInjectorAdapter.itemCount)
                }

                positionStart == delegate.itemCount -> {
                    // Read before append grows the mirror; it is the first adapter position of the
                    // appended rows.
                    val intervalPositionStart = interval.totalSize
                    val intervalInsertsCount = interval.append(itemCount)
                    notifyItemRangeInserted(intervalPositionStart, itemCount + intervalInsertsCount)
                }

                positionStart == 0 && interval.totalSize > 0 -> {
                    val intervalInsertsCount = interval.prepend(itemCount)
                    notifyItemRangeInserted(0, itemCount + intervalInsertsCount)
                }

                else -> {
                    // Other positionStart than 0 or list size -> Recreate list
                    interval.initial(delegate.itemCount)
                    notifyDataSetChanged()
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            when {
                positionStart == 0 -> {
                    // removeFront keeps removing until itemCount content rows are gone, also
                    // dropping interval rows met on the way, and the range from 0 covers both.
                    val intervalRemovesCount = interval.removeFront(itemCount)
                    notifyItemRangeRemoved(0, itemCount + intervalRemovesCount)
                }

                positionStart == delegate.itemCount -> {
                    // The delegate has already shrunk, so positionStart equals the new size only
                    // for a removal at the tail.
                    val intervalPositionStart = interval.totalSize - itemCount
                    val intervalRemovesCount = interval.removeBack(itemCount)
                    // Example: with 10 rows, removing 3 content rows from the tail with 1 interval
                    // row among them gives start 7, one interval removal, and a notification for
                    // rows 6 to 9.
                    notifyItemRangeRemoved(intervalPositionStart - intervalRemovesCount, itemCount + intervalRemovesCount)
                }

                else -> {
                    // Other positionStart than 0 or positionEnd == list size -> Recreate list
                    interval.initial(delegate.itemCount)
                    notifyDataSetChanged()
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Recreate list
            interval.initial(delegate.itemCount)
            notifyDataSetChanged()
        }
    }

    /**
     * Positions are identical to the delegate's here, so events pass through unchanged and the
     * mirror is left untouched.
     */
    private inner class IntervalDisabledDelegateProxy : RecyclerView.AdapterDataObserver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // RecyclerView can only announce a single-item move, so larger moves fall back to a
            // full refresh.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition)
            } else {
                // Recreate list
                notifyDataSetChanged()
            }
        }

        override fun onStateRestorationPolicyChanged() {}
    }
}
