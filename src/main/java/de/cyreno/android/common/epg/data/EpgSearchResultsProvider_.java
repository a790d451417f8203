/*
 * Builds an EpgSearchResultsProvider from a Context. The constructor calls init_, which assigns
 * api, channelsLoader, liveStreamUtils, debugOverrideUtil and context, all of which
 * getQueryResults and the bind code read.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;

public final class EpgSearchResultsProvider_ extends EpgSearchResultsProvider {
    private Context context_;


    private EpgSearchResultsProvider_(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * Each call constructs a new provider rather than returning a shared one.
     */
    public static EpgSearchResultsProvider_ getInstance_(Context context) {
        return new EpgSearchResultsProvider_(context);
    }


    private void init_() {
        this.api = CFApi_.getInstance_(this.context_);
        this.channelsLoader = ChannelsLoader_.getInstance_(this.context_);
        this.liveStreamUtils = LiveStreamUtils_.getInstance_(this.context_);
        this.debugOverrideUtil = DebugOverrideUtil_.getInstance_(this.context_);
        this.context = this.context_;
    }
}
