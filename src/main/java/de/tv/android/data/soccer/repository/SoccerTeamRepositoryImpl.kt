/*
 * Implements SoccerTeamRepository entirely through LocalBackedItemRepository, passing on the local
 * and remote item sources and the remote context, and adds no behavior of its own.
 */
package de.tv.android.data.soccer.repository

import de.cyreno.android.api.models.SoccerTeam
import de.tv.android.data.arch.item.LocalBackedItemRepository
import de.tv.android.data.arch.item.LocalItemDataSource
import de.tv.android.data.arch.item.RemoteItemDataSource
import kotlin.coroutines.CoroutineContext

class SoccerTeamRepositoryImpl(
	localDataSource: LocalItemDataSource<SoccerTeam, String>,
	remoteDataSource: RemoteItemDataSource<SoccerTeam, String>,
	remoteContext: CoroutineContext
) : LocalBackedItemRepository<SoccerTeam, String>(localDataSource, remoteDataSource, remoteContext), SoccerTeamRepository
