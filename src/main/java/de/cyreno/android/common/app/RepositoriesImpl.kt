/*
 * Each repository property wires its data sources to the single CyrenoApi client and, where the
 * repository takes one, to one shared coroutine scope. The four soccer repositories also share one
 * database. Kotlin's default `lazy` is synchronized, so each property is built once even if two
 * threads read it first at the same moment, and every later read returns that same instance. The
 * database is created only when the first soccer repository is read.
 */
package de.cyreno.android.common.app

import android.content.Context

import de.cyreno.android.common.notification.AppNotificationRepository
import de.cyreno.android.common.notification.NotificationRepository
import de.cyreno.android.common.user.ui.ActingUserRepository
import de.cyreno.android.kapi.CyrenoApi
import de.tv.android.data.ads.data.AdTagApiDataSource
import de.tv.android.data.ads.data.AdTagMemoryDataSource
import de.tv.android.data.ads.data.AdTagRepository
import de.tv.android.data.comment.CommentApiDataSource
import de.tv.android.data.comment.CommentRepository
import de.tv.android.data.database.AppDatabase
import de.tv.android.data.push.PushSubscriptionApiDataSource
import de.tv.android.data.push.PushSubscriptionRepositoryImpl
import de.tv.android.data.soccer.data.SoccerCompetitionLocalListDataSource
import de.tv.android.data.soccer.data.SoccerCompetitionRemoteListDataSource
import de.tv.android.data.soccer.data.SoccerCompetitionTeamLocalPartitionDataSource
import de.tv.android.data.soccer.data.SoccerCompetitionTeamRemotePartitionDataSource
import de.tv.android.data.soccer.data.SoccerGameApiDataSource
import de.tv.android.data.soccer.data.SoccerGameDBDataSource
import de.tv.android.data.soccer.data.SoccerTeamLocalItemDataSource
import de.tv.android.data.soccer.data.SoccerTeamRemoteItemDataSource
import de.tv.android.data.soccer.data.TickerApiDataSource
import de.tv.android.data.soccer.repository.SoccerCompetitionRepository
import de.tv.android.data.soccer.repository.SoccerCompetitionRepositoryImpl
import de.tv.android.data.soccer.repository.SoccerCompetitionTeamRepository
import de.tv.android.data.soccer.repository.SoccerCompetitionTeamRepositoryImpl
import de.tv.android.data.soccer.repository.SoccerGameRepository
import de.tv.android.data.soccer.repository.SoccerGameRepositoryImpl
import de.tv.android.data.soccer.repository.SoccerTeamRepository
import de.tv.android.data.soccer.repository.SoccerTeamRepositoryImpl
import de.tv.android.push.PushDeviceInfo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope

/**
 * The app's repositories, built on first use: soccer data kept in the app database and refreshed
 * from the API, ad tags kept in memory, comments, ticker messages and notifications.
 */
class RepositoriesImpl(context: Context, api: CyrenoApi, pushDeviceInfo: PushDeviceInfo) : Repositories {

    /**
     * Holding the application context rather than the caller's lets these long-lived repositories
     * outlive an activity that built this object.
     */
    private val applicationContext = context.applicationContext

    /**
     * Lives as long as the process; a failing job does not cancel the others.
     */
    private val dataScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Shared by the teams, competition teams, games and competitions repositories, so all their
     * DAOs come from one database instance.
     */
    private val database by lazy { AppDatabase.create(applicationContext) }

    override val adTags: AdTagRepository by lazy {
        // The API source is given dataScope for its coroutines, while the repository itself is
        // handed the IO dispatcher.
        AdTagRepository(AdTagMemoryDataSource(), AdTagApiDataSource(api, dataScope), Dispatchers.IO)
    }

    override val notifications: NotificationRepository by lazy {
        // The device id reaches the push subscription source through a lambda, so it is read from
        // pushDeviceInfo whenever the source calls it, not once here.
        AppNotificationRepository(
            applicationContext,
            dataScope,
            pushDeviceInfo,
            PushSubscriptionRepositoryImpl(PushSubscriptionApiDataSource(api) { pushDeviceInfo.getDeviceId() }, dataScope)
        )
    }

    override val comments: CommentRepository by lazy {
        // Only this comment repository is built with comment creation switched on; tickerMessages
        // below leaves that argument out.
        CommentRepository(CommentApiDataSource(api), supportsCommentCreation = true)
    }

    override val tickerMessages: CommentRepository by lazy {
        // Same CommentRepository type as comments, fed by the ticker API source, so ticker
        // messages are read through the comment interface.
        CommentRepository(TickerApiDataSource(api))
    }

    override val actingUser: ActingUserRepository by lazy { ActingUserRepository(applicationContext) }

    override val soccerTeams: SoccerTeamRepository by lazy {
        // Pairs a DAO-backed local source with an API source; unlike the competition-team and game
        // repositories, it gets neither dataScope nor an update interval.
        SoccerTeamRepositoryImpl(
            SoccerTeamLocalItemDataSource(database.teamsDao()),
            SoccerTeamRemoteItemDataSource(api),
            Dispatchers.IO
        )
    }

    override val soccerCompetitionTeams: SoccerCompetitionTeamRepository by lazy {
        // Refreshes from the API every UPDATE_INTERVAL, 60 000 ms, using dataScope for that work
        // and IO for the rest.
        SoccerCompetitionTeamRepositoryImpl(
            SoccerCompetitionTeamLocalPartitionDataSource(database.competitionTeamsDao()),
            SoccerCompetitionTeamRemotePartitionDataSource(api),
            Dispatchers.IO,
            dataScope,
            UPDATE_INTERVAL
        )
    }

    override val soccerGames: SoccerGameRepository by lazy {
        // The database source serves stored games for PARTITION_VALIDITY, 3 600 000 ms; dataScope
        // fills both scope parameters, and observed games refresh every 60 000 ms.
        SoccerGameRepositoryImpl(
            SoccerGameDBDataSource(database.gamesDao(), PARTITION_VALIDITY),
            SoccerGameApiDataSource(api),
            dataScope,
            dataScope,
            UPDATE_INTERVAL
        )
    }

    override val soccerCompetitions: SoccerCompetitionRepository by lazy {
        // Takes the scope before the dispatcher and, like soccerTeams, gets no update interval.
        SoccerCompetitionRepositoryImpl(
            SoccerCompetitionLocalListDataSource(database.competitionsDao()),
            SoccerCompetitionRemoteListDataSource(api),
            dataScope,
            Dispatchers.IO
        )
    }

    /**
     * Both values are milliseconds: TimeUnit.MINUTES.toMillis(1) yields 60 000 and
     * TimeUnit.HOURS.toMillis(1) yields 3 600 000.
     */
    private companion object {
        /**
         * How often observed soccer data is refreshed from the API.
         */
        val UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1)

        /**
         * How long stored soccer games are served without asking the API again.
         */
        val PARTITION_VALIDITY = TimeUnit.HOURS.toMillis(1)
    }
}
