/*
 * Computes measure specs that fit the largest box of the set ratio into the offered width and
 * height; a host view calls onMeasure from its own measure pass and forwards the result. One spec
 * holder is reused, so each call overwrites the previously returned values.
 */
package de.cyreno.android.common.ui.views;

import android.view.View;
import android.view.View.MeasureSpec;

/**
 * Delegate class for ViewGroups that allows to set an aspect ratio on the ViewGroup.
 */
public class AspectRatioLayoutDelegate {

	private View delegateTarget;
	private AspectRatioMeasureSpecs aspectRatioMeasureSpecs;
	/**
	 * Width divided by height.
	 */
	private float aspectRatio = 16f / 9f;


	public AspectRatioLayoutDelegate(View delegateTarget) {
		this.delegateTarget = delegateTarget;
		aspectRatioMeasureSpecs = new AspectRatioMeasureSpecs();
	}

	public void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
		delegateTarget.requestLayout();
	}

	public AspectRatioMeasureSpecs onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// Height the full width would need, truncated; width 1600 at 16/9 gives 900.
		int widthForDesiredAspectRatio = (int) (width / aspectRatio);

		// If that height does not fit, the width is cut instead: width 1600 and height 450 give an
		// exact width of 800 and leave the height spec unchanged. A height size of 0 skips this
		// and takes the height from the width.
		if (widthForDesiredAspectRatio > height && height != 0) {
			int newWidthMeasureSpec = (int) (height * aspectRatio);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidthMeasureSpec, MeasureSpec.EXACTLY);
		} else {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthForDesiredAspectRatio, MeasureSpec.EXACTLY);
		}

		aspectRatioMeasureSpecs.setWidthMeasureSpec(widthMeasureSpec);
		aspectRatioMeasureSpecs.setHeightMeasureSpec(heightMeasureSpec);

		return aspectRatioMeasureSpecs;
	}

	public static class AspectRatioMeasureSpecs {
		int widthMeasureSpec;
		int heightMeasureSpec;

		public void setWidthMeasureSpec(int widthMeasureSpec) {
			this.widthMeasureSpec = widthMeasureSpec;
		}

		public void setHeightMeasureSpec(int heightMeasureSpec) {
			this.heightMeasureSpec = heightMeasureSpec;
		}

		public int getWidthMeasureSpec() {
			return widthMeasureSpec;
		}

		public int getHeightMeasureSpec() {
			return heightMeasureSpec;
		}
	}
}
