/*
 * Builds a TippsLoader with its api taken from the Context. Each getInstance_ call returns a new
 * loader with its own empty cache.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

public final class TippsLoader_ extends TippsLoader {
    private Context context_;

    private TippsLoader_(Context context) {
        this.context_ = context;
        init_();
    }

    public static TippsLoader_ getInstance_(Context context) {
        return new TippsLoader_(context);
    }

    private void init_() {
        this.api = CFApi_.getInstance_(this.context_);
    }
}
