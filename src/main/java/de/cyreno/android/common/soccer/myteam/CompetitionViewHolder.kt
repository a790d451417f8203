/*
 * Inflates the competition row layout and gives the data binding the bound competition and a click
 * callback, which sends the clicked competition on to the handler supplied by the owner.
 */
package de.cyreno.android.common.soccer.myteam

import android.view.ViewGroup

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.ItemMyteamSelectionCompetitionBinding

class CompetitionViewHolder(
    parent: ViewGroup,
    private val onCompetitionClicked: (SoccerCompetition) -> Unit
) : ItemViewHolder<CompetitionItem, ItemMyteamSelectionCompetitionBinding>(
    parent, R.layout.item_myteam_selection_competition
) {
    override fun onBind(item: CompetitionItem) {
        binding.setCompetition(item.competition)
        binding.setOnCompetitionClicked { onCompetitionClicked(it) }
    }
}
