/*
 * FrameLayout held to a width-to-height ratio, 16:9 unless changed: each measure pass sends the
 * incoming specs through a delegate that turns one of them into an exact size, and the frame then
 * measures itself and its children with the result.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that forces the children to have one as dimension a specific aspect ratio.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    private AspectRatioLayoutDelegate delegate;

    public AspectRatioFrameLayout(Context context) {
        super(context);
        // Every constructor creates the delegate, so it exists before any measure pass.
        init();
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        delegate = new AspectRatioLayoutDelegate(this);
    }

    public void setAspectRatio(float aspectRatio) {
        // The delegate also requests a new layout, so the ratio applies on the next pass.
        delegate.setAspectRatio(aspectRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //noinspection SuspiciousNameCombination
        AspectRatioLayoutDelegate.AspectRatioMeasureSpecs aspectRatioMeasureSpecs = delegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(aspectRatioMeasureSpecs.getWidthMeasureSpec(), aspectRatioMeasureSpecs.getHeightMeasureSpec());
    }
}
