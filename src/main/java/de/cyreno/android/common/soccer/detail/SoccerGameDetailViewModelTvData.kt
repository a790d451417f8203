/*
 * Builds a cold flow that emits exactly one value per collection: null when live TV is off,
 * otherwise the loaded TV data for the single game.
 */
package de.cyreno.android.common.soccer.detail

import android.app.Application

import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.epg.data.BroadcastsLoader_
import de.cyreno.android.common.epg.data.ChannelsLoader_
import de.cyreno.android.common.helper.suspendFuture
import de.cyreno.android.common.livetv.LiveStreamUtils_
import de.cyreno.android.common.soccer.data.SoccerTvData
import de.cyreno.android.common.soccer.data.TvDataLoader_

import kotlinx.coroutines.flow.flow

/** Loads the TV data for the [SoccerGame] using [BroadcastsLoader_] & [ChannelsLoader_]; emits null when live TV is disabled. */
internal fun tvDataFlow(application: Application, game: SoccerGame) = flow<SoccerTvData?> {

    if (!LiveStreamUtils_.getInstance_(application).isLiveTvEnabled()) {
        emit(null)
        // Returning here ends the flow after the null, so no loader is created or queried when
        // live TV is disabled.
        return@flow
    }

    val broadcastsLoader = BroadcastsLoader_.getInstance_(application)
    val channelsLoader = ChannelsLoader_.getInstance_(application)

    // Both adapters are set before loadTvData runs, so the load resolves broadcasts and channels
    // through these two loaders.
    val tvDataLoader = TvDataLoader_.getInstance_(application).apply {
        setBroadcastAdapter { broadcastsLoader.getSingleBroadcast(it) }
        setChannelAdapter { channelsLoader.getChannel(it) }
    }

    // The game is passed as a one-element list; the result is awaited through suspendFuture before
    // emitting.
    val tvDataToken = tvDataLoader.loadTvData(listOf(game))
    val tvData = suspendFuture(tvDataToken)

    emit(tvData)
}
