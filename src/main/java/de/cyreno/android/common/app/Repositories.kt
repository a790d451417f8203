/*
 * Declares one access point to the app's data repositories: ad tags, notifications, comments,
 * ticker messages, the acting user and soccer teams, competition teams, games and competitions,
 * supplied by the Application through RepositoryApplication.
 */
package de.cyreno.android.common.app

import de.cyreno.android.common.notification.NotificationRepository
import de.cyreno.android.common.user.ui.ActingUserRepository
import de.tv.android.data.ads.data.AdTagRepository
import de.tv.android.data.comment.CommentRepository
import de.tv.android.data.soccer.repository.SoccerCompetitionRepository
import de.tv.android.data.soccer.repository.SoccerCompetitionTeamRepository
import de.tv.android.data.soccer.repository.SoccerGameRepository
import de.tv.android.data.soccer.repository.SoccerTeamRepository

interface Repositories {
    val adTags: AdTagRepository
    val notifications: NotificationRepository
    val comments: CommentRepository
    /**
     * Ticker messages use the same CommentRepository type as comments; the implementation decides
     * whether both return one instance.
     */
    val tickerMessages: CommentRepository
    val actingUser: ActingUserRepository
    val soccerTeams: SoccerTeamRepository
    val soccerCompetitionTeams: SoccerCompetitionTeamRepository
    val soccerGames: SoccerGameRepository
    val soccerCompetitions: SoccerCompetitionRepository
}
