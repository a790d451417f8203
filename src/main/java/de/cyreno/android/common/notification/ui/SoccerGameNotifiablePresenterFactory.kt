/*
 * Builds one presenter per soccer-game push notifiable by pairing each with its loaded game and
 * both teams, and exposes the result as a flow. Each notifiable's game flow is combined into a
 * list, the teams those games need are fetched concurrently, and each complete game/team set
 * becomes a presenter. Any notifiable whose game or either team fails to load is left out.
 */
package de.cyreno.android.common.notification.ui

import android.content.Context
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.epg.ui.EpgUtils
import de.cyreno.android.common.epg.ui.EpgUtils_
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.push.SoccerGamePushNotifiable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class SoccerGameNotifiablePresenterFactory(
        private val context: Context,
        private val onRemoveClickListener: (Notifiable) -> Unit
) : NotifiablePresenterFactory {

    private val epgUtils: EpgUtils = EpgUtils_.getInstance_(context)

    override fun createPresenters(notifiables: Iterable<Notifiable>): Flow<List<NotifiablePresenter>> {
        val pushNotifiables = notifiables.filterIsInstance<SoccerGamePushNotifiable>()
        // Without soccer-game notifiables, the returned flow emits a single empty list.
        if (pushNotifiables.isEmpty()) return flowOf(emptyList())

        // Combine emits only after every game flow has emitted once, then again whenever any of
        // them emits, always carrying the latest value of each.
        return combine(pushNotifiables
                .map { pushNotifiable ->
                    context.dataRepositories.soccerGames.getGame(pushNotifiable.targetId.toLong()).map { pushNotifiable to it }
                }) { items ->
                    // drop notifiables whose game could not be loaded
                    items.mapNotNull { (notifiable, result) ->
                        result.getOrNull()?.let { notifiable to it }
                    }
                }
                .map { notifiablesPairs ->
                    val teamIds = notifiablesPairs.map { listOf(it.second.teamAId, it.second.teamBId) }.flatten().distinct()
                    // Lookups run concurrently on the IO dispatcher and are repeated for every
                    // combined emission.
                    val teams = withContext(Dispatchers.IO) {
                        teamIds.map { teamId ->
                            async {
                                context.dataRepositories.soccerCompetitionTeams.getItem(teamId.toString())
                            }
                        }.awaitAll()
                    }
                            .mapNotNull { it.getOrNull() }
                            .associateBy { it.id }


                    // A game is kept only if both of its teams loaded.
                    notifiablesPairs.mapNotNull { (notifiable, game) ->
                        val teamA = teams[game.teamAId.toString()] ?: return@mapNotNull null
                        val teamB = teams[game.teamBId.toString()] ?: return@mapNotNull null

                        notifiable to GameTeamsContainer(game, teamA, teamB)
                    }
                }
                .map { it.map { (notifiable, gameContainer) -> SoccerGameNotifiablePresenter(gameContainer, notifiable, epgUtils, onRemoveClickListener) } }
    }
}
