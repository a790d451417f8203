/*
 * Remote source that fetches all soccer competitions from the API on each call.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.kapi.CyrenoApi
import de.tv.android.data.arch.list.RemoteListDataSource

class SoccerCompetitionRemoteListDataSource(private val api: CyrenoApi) :
    RemoteListDataSource<SoccerCompetition> {
    override suspend fun fetch() = api.getSoccerCompetitions()
}
