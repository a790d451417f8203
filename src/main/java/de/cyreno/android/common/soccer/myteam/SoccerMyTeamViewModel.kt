/*
 * Exposes the user's team as a Result flow that follows changes to the stored team id. For each
 * collector, myTeamId registers an event bus subscriber and emits the current settings value. It
 * then emits the id of each OnMyTeamChangedEvent and unregisters when collection ends. myTeam
 * turns each id into the repository's item flow.
 */
package de.cyreno.android.common.soccer.myteam

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import de.cyreno.android.api.models.SoccerTeam
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.soccer.settings.SoccerSettings
import de.cyreno.android.common.soccer.settings.SoccerSettings_
import de.tv.android.data.soccer.repository.SoccerTeamRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import org.greenrobot.eventbus.Subscribe

/**
 * A ViewModel that provides the user's myTeam.
 */
class SoccerMyTeamViewModel(application: Application) : AndroidViewModel(application) {

    private val soccerSettings = SoccerSettings_.getInstance_(application)
    internal val teamRepository: SoccerTeamRepository = application.dataRepositories.soccerTeams

    /**
     * Registering before sending the current value means an id posted in between is still
     * delivered rather than lost.
     */
    private val myTeamId = callbackFlow {

        val subscriber = object : Any() {
            @Subscribe
            fun onTeamIdChanged(event: SoccerSettings.OnMyTeamChangedEvent) {
                // Blocks the posting thread only while the channel buffer is full, so no change
                // event is dropped.
                trySendBlocking(event.myTeamId)
            }
        }

        SoccerSettings.EVENT_BUS.register(subscriber)
        send(soccerSettings.myTeamId)
        awaitClose { SoccerSettings.EVENT_BUS.unregister(subscriber) }
    }

    /**
     * With ids "" then "7", this emits success(null), then switches to getItem("7"), and any
     * earlier repository flow is cancelled.
     */
    val myTeam: Flow<Result<SoccerTeam?>> = myTeamId.transformLatest { teamId ->
        emitAll(if (teamId.isNullOrEmpty()) flowOf(Result.success(null)) else teamRepository.getItem(teamId))
    }
}
