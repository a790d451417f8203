/*
 * Builds a new ImageUtil on every getInstance_ call and copies the given context into the parent's
 * field, which icon creation needs for Resources.
 */
package de.cyreno.android.common.helper.images;

import android.content.Context;

public final class ImageUtil_ extends ImageUtil {
    private Context applicationContext;

    private ImageUtil_(Context context) {
        this.applicationContext = context;
        init_();
    }

    public static ImageUtil_ getInstance_(Context context) {
        return new ImageUtil_(context);
    }

    private void init_() {
        context = applicationContext;
    }
}
