package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerTeam
import de.cyreno.android.kapi.CyrenoApi
import de.tv.android.data.arch.item.RemoteItemDataSource

internal class SoccerTeamRemoteItemDataSource(private val api: CyrenoApi) : RemoteItemDataSource<SoccerTeam, String> {

    /**
     * Returns the API's team for the key; a failed request throws. Nothing is cached here.
     */
    override suspend fun fetchItem(key: String): SoccerTeam = api.getSoccerTeam(key)

}
