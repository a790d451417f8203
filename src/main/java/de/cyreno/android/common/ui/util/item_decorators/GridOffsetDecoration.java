package de.cyreno.android.common.ui.util.item_decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import java8.util.Maps;

/**
 * ItemDecoration that allows to specify equal offsets in a {@link GridLayoutManager} (horizontal and vertical)
 * around each item with regard to span sizes.
 *
 */

public class GridOffsetDecoration
		extends RecyclerView.ItemDecoration {

	/**
	 * Interface that defines the offsets around items.
	 */
	public interface Offset {
		int getHorizontalSpacing(int position);

		int getVerticalSpacing(int position);

		int getMargin(int position);
	}

	/**
	 * Default offset implementation, all offsets around items are constant and margin is equal on all sides.
	 */
	public static class DefaultOffset implements Offset {
		private final int margin;
		private final int horizontalSpacing;
		private final int verticalSpacing;

		public DefaultOffset(final int margin, final int spacing) {
			this(margin, spacing, spacing);
		}

		public DefaultOffset(final int margin, final int horizontalSpacing, final int verticalSpacing) {
			this.margin = margin;
			this.horizontalSpacing = horizontalSpacing;
			this.verticalSpacing = verticalSpacing;
		}

		@Override
		public int getMargin(final int position) {
			return margin;
		}

		@Override
		public int getHorizontalSpacing(final int position) {
			return horizontalSpacing;
		}

		@Override
		public int getVerticalSpacing(final int position) {
			return verticalSpacing;
		}
	}

	/**
	 * Interface that defines the offsets, additionally offsets are cached for faster and smoother calculations.
	 */
	@NonNull
	private final Offset offset;
	@NonNull
	private final GridLayoutManager layoutManager;
	private final boolean cacheOffsets;
	@NonNull
	private final WeakHashMap<View, Rect> offsetCache;

	/**
	 * Initializes this item decorator.
	 * @param offset the offset values for all items
	 * @param layoutManager tile offsets are specified for
	 * @param cacheOffsets {@code true} will cache offset data for each view to prevent item offset
	 * recalculation on larger data sets (note that this is only valid for constant offset values for each item)
	 */
	public GridOffsetDecoration(@NonNull final Offset offset,
														 @NonNull final GridLayoutManager layoutManager,
												 final boolean cacheOffsets) {
		this.offset = offset;
		this.layoutManager = layoutManager;
		this.cacheOffsets = cacheOffsets;

		this.offsetCache = new WeakHashMap<>();
	}

	@Override
	public void getItemOffsets(@NonNull final Rect outRect,
														 @NonNull final View view,
														 @NonNull final RecyclerView parent,
														 @NonNull final RecyclerView.State state) {

		// A detached or not-yet-laid-out view has no adapter position; with caching on, the
		// offsets last computed for this view are reused so it does not jump to zero offsets.
		final int position = parent.getChildAdapterPosition(view);
		if (position == RecyclerView.NO_POSITION) {
			super.getItemOffsets(outRect, view, parent, state);
			if (cacheOffsets) {
				outRect.set(Maps.getOrDefault(offsetCache, view, outRect));
			}
			return;
		}

		// Span size and index come from the lookup, so items spanning several columns get edge
		// margins by their real column rather than their position.
		final int spanCount = layoutManager.getSpanCount();
		final int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);
		final int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);

		// each row should have an equal number of columns, to check if we're on the top row
		// add up all spanSizes starting from the first element(position 0) come to spanCount
		// without adding more than spanCount
		if (!isTopRow(position, spanCount)) {
			// add top padding to every element but the top
			outRect.top = offset.getVerticalSpacing(position);
		}
		// split horizontal spacing around elements
		final int horizontalMargin = offset.getHorizontalSpacing(position) / 2;

		// if the current item is not the rightmost element in the row and
		// there is another element to the right in that row, add a padding to the right side
		outRect.right = spanSize == spanCount || spanIndex >= spanCount - 1 ?
				offset.getMargin(position) :
				horizontalMargin;
		// inverse to right, left
		outRect.left = spanSize == spanCount || spanIndex <= 0 ?
				offset.getMargin(position) :
				horizontalMargin;

		if (cacheOffsets) {
			// The Rect is reused per view, so the cache holds one entry for each live view, and
			// entries go away once the view is collected.
			Maps.compute(offsetCache, view, (k, r) -> {
				if (r == null) {
					return new Rect(outRect);
				}
				r.set(outRect);
				return r;
			});
		}
	}

	/**
	 * Calculates if a item at the given position is at the top row grid.
	 * @param position position of the item
	 * @param spanCount span count of the layout manager
	 * @return {@code true} if the item at the given position is in the top row
	 */
	private boolean isTopRow(final int position, final int spanCount) {
		// return immediately if position is out of span range
		if (position >= spanCount) {
			return false;
		}

		if (position == 0) {
			return true;
		}

		// this is the only way the grid library allows us to access span information
		int spanItemCount = 0;
		// Sums span sizes from position 0; if the total passes spanCount before this position is
		// reached, the item wrapped into a later row. Example: spanCount 3, sizes 2, 2 gives 4 > 3
		// at position 1, so it is not top row.
		for (int iPos = 0; iPos <= position; iPos++) {
			spanItemCount += layoutManager.getSpanSizeLookup().getSpanSize(iPos);
			if (spanItemCount > spanCount) {
				return false;
			}
		}
		return true;
	}
}
