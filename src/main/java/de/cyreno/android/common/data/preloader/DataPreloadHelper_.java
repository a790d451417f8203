/*
 * Builds a DataPreloadHelper with its context set and debug read from the debug boolean resource;
 * every getInstance_ call returns a new object sharing the static store.
 */
package de.cyreno.android.common.data.preloader;

import android.content.Context;

import de.cyreno.android.common.R;

public final class DataPreloadHelper_ extends DataPreloadHelper {
    private Context context_;

    private DataPreloadHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static DataPreloadHelper_ getInstance_(Context context) {
        return new DataPreloadHelper_(context);
    }

    private void init_() {
        debug = context_.getResources().getBoolean(R.bool.debug);
        context = context_;
    }
}
