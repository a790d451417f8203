/*
 * Dialog click listener that opens the reminders menu entry through the application's navigation,
 * whichever button was pressed.
 */
package de.cyreno.android.common.soccer.detail

import android.content.DialogInterface
import de.cyreno.android.common.R
import de.cyreno.android.common.app.BaseApplication

private class ReminderNavigationListener(private val activity: SoccerGameDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Throws ClassCastException if the application is not a BaseApplication.
        val appNav = (activity.application as BaseApplication).appNavigation
        val target = appNav.createMenuNavigationTarget(activity, R.id.navigation_item_reminders.toLong())
        // With no target for this menu id, the click does nothing.
        if(target != null) {
            appNav.navigate(activity, target)
        }
    }
}
