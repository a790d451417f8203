/*
 * Builds Universal Image Loader display options. Each variant shares a base with disk and memory
 * caching and with the view reset before each load, then adds a fade-in or rounded-corner
 * displayer.
 */
package de.cyreno.android.common.helper;

import android.content.res.Resources;
import android.util.TypedValue;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class DisplayImageOptionsFactory {

    public DisplayImageOptions createDefault() {
        // Fades in over 250 ms when an image comes from network or disk, but not when it comes
        // from the memory cache.
        return basicOptions()
            .displayer(new FadeInBitmapDisplayer(250, true, true, false))
            .build();
    }

    /*
     * This creates "DisplayImageOptions" which create "rounded" images.
     */
    public DisplayImageOptions createRounded(int cornerRadiusInDip) {
        // The radius is converted from dp to px with the system display metrics. For example, 8 dp
        // at density 2.0 gives 16 px.
        int pixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusInDip, Resources.getSystem().getDisplayMetrics()));
        return basicOptions()
            .displayer(new RoundedBitmapDisplayer(pixels))
            .build();
    }

    public DisplayImageOptions.Builder basicOptions() {
        return new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(true);
    }
}
