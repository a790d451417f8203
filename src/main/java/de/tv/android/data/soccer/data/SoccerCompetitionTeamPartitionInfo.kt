/*
 * Names a partition of competition teams by a string key.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.tv.android.data.arch.partitioned.PartitionInfo

class SoccerCompetitionTeamPartitionInfo(override val partitionKey: String) : PartitionInfo<SoccerCompetitionTeam, String> {

    /**
     * Keys the partition by the competition id as text, so an id of 42 gives "42".
     */
    constructor(soccerCompetition: SoccerCompetition) :
        this(soccerCompetition.id.toString())
}
