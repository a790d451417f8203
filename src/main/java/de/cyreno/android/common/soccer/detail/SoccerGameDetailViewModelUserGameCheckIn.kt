package de.cyreno.android.common.soccer.detail

import android.app.Application

import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.helper.suspendFuture
import de.cyreno.android.common.soccer.checkin.SoccerCheckinManager
import de.cyreno.android.common.soccer.checkin.SoccerCheckinManager_

import kotlinx.coroutines.flow.flow

/** Emits the team the user checked in with for the [SoccerGame], or the failure of that lookup. */
internal fun userGameCheckInFlow(application: Application, game: SoccerGame) = flow<Result<Int>> {
    val checkInManager: SoccerCheckinManager = SoccerCheckinManager_.getInstance_(application)
    // runCatching turns a failed lookup into a failed Result instead of ending the flow with an
    // exception.
    emit(runCatching {
        val userGameCheckInToken = checkInManager.getCheckinTeam(game)
        suspendFuture(userGameCheckInToken)
    })
}
