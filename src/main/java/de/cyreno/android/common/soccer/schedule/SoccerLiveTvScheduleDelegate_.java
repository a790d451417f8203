/*
 * Builds a live-TV schedule delegate bound to a context. It reads two banner and footer flags from
 * resources, then fills the loader and settings fields from their own factories. Only after all of
 * that does it run setupFlags.
 */
package de.cyreno.android.common.soccer.schedule;

import android.content.Context;
import android.content.res.Resources;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.AppSettings_;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.soccer.data.GameStreamDataLoader_;
import de.cyreno.android.common.soccer.data.competition.CompetitionsLoader_;

public final class SoccerLiveTvScheduleDelegate_
    extends SoccerLiveTvScheduleDelegate
{

    private Context context_;

    private SoccerLiveTvScheduleDelegate_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call constructs a new delegate; no instance is shared between callers.
     */
    public static SoccerLiveTvScheduleDelegate_ getInstance_(Context context) {
        return new SoccerLiveTvScheduleDelegate_(context);
    }

    private void init_() {
        Resources resources_ = context_.getResources();
        allowSoccerChampionshipConversionBanner = resources_.getBoolean(R.bool.allow_soccer_championship_conversion_banner);
        allowSoccerChampionshipConversionFooter = resources_.getBoolean(R.bool.allow_soccer_championship_conversion_footer);
        dataLoader = GameStreamDataLoader_.getInstance_(context_);
        competitionsLoader = CompetitionsLoader_.getInstance_(context_);
        broadcastsLoader = BroadcastsLoader_.getInstance_(context_);
        channelsLoader = ChannelsLoader_.getInstance_(context_);
        appSettings = AppSettings_.getInstance_(context_);
        // The context is assigned after the loaders, and setupFlags is called last, once every
        // field above is set.
        context = context_;
        setupFlags();
    }

}
