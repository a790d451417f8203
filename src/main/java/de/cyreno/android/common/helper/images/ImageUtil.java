/*
 * Computes sizes that fit a source image into bounds while keeping its aspect ratio, and uses them
 * to build scaled bitmaps and launcher shortcut icons. On Android O and later, the icon is an
 * adaptive icon: a colour background plus a full-size transparent foreground with the image
 * centered. Earlier versions get a small rounded square in the colour with the image centered. The
 * context field, set by ImageUtil_, supplies the Resources for the BitmapDrawables.
 */
package de.cyreno.android.common.helper.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.IconCompat;

import de.cyreno.android.common.ui.util.DimensionConverter;

import java.util.Arrays;

public class ImageUtil {
    Context context;

    /**
     * Returns suitable bitmap dimension that fits into width and height.
     */
    public Size scaleInBounds(final int sourceWidth, final int sourceHeight, final int width, final int height) {
        final float ratio;
        final int newWidth;
        final int newHeight;

        // Cross-multiplying in long compares width/sourceWidth with height/sourceHeight without
        // float division or int overflow, and the smaller ratio wins. For example, 400x200 into
        // 100x100: 20000 < 40000, so the ratio is 0.25 and the result is 100x50.
        if ((long) width * sourceHeight < (long) height * sourceWidth) {
            ratio = (float) width / sourceWidth;
            newWidth = width;
            newHeight = Math.round(sourceHeight * ratio);
        } else {
            ratio = (float) height / sourceHeight;
            newWidth = Math.round(sourceWidth * ratio);
            newHeight = height;
        }

        return new Size(newWidth, newHeight);
    }

    public Bitmap scaleInBounds(final Bitmap source, final int width, final int height) {
        final Size size = scaleInBounds(source.getWidth(), source.getHeight(), width, height);
        // Filtering is always on here, which smooths both up- and downscaling.
        return Bitmap.createScaledBitmap(source, size.width, size.height, true);
    }

    public Bitmap scaleInBounds(final Bitmap source, final int bound) {
        return scaleInBounds(source, bound, bound);
    }

    public IconCompat createShortcutIcon(@ColorInt final int backgroundColor, @NonNull Bitmap source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AdaptiveIconDrawable only exists from API level O.
            return createAdaptiveShortcutIcon(backgroundColor, source);
        } else {
            return createFallbackShortcutIcon(backgroundColor, source);
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private IconCompat createAdaptiveShortcutIcon(@ColorInt final int backgroundColor, final Bitmap source) {
        // The icon is the full 108dp adaptive size, while the image is scaled to fit 42dp so it
        // sits near the center, away from the part a launcher mask may crop.
        final int iconSize = DimensionConverter.dpToPx(108);
        final int imageSize = DimensionConverter.dpToPx(42);

        final ColorDrawable backgroundLayer = new ColorDrawable(backgroundColor);

        // This transparent shape gives the foreground layer a full-icon intrinsic size, and the
        // bitmap layer is centered within it by gravity.
        final ShapeDrawable foregroundShape = new ShapeDrawable(new RectShape());
        foregroundShape.getPaint().setColor(Color.TRANSPARENT);
        foregroundShape.setIntrinsicWidth(iconSize);
        foregroundShape.setIntrinsicHeight(iconSize);

        final BitmapDrawable foregroundBitmap = new BitmapDrawable(context.getResources(), scaleInBounds(source, imageSize));
        foregroundBitmap.setGravity(Gravity.CENTER);

        final LayerDrawable foregroundLayer = new LayerDrawable(new Drawable[]{foregroundShape, foregroundBitmap});

        final AdaptiveIconDrawable adaptiveIcon = new AdaptiveIconDrawable(backgroundLayer, foregroundLayer);

        // The drawable is rendered into a bitmap and wrapped as an adaptive bitmap, so the
        // launcher applies its own mask to it.
        final Bitmap finalBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(finalBitmap);
        adaptiveIcon.setBounds(0, 0, iconSize, iconSize);
        adaptiveIcon.draw(canvas);
        return IconCompat.createWithAdaptiveBitmap(finalBitmap);
    }

    private IconCompat createFallbackShortcutIcon(@ColorInt final int backgroundColor, final Bitmap source) {
        final int iconSize = DimensionConverter.dpToPx(48);
        final int imageSize = DimensionConverter.dpToPx(32);
        final int cornerRadius = DimensionConverter.dpToPx(8);
        // RoundRectShape takes eight radii, an x and y pair for each corner, so all corners get
        // 8dp.
        final float[] corners = new float[8];
        Arrays.fill(corners, cornerRadius);

        final ShapeDrawable backgroundLayer = new ShapeDrawable(new RoundRectShape(corners, null, null));
        backgroundLayer.setIntrinsicWidth(iconSize);
        backgroundLayer.setIntrinsicHeight(iconSize);
        backgroundLayer.getPaint().setColor(backgroundColor);

        final BitmapDrawable foregroundLayer = new BitmapDrawable(context.getResources(), scaleInBounds(source, imageSize));
        foregroundLayer.setGravity(Gravity.CENTER);

        final LayerDrawable layeredDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, foregroundLayer});
        final Bitmap finalBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(finalBitmap);
        layeredDrawable.setBounds(0, 0, iconSize, iconSize);
        layeredDrawable.draw(canvas);
        return IconCompat.createWithBitmap(finalBitmap);
    }

    public Bitmap scale(final Bitmap source, final float ratio) {
        // Filtering is used only when enlarging. For example, ratio 0.5 on 100x60 gives an
        // unfiltered 50x30.
        return Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * ratio), Math.round(source.getHeight() * ratio), ratio > 1);
    }

    public static class Size {
        final public int width;
        final public int height;

        public Size(final int width, final int height) {
            this.width = width;
            this.height = height;
        }
    }
}
