/*
 * Creates a new StringUtil subclass instance on every getInstance_ call and keeps the given
 * context. init_ does nothing.
 */
package de.cyreno.android.common.helper;

import android.content.Context;

public final class StringUtil_ extends StringUtil {

    private Context context;

    private StringUtil_(Context context) {
        this.context = context;
        init_();
    }

    public static StringUtil_ getInstance_(Context context) {
        return new StringUtil_(context);
    }

    private void init_() {
    }
}
