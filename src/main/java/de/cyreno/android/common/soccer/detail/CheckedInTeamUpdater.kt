/*
 * Stores a team id in the fragment's checkedInTeamId holder through its set method.
 */
package de.cyreno.android.common.soccer.detail

internal fun SoccerGameDetailOverviewFragment.updateCheckedInTeam(teamId: Int) {
    this.checkedInTeamId.set(teamId)
}
