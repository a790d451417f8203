/*
 * List entry for one competition team, with view type 2 and the competition-team id as its stable
 * id. Two entries have the same contents when their name and small phone image match.
 */
package de.cyreno.android.common.soccer.myteam

import de.cyreno.android.api.models.SoccerCompetitionTeam

internal class TeamItem(
        val competitionTeam: SoccerCompetitionTeam
) : Item {

    override val viewType: Int = 2

    override val itemId: String = competitionTeam.id

    override fun areContentsTheSame(other: Item): Boolean = other is TeamItem
            && competitionTeam.name == other.competitionTeam.name
            && competitionTeam.imageSmallPhone == other.competitionTeam.imageSmallPhone
}
