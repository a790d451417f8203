/*
 * Card view whose measured width is capped at a pixel limit. The limit comes from the
 * cfCardMaxWidth attribute at inflation or from setMaxWidth at runtime. onMeasure narrows the
 * incoming width spec before the card measures itself.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import de.cyreno.android.common.R;

public class MaxWidthCardView extends CardView {
    
    /**
     * Zero or less means no cap; the single-argument constructor leaves it at zero.
     */
    private int maxWidth = 0;
    
    
    public MaxWidthCardView(final Context context) {
        super(context);
    }
    
    public MaxWidthCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }
    
    public MaxWidthCardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
    }
    
    private void readAttrs(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxWidthCardView, 0, 0);
        try {
            // Without the attribute the value becomes Integer.MAX_VALUE, which never falls below a
            // real width, so no cap applies.
            maxWidth = a.getDimensionPixelSize(R.styleable.MaxWidthCardView_cfCardMaxWidth, Integer.MAX_VALUE);
        } finally {
            a.recycle();
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
        final int currentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only a smaller limit replaces the size, and the parent's mode is kept: EXACTLY 1200 with
        // a limit of 600 becomes EXACTLY 600.
        if (maxWidth > 0 && maxWidth < currentWidth) {
            final int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    public void setMaxWidth(final int maxWidthPx) {
        maxWidth = maxWidthPx;
        invalidate();
        // requestLayout is what makes the new limit reach onMeasure; invalidate alone would only
        // redraw.
        requestLayout();
    }
}
