/*
 * Image view that paints a blurred, offset shadow of its drawable beneath the image. Attaching to
 * a window creates a RenderScript context with blur and color-matrix scripts. Each draw then
 * reuses a cached shadow bitmap or builds one: the drawable is rendered into a larger bitmap,
 * reduced to a faded alpha mask and blurred. Every invalidate drops the cache, so any change that
 * redraws the view also rebuilds the shadow.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.Matrix4f;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.renderscript.ScriptIntrinsicColorMatrix;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.util.DimensionConverter;

public class ShadowImageView extends AppCompatImageView {
    
    /**
     * Blur spread in pixels; also the margin added on every side of the shadow bitmap so the blur
     * is not cut off.
     */
    private int blurRadius;
    private int dx = 0;
    private int dy = 0;
    private float blurTransparency = 0.4f;
    
    private RenderScript rs;
    
    private ScriptIntrinsicBlur blurScript;
    private ScriptIntrinsicColorMatrix matrixScript;
    private Matrix4f shadowMatrix;
    
    /**
     * Cached shadow, cleared by invalidate and rebuilt lazily on the next draw.
     */
    @Nullable
    private Bitmap shadowBitmap = null;
    private Rect bounds = new Rect();
    
    
    public ShadowImageView(final Context context) {
        super(context);
        init(null, 0);
    }
    
    public ShadowImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }
    
    public ShadowImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }
    
    private void init(@Nullable final AttributeSet attrs, final int defStyle) {
        // Load attributes
        if (attrs == null) {
            // Views built in code get a 2 dp blur, no offset and 40 percent opacity.
            blurRadius = DimensionConverter.dpToPx(2);
            dx = 0;
            dy = 0;
            blurTransparency = 0.4f;
        } else {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ShadowImageView, defStyle, 0);
            blurRadius = a.getDimensionPixelSize(R.styleable.ShadowImageView_siv_blurRadius, DimensionConverter.dpToPx(2));
            dx = a.getDimensionPixelSize(R.styleable.ShadowImageView_siv_dx, 0);
            dy = a.getDimensionPixelSize(R.styleable.ShadowImageView_siv_dy, 0);
            blurTransparency = a.getFloat(R.styleable.ShadowImageView_siv_blurTransparency, blurTransparency);
            a.recycle();
        }
        
        if (!isInEditMode()) {
            // keeps only the alpha channel, scaled by the shadow transparency
            shadowMatrix = new Matrix4f(new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, blurTransparency });
        }
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        // The shadow is drawn first so the image from super.onDraw covers it.
        if (!isInEditMode() && canvas != null && rs != null && blurScript != null && matrixScript != null) {
            onDrawShadow(canvas, rs, blurScript, matrixScript);
        }
        super.onDraw(canvas);
    }
    
    private void onDrawShadow(final Canvas canvas, final RenderScript rs, final ScriptIntrinsicBlur blurScript, final ScriptIntrinsicColorMatrix matrixScript) {
        // A radius of zero or less disables the shadow, since no bitmap is ever generated.
        if (shadowBitmap == null && blurRadius > 0) {
            generateShadow(rs, blurScript, matrixScript);
        }
        
        if (shadowBitmap != null) {
            canvas.save();
            canvas.getClipBounds(bounds);
            
            // Widens the clip to reach the shadow: with radius 4, dx 2 and dy 3, the top moves up
            // 1, the left out 2, the right out 6 and the bottom down 7.
            bounds.top -= blurRadius - dy;
            bounds.right += blurRadius + dx;
            bounds.bottom += blurRadius + dy;
            bounds.left -= blurRadius - dx;
            // From Android O on, clipRect intersects with the current clip; earlier versions
            // replace the clip with the enlarged rectangle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipRect(bounds);
            } else {
                canvas.clipRect(bounds, Region.Op.REPLACE);
            }
            
            bounds = getDrawable().copyBounds();
            
            // The bitmap was drawn with a blurRadius margin, so shifting back by blurRadius lines
            // the shadow up with the image before the offset is applied.
            canvas.drawBitmap(shadowBitmap, bounds.left - blurRadius + dx, bounds.top - blurRadius + dy, null);
            canvas.restore();
        }
    }
    
    private void generateShadow(final RenderScript rs, final ScriptIntrinsicBlur blurScript, final ScriptIntrinsicColorMatrix matrixScript) {
        if (getDrawable() != null) {
            shadowBitmap = getShadowBitmap(getBitmapFromDrawable(), rs, blurScript, matrixScript);
        }
    }
    
    private Bitmap getBitmapFromDrawable() {
        final Drawable drawable = getDrawable();
        
        int bitmapWidth = getWidth() + blurRadius * 2;
        int bitmapheight = getHeight() + blurRadius * 2;
        
        final Bitmap bitmap;
        // Bitmap.createBitmap rejects a zero or negative size, so such a size falls back to a 1 by
        // 1 bitmap.
        if (bitmapWidth > 0 && bitmapheight > 0) {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapheight, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        
        final Canvas canvas = new Canvas(bitmap);
        final Matrix matrix = getImageMatrix();
        
        // Repeats ImageView's own drawing, padding then image matrix, plus the blurRadius margin,
        // so the drawable lands where it appears on screen.
        canvas.translate(getPaddingLeft() + blurRadius, getPaddingTop() + blurRadius);
        if (matrix != null) {
            canvas.concat(matrix);
        }
        
        drawable.draw(canvas);
        return bitmap;
    }
    
    private Bitmap getShadowBitmap(final Bitmap bitmap, final RenderScript rs, final ScriptIntrinsicBlur blurScript, final ScriptIntrinsicColorMatrix matrixScript) {
        final Allocation imageIn = Allocation.createFromBitmap(rs, bitmap);
        final Allocation imageOut = Allocation.createTyped(rs, imageIn.getType());
        
        matrixScript.setColorMatrix(shadowMatrix);
        // The matrix pass writes into a second allocation because the blur then reads that and
        // writes its result back into imageIn.
        matrixScript.forEach(imageIn, imageOut);
        
        blurScript.setRadius(blurRadius);
        blurScript.setInput(imageOut);
        blurScript.forEach(imageIn);
        
        // The blurred mask overwrites the source bitmap, which is returned as the shadow.
        imageIn.copyTo(bitmap);
        
        imageIn.destroy();
        imageOut.destroy();
        
        return bitmap;
    }
    
    @Override
    public void invalidate() {
        // Clearing before super.invalidate means every setter and any outside redraw request
        // rebuilds the shadow.
        shadowBitmap = null;
        super.invalidate();
    }
    
    @Override
    protected void onAttachedToWindow() {
        // Layout previews skip RenderScript, and the null scripts then make onDraw draw only the
        // image.
        if (!isInEditMode()) {
            try {
                rs = RenderScript.create(getContext());
                final Element element = Element.U8_4(rs);
                blurScript = ScriptIntrinsicBlur.create(rs, element);
                matrixScript = ScriptIntrinsicColorMatrix.create(rs, element);
            } catch (final Throwable t) {
                releaseRS();
            }
        }
        super.onAttachedToWindow();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        releaseRS();
        super.onDetachedFromWindow();
    }
    
    private void releaseRS() {
        if (blurScript != null) blurScript.destroy();
        if (matrixScript != null) matrixScript.destroy();
        if (rs != null) rs.destroy();
    }
    
    public void setBlurRadius(final int blurRadius) {
        this.blurRadius = blurRadius;
        invalidate();
    }
    
    public void setDx(final int dx) {
        this.dx = dx;
        invalidate();
    }
    
    public void setDy(final int dy) {
        this.dy = dy;
        invalidate();
    }
    
    public void setBlurTransparency(final float blurTransparency) {
        this.blurTransparency = blurTransparency;
        if (shadowMatrix != null) {
            // Entry (3,3), the last of the sixteen values, is the alpha-to-alpha factor that sets
            // the shadow's opacity; the matrix exists only outside edit mode.
            shadowMatrix.set(3, 3, blurTransparency);
        }
        invalidate();
    }
}
