/*
 * Frame layout that caps its measured width at the cfMaxWidth attribute, resolved to pixels. The
 * constructors read the limit once, and onMeasure shrinks the width spec's size while keeping its
 * mode, so children are laid out within the narrower width.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.cyreno.android.common.R;

public class MaxWidthFrameLayout extends FrameLayout {
    
    /**
     * Stays zero, meaning no cap, when built without attributes; nothing changes it afterwards.
     */
    private int maxWidth = 0;
    
    
    public MaxWidthFrameLayout(final Context context) {
        super(context);
    }
    
    public MaxWidthFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }
    
    public MaxWidthFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
    }
    
    private void readAttrs(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxWidthFrameLayout, 0, 0);
        try {
            maxWidth = a.getDimensionPixelSize(R.styleable.MaxWidthFrameLayout_cfMaxWidth, Integer.MAX_VALUE);
        } finally {
            a.recycle();
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
        final int currentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A missing attribute yields Integer.MAX_VALUE, which this test never accepts, so the
        // width spec passes through unchanged.
        if (maxWidth > 0 && maxWidth < currentWidth) {
            final int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
