/*
 * Applies the same four pixel margins, read once from dimension resources, around every
 * RecyclerView child. With collapsing on and a LinearLayoutManager, each item after the first
 * drops its leading margin along the list axis, so neighbours are separated by one margin instead
 * of two.
 */
package de.cyreno.android.common.ui.util.item_decorators;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets the specified margins around all children of the {@link RecyclerView}
 *
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int leftMargin;
    private final int rightMargin;
    private final int topMargin;
    private final int bottomMargin;
    private boolean collapseMargin = false;

    /**
     * Uses the horizontal resource for left and right and the vertical one for top and bottom; the
     * delegated constructor expects the order left, top, right, bottom.
     */
    public MarginDecoration(Context context,
                            @DimenRes int horizontalMarginRes,
                            @DimenRes int verticalMarginRes) {
        this(context, horizontalMarginRes, verticalMarginRes, horizontalMarginRes, verticalMarginRes);
    }

    public MarginDecoration(Context context,
                            @DimenRes int leftMarginRes,
                            @DimenRes int topMarginRes,
                            @DimenRes int rightMarginRes,
                            @DimenRes int bottomMarginRes) {
        Resources resources = context.getResources();
        leftMargin = getDimension(resources, leftMarginRes);
        rightMargin = getDimension(resources, rightMarginRes);
        topMargin = getDimension(resources, topMarginRes);
        bottomMargin = getDimension(resources, bottomMarginRes);

    }

    /**
     * A resource id that does not resolve gives 0 instead of throwing, so that side simply gets no
     * margin.
     */
    private int getDimension(Resources resources, @DimenRes int marginRes) {
        try {
            return resources.getDimensionPixelSize(marginRes);
        } catch (Resources.NotFoundException notFoundException) {
            return 0;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 and views without an adapter position (NO_POSITION is -1) fail this check and
        // keep all four margins.
        if(collapseMargin
                && (parent.getLayoutManager() instanceof LinearLayoutManager)
                && parent.getChildAdapterPosition(view) > 0) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            // In a vertical list with 8px margins, item 1 gets top 0 and sits 8px below item 0's
            // bottom margin instead of 16px; horizontal lists zero the left side instead.
            outRect.set(orientation == LinearLayoutManager.HORIZONTAL ? 0 : leftMargin,
                    orientation == LinearLayoutManager.VERTICAL ? 0 : topMargin,
                    rightMargin,
                    bottomMargin);
        }else {
            outRect.set(leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public MarginDecoration setCollapseMargin(boolean collapseMargin){
        this.collapseMargin = collapseMargin;
        return this;
    }
}
