/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the placement views: shows the shutter drawable while no ad plays. With no ad ever
 * filled, that is all it shows.
 */
public abstract class BaseAdView extends FrameLayout {

    private boolean showLoadingIndicator = true;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract String getPlacementId();

    public void setShutterDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    public void setShowLoadingIndicator(boolean showLoadingIndicator) {
        this.showLoadingIndicator = showLoadingIndicator;
    }
}
