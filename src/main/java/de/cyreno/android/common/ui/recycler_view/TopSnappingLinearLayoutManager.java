package de.cyreno.android.common.ui.recycler_view;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose programmatic scrolls, smooth or instant, leave the target item
 * aligned with the start edge instead of the nearest visible edge.
 */
public class TopSnappingLinearLayoutManager extends LinearLayoutManager {
    public TopSnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /*
     * Smooth scroll to a position an snaps the position on the top of the current screen.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller per call, because a smooth scroller is bound to one target position and
        // one run.
        TopSnappedSmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


    /*
     * Scrolls so that the given position is at the top of the screen.
     */
    @Override
    public void scrollToPosition(int position) {
        // Offset 0 puts the item flush with the start edge; the default would only scroll it just
        // into view.
        scrollToPositionWithOffset(position, 0);
    }


    /*
     * Linear Smooth Scroller for scrolling to a given position and snaps it to the top (or left in horizontal systems) position of the screen.
     */
    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager so direction and reverse layout are respected when
            // the target is not laid out yet.
            return TopSnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START makes the scroll end with the item at the top even when it was below
            // the screen.
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
