/*
 * Wraps one competition as a view-type-1 list row whose identity is the competition id.
 */
package de.cyreno.android.common.soccer.myteam

import de.cyreno.android.api.models.SoccerCompetition

class CompetitionItem(val competition: SoccerCompetition) : Item {
    override val viewType: Int = 1
    override val itemId: String = competition.id.toString()
    /**
     * Only the name and the gray image are compared, so a change to any other field alone does not
     * rebind the row.
     */
    override fun areContentsTheSame(other: Item): Boolean {
        return other is CompetitionItem &&
                this.competition.competitionName == other.competition.competitionName &&
                this.competition.imageMediumPhoneGray == other.competition.imageMediumPhoneGray
    }
}
