/*
 * Bridges the suspending team repository to CompletableFuture callers, so code outside coroutines
 * can fetch one competition team by its id.
 */
package de.cyreno.android.common.soccer.data.team

import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.common.helper.futurizeSuspend
import de.tv.android.data.soccer.repository.SoccerCompetitionTeamRepository
import java8.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Runs the lookup in a new scope on the IO dispatcher, and getOrThrow turns a failed Result into
 * an exception thrown inside the block.
 */
fun fetchSingleCompetitionTeam(
    competitionTeamId: String,
    repository: SoccerCompetitionTeamRepository,
): CompletableFuture<SoccerCompetitionTeam> =
    futurizeSuspend(
        block = { repository.getItem(competitionTeamId).getOrThrow() },
        scope = CoroutineScope(Dispatchers.IO),
    )
