/*
 * Ad view bound to one placement ID, given either in code or through XML attributes along with a
 * shutter drawable and a loading-indicator flag. Every constructor path checks the ID with
 * FeedAd.validatePlacementId and throws IllegalArgumentException when it fails.
 */
package com.zalnenor.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zalnenor.android.min.BaseAdView;
import com.zalnenor.android.min.StringBuilders;
import com.zalnenor.android.min.StringUtil2;

public final class FeedAdView extends BaseAdView {

    private String placementId;

    public FeedAdView(Context context, String placementId) {
        super(context);
        if(!FeedAd.validatePlacementId(placementId)) {
            throw new IllegalArgumentException(StringUtil2.concat("the placement id is not valid: ", placementId));
        }
        this.placementId = placementId;
    }

    /**
     * Used when inflating from XML; the placement ID must come from the feedadPlacementId
     * attribute.
     */
    public FeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs, 0, 0);
    }

    public FeedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs, defStyleAttr, 0);
    }

    public FeedAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override  // com.zalnenor.android.min.BaseAdView
    public String getPlacementId() {
        return this.placementId;
    }

    /**
     * Attributes are resolved through the theme, so styles given by defStyleAttr or defStyleRes
     * can supply values the XML omits.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FeedAdView, defStyleAttr, defStyleRes);
        try {
            this.placementId = attributes.getString(R.styleable.FeedAdView_feedadPlacementId);
            Drawable drawable = attributes.getDrawable(R.styleable.FeedAdView_feedadShutterDrawable);
            if(drawable != null) {
                this.setShutterDrawable(drawable);
            }
            // The loading indicator is shown unless the attribute sets it to false.
            this.setShowLoadingIndicator(attributes.getBoolean(R.styleable.FeedAdView_feedadShowLoadingIndicator, true));
        }
        finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attributes.recycle();
        }
        // Validation runs after the drawable and indicator are applied, so a missing or bad ID
        // still throws from the constructor.
        if(!FeedAd.validatePlacementId(this.placementId)) {
            throw new IllegalArgumentException(StringBuilders.create("the placement id is not valid: ").append(this.placementId).toString());
        }
    }

    @Override  // com.zalnenor.android.min.BaseAdView
    public void setShutterDrawable(Drawable drawable) {
        super.setShutterDrawable(drawable);
    }
}
