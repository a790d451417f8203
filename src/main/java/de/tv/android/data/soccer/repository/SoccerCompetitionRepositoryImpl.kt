package de.tv.android.data.soccer.repository

import de.cyreno.android.api.models.SoccerCompetition
import de.tv.android.data.arch.list.LocalBackedListRepository
import de.tv.android.data.arch.list.LocalListDataSource
import de.tv.android.data.arch.list.RemoteListDataSource

import kotlin.Result
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class SoccerCompetitionRepositoryImpl(
    localListDataSource: LocalListDataSource<SoccerCompetition>,
    remoteListDataSource: RemoteListDataSource<SoccerCompetition>,
    private val externalScope: CoroutineScope,
    remoteContext: CoroutineContext
) : LocalBackedListRepository<SoccerCompetition, Int>(
    localListDataSource,
    remoteListDataSource,
    SoccerCompetition::id,
    remoteContext
), SoccerCompetitionRepository {

    /**
     * One upstream load is shared by all collectors while any collects, and replay 1 hands late
     * collectors the latest result; once the last one leaves, the load stops and its result is
     * dropped, so the next collector (a retry after a failure) loads again.
     */
    private val all: Flow<Result<List<SoccerCompetition>>> =
        super.getAll().shareIn(
            externalScope,
            SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
            1)

    /**
     * Returns the same shared flow on every call rather than starting a new load.
     */
    override fun getAll(): Flow<Result<List<SoccerCompetition>>> = all
}
