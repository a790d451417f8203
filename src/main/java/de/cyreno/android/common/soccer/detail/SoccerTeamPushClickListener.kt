package de.cyreno.android.common.soccer.detail

import android.content.DialogInterface
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.soccer.push.team.SoccerTeamPushReminderActivity_

/**
 * Dialog button handler that opens the overview of the team alerts, where a team alert is switched
 * off.
 */
internal class SoccerTeamPushClickListener(private val activity: SoccerGameDetailActivity) : DialogInterface.OnClickListener {
    /**
     * The dialog and the pressed button are ignored, so any button wired to this listener opens
     * the team alerts overview.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.navigate(IntentNavigationTarget(SoccerTeamPushReminderActivity_.intent(activity).get()))
    }
}
