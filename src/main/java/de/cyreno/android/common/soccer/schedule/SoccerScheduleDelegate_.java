/*
 * Creates a SoccerScheduleDelegate bound to a Context. It fills in the delegate's data loaders,
 * settings and context, and reads both allow flags from boolean resources. It then computes the
 * display flags, so the delegate is configured as soon as getInstance_ returns.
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

public final class SoccerScheduleDelegate_
extends SoccerScheduleDelegate {
    private Context context_;

    private SoccerScheduleDelegate_(Context context) {
        this.context_ = context;
        init_();
    }

    public static SoccerScheduleDelegate_ getInstance_(Context context) {
        // Each call builds a new delegate, so callers do not share one instance.
        return new SoccerScheduleDelegate_(context);
    }

    private void init_() {
        Resources resources = this.context_.getResources();
        this.allowSoccerChampionshipConversionBanner = resources.getBoolean(R.bool.allow_soccer_championship_conversion_banner);
        this.allowSoccerChampionshipConversionFooter = resources.getBoolean(R.bool.allow_soccer_championship_conversion_footer);
        this.dataLoader = GameStreamDataLoader_.getInstance_(this.context_);
        this.competitionsLoader = CompetitionsLoader_.getInstance_(this.context_);
        this.broadcastsLoader = BroadcastsLoader_.getInstance_(this.context_);
        this.channelsLoader = ChannelsLoader_.getInstance_(this.context_);
        this.appSettings = AppSettings_.getInstance_(this.context_);
        this.context = this.context_;
        // This must come last, because setupFlags reads appSettings and both allow flags, which
        // are assigned above.
        this.setupFlags();
    }
}
