/*
 * Inserts a fixed gap before each item along one axis, on the left for horizontal lists and on top
 * otherwise, so no trailing gap follows the last item.
 */
package de.cyreno.android.common.ui.util.item_decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.ui.util.DimensionConverter;

/**
 * Adds spacing before each visible item of the {@link RecyclerView}, along the given orientation.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

	private final int orientation;
	private final int spacing;
	private boolean addStartSpacing = false;

	public SpacingDecoration(int orientation) {
		this.orientation = orientation;
		// The default gap is 16dp converted to pixels.
		this.spacing = DimensionConverter.dpToPx(16);
	}

	public SpacingDecoration(int orientation, int spacing) {
		this.orientation = orientation;
		this.spacing = spacing;
	}

	public void setAddStartSpacing(boolean addStartSpacing) {
		this.addStartSpacing = addStartSpacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// GONE children get the default empty offset, so hidden items leave no gap.
		if (view.getVisibility() == View.GONE) {
			super.getItemOffsets(outRect, view, parent, state); // keep default behavior (skip) if view is gone
			return; // skip GONE views
		}

		final int position = parent.getChildAdapterPosition(view);
		// The first item gets no leading gap unless start spacing was enabled.
		if (position == 0 && !addStartSpacing) {
			super.getItemOffsets(outRect, view, parent, state); // keep default
			return;
		}

		if (orientation == LinearLayoutManager.HORIZONTAL) {
			outRect.left = spacing;
		} else {
			outRect.top = spacing;
		}
	}
}
