package de.cyreno.android.common.notification.ui

import android.content.Context
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.push.SoccerTeamPushNotifiable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The factory for getting notifiable presenters for displaying soccer-team-related reminder settings.
 */
class SoccerTeamNotifiablePresenterFactory(
        private val context: Context,
        internal val onRemoveClickListener: (Notifiable) -> Unit
) : NotifiablePresenterFactory {

    /**
     * Retrieve the presenters for soccer-team-related notifiables.
     *
     * @param notifiables The collection of notifiables, containing all types of notifiable objects, but only a few of them saved for soccer-teams.
     * @return A Flow, which emits a collection of the presenters related to the soccer-teams within the given collection of notifiables (if any)
     */
    override fun createPresenters(notifiables: Iterable<Notifiable>): Flow<List<NotifiablePresenter>> {
        // Other notifiable types are ignored; this factory only handles soccer teams.
        val soccerTeamNotifiables = notifiables.filterIsInstance<SoccerTeamPushNotifiable>()
        // combine over an empty list emits nothing, so without this the caller would never get an
        // empty result.
        if(soccerTeamNotifiables.isEmpty())
            // early exit if no soccer-team notifiables exist
            return flowOf(emptyList())

        // Each team lookup is paired with its notifiable so the presenter can be built from the
        // matching result.
        val combined = soccerTeamNotifiables
                .map { notifiable -> context.dataRepositories.soccerTeams.getItem(notifiable.targetId).map { notifiable to it } }

        // combine all soccer-teams to one, and only emit the combined list, when all teams got emitted
        return combine(combined) { teams -> teams
                // convert all successful requests to notifiable presenters
                .mapNotNull { (notifiable, result) ->
                    result.getOrNull()?.let { team ->
                        SoccerTeamNotifiablePresenter(notifiable, team, onRemoveClickListener)
                    }
                }
        }
    }
}
