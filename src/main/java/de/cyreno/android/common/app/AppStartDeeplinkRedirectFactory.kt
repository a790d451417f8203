/*
 * Maps a deeplink id and its extras bundle to a description of the activity to open at app start,
 * or to null when no redirect applies. Three ids come from string resources read at construction,
 * and the rest are fixed literals. Most branches also require a specific extra key. Explicit
 * targets usually forward the whole bundle, while news items are parsed and handed to an intent
 * builder.
 */
package de.cyreno.android.common.app

import android.content.Context
import android.os.Bundle

import de.cyreno.android.api.models.NewsItem
import de.cyreno.android.common.R
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_
import de.cyreno.android.common.livetv.ui.livetv_player.LiveTvPlayerActivity_
import de.cyreno.android.common.soccer.competitions.CompetitionDetailActivity_
import de.cyreno.android.common.soccer.detail.SoccerGameDetailActivity_
import de.cyreno.android.common.soccer.news.NewsDetailActivity
import de.cyreno.android.common.ui.activities.DynamicActivityInfo
import de.cyreno.android.common.ui.activities.ExplicitActivityInfo
import de.cyreno.android.common.ui.activities.RedirectActivityInfo

import java.util.function.BiFunction

open class AppStartDeeplinkRedirectFactory(context: Context) : BiFunction<String, Bundle, RedirectActivityInfo?> {
    /**
     * These ids are resolved once from the given context and then compared by plain equality in
     * apply.
     */
    private val deeplinkTargetLiveStream: String = context.getString(R.string.deeplink_target_live_stream)
    private val deeplinkTargetSoccerCompetition: String = context.getString(R.string.deeplink_target_soccer_competition)
    private val deeplinkTargetSoccerGame: String = context.getString(R.string.deeplink_target_soccer_game)

    override fun apply(deeplinkId: String, extras: Bundle): RedirectActivityInfo? {
        var redirection: RedirectActivityInfo? = null
        // Branches are tested in order and the first true one wins; a matching id whose required
        // key is absent falls through, so the live stream id without selectedChannelId yields
        // null.
        when {
            deeplinkId == deeplinkTargetLiveStream && extras.containsKey("selectedChannelId") -> {
                redirection = ExplicitActivityInfo(LiveTvPlayerActivity_::class.java)
                redirection.putExtras(extras)
            }
            // epg_detail requires no key, so it redirects even with an empty bundle.
            deeplinkId == "epg_detail" -> {
                redirection = ExplicitActivityInfo(EpgDetailActivity_::class.java)
                redirection.putExtras(extras)
            }
            deeplinkId == deeplinkTargetSoccerGame && extras.containsKey("soccerGame") -> {
                redirection = ExplicitActivityInfo(SoccerGameDetailActivity_::class.java)
                redirection.putExtras(extras)
            }
            deeplinkId == deeplinkTargetSoccerCompetition && extras.containsKey("competition") -> {
                redirection = ExplicitActivityInfo(CompetitionDetailActivity_::class.java)
                redirection.putExtras(extras)
            }
            deeplinkId == "soccer_news_detail" && extras.containsKey("newsItem") -> {
                // containsKey only proves the key exists; getParcelable can still return null, for
                // example for a null value or a non-Parcelable one, and then no redirect is made.
                val newsItem: NewsItem? = extras.getParcelable("newsItem")
                if (newsItem != null) {
                    // Instead of copying extras, a lambda builds the detail intent from a supplied
                    // context and the parsed news item.
                    redirection = DynamicActivityInfo(NewsDetailActivity::class.java, { context -> NewsDetailActivity.getDetailIntent(context, newsItem) })
                }
            }
            deeplinkId == "upgrades_overview" -> {
                // Unlike the other explicit targets, no extras are forwarded here.
                redirection = ExplicitActivityInfo(IapUpgradesActivity_::class.java)
            }
        }
        return redirection
    }
}
