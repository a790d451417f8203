/*
 * Repository contract for the soccer competition list with Int keys, adding no members.
 */
package de.tv.android.data.soccer.repository

import de.cyreno.android.api.models.SoccerCompetition
import de.tv.android.data.arch.list.ListRepository

interface SoccerCompetitionRepository : ListRepository<SoccerCompetition, Int>
