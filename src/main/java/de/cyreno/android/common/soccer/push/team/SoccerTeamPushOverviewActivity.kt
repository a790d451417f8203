/*
 * Hosts the team alerts fragment inside the coordinator layout of ToolbarActivity and passes
 * notification permission checks and requests on to a DeviceNotificationPermission. onCreate
 * creates that helper, so both permission methods rely on onCreate having run first.
 * getContentView builds a frame container laid out below the app bar and attaches a new fragment
 * only when the fragment manager has none in that container yet.
 */
package de.cyreno.android.common.soccer.push.team

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import de.cyreno.android.common.R
import de.cyreno.android.common.notification.DeviceNotificationPermission
import de.cyreno.android.common.notification.NotificationPermission
import de.cyreno.android.common.notification.PermissionState
import de.cyreno.android.common.ui.activities.ToolbarActivity
import org.androidannotations.annotations.EActivity

/**
 * Shows the [SoccerTeamPushOverviewFragment], where team alerts are switched on and off. The
 * fragment asks this activity for the notification permission.
 */
@EActivity
open class SoccerTeamPushOverviewActivity : ToolbarActivity(), NotificationPermission {

    /**
     * Set in onCreate; because it is lateinit, reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationPermission: DeviceNotificationPermission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationPermission = DeviceNotificationPermission(this)
    }

    override fun getContentView(root: ViewGroup): View {
        val container = FrameLayout(this).apply {
            // The same id is the fragment's container and the key of the lookup below, so the two
            // must stay equal.
            id = R.id.linContentWrapper
            layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // ScrollingViewBehavior places the container under the AppBarLayout and lets the
                // app bar react to its scrolling.
                behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }
        // After a recreation the fragment manager restores the fragment into the container itself.
        if (supportFragmentManager.findFragmentById(R.id.linContentWrapper) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.linContentWrapper, SoccerTeamPushOverviewFragment())
                .commit()
        }
        // The fragment transaction is committed, not executed at once, so the fragment appears in
        // this container once the transaction runs.
        return container
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.title_soccer_team_pushes)
    }

    override fun getPermissionState(context: Context): PermissionState = notificationPermission.getPermissionState(context)

    /**
     * A suspend function, so the fragment has to call it from a coroutine and gets the resulting
     * state when it returns.
     */
    override suspend fun askForPermission(): PermissionState = notificationPermission.askForPermission()
}
