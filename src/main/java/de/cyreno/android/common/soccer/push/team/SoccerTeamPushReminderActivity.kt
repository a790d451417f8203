/*
 * Shows the soccer team push reminders as a screen built on the generic notification overview. The
 * hint arrow is switched on before base creation, then pointed at the add-reminders menu item once
 * the toolbar lays it out. Choosing that item opens the team push overview screen, and removals
 * reported by the single presenter factory are passed to onNotifiableRemoved.
 */
package de.cyreno.android.common.soccer.push.team

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.notification.ui.NotifiablePresenterFactory
import de.cyreno.android.common.notification.ui.NotificationOverviewActivity
import de.cyreno.android.common.notification.ui.SoccerTeamNotifiablePresenterFactory
import org.androidannotations.annotations.EActivity

@EActivity
open class SoccerTeamPushReminderActivity : NotificationOverviewActivity() {
    private var didAddArrowTarget = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already on while the base class creates the
        // screen.
        setHintArrowEnabled(true)
        super.onCreate(savedInstanceState)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.title_soccer_team_push)

        // The menu item view only exists after layout, so attach the hint arrow to it once it appears
        toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Until the menu item exists, this listener keeps running on every layout pass and
                // retries.
                if (didAddArrowTarget) return
                findViewById<View>(R.id.menu_item_soccer_add_reminders)?.let{
                    layout.arrowView.setTargetView(it)
                    didAddArrowTarget = true
                    // Removed once the target is set, so later layout passes no longer run this
                    // lookup.
                    toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun getContentView(container: ViewGroup): View {
        val root = super.getContentView(container)
        // Overrides the base empty-state text after the base view has been built.
        layout.empty.setText(R.string.soccer_team_push_empty)

        return root
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Reminder items are added after the base menu items; returning true keeps the menu shown.
        menuInflater.inflate(R.menu.soccer_reminder_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_soccer_add_reminders -> {
                navigate(IntentNavigationTarget(SoccerTeamPushOverviewActivity_.intent(this).get()))
                return true
            }
        }
        // Any other item id goes to the base class handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The lambda passes each notifiable the factory reports as removed to onNotifiableRemoved.
     */
    override fun createPresenterFactories(): Array<NotifiablePresenterFactory> =
        arrayOf(SoccerTeamNotifiablePresenterFactory(this, {onNotifiableRemoved(it)}))
}
