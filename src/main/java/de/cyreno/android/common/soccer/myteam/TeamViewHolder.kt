/*
 * Binds one team entry of the team selection list to its row layout and passes the team to the
 * constructor's callback when that row is clicked.
 */
package de.cyreno.android.common.soccer.myteam

import android.view.ViewGroup
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.ItemMyteamSelectionTeamBinding

internal class TeamViewHolder(
        parent: ViewGroup,
        private val onTeamSelected: (team: SoccerCompetitionTeam) -> Unit
) : ItemViewHolder<TeamItem, ItemMyteamSelectionTeamBinding>(parent, R.layout.item_myteam_selection_team) {
    override fun onBind(item: TeamItem) {
        binding.setTeam(item.competitionTeam)
        // The binding hands the clicked team back, and it is passed on unchanged.
        binding.setOnTeamClicked { onTeamSelected(it) }
    }
}
