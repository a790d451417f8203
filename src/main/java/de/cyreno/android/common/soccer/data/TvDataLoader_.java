/*
 * Builds a TvDataLoader wired with the game links loader for the given context. Each getInstance_
 * call creates a fresh instance, and the constructor fills gameLinksLoader before returning it.
 */
package de.cyreno.android.common.soccer.data;

import android.content.Context;

import de.cyreno.android.common.soccer.data.links.GameLinksLoader_;

public final class TvDataLoader_ extends TvDataLoader {

    private Context context_;

    private TvDataLoader_(Context context) {
        context_ = context;
        init_();
    }

    public static TvDataLoader_ getInstance_(Context context) {
        return new TvDataLoader_(context);
    }

    private void init_() {
        gameLinksLoader = GameLinksLoader_.getInstance_(context_);
    }
}
