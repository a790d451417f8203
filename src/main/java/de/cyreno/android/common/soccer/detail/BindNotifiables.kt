/*
 * Registers push notifiers for this game and both teams with the toolbar icon view model, along
 * with a rule that picks one state from the pairs and a menu redraw callback.
 */
package de.cyreno.android.common.soccer.detail

import de.cyreno.android.common.notification.push.SoccerGamePushNotifiable
import de.cyreno.android.common.notification.push.SoccerTeamPushNotifiable

internal suspend fun SoccerGameDetailActivity.bindNotifiables() = notificationToolbarIconViewModel.bindNotifiable(
    listOf(
        SoccerGamePushNotifiable(this, game),
        SoccerTeamPushNotifiable(this, teamA),
        SoccerTeamPushNotifiable(this, teamB)
    ),
    // the state that sorts first wins
    { states -> states.sortedBy { it.second }[0] },
    ::invalidateOptionsMenu
)
