/*
 * Shows one soccer game as a tabbed screen: a score header for both teams above pages that come
 * from a list of ContentPage objects, which the tab adapter queries for count, titles and
 * fragments. The game and both teams are read lazily from Parcelable intent extras written by
 * addIntentExtras, and they seed the view model factory. While the activity is started, coroutines
 * collect game and TV data and bind the push notifiables, and the collected state reaches the
 * share and cast menu items through invalidateOptionsMenu. Comment creation is handed to a
 * presenter built in setupTabs, and turning a team push off first waits on a confirmation dialog.
 */
package de.cyreno.android.common.soccer.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import de.cyreno.android.api.models.Comment
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.api.models.SoccerTeam
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.cast.controller.onCreateCastMenu
import de.cyreno.android.common.comments.data.NewComment
import de.cyreno.android.common.comments.user.CommentCreationPresenter
import de.cyreno.android.common.comments.user.CommentCreationPresenterDelegate
import de.cyreno.android.common.comments.user.UserCommentStreamFragment
import de.cyreno.android.common.databinding.SoccerTeamScoreBinding
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer
import de.cyreno.android.common.notification.DeviceNotificationPermission
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.NotificationPermission
import de.cyreno.android.common.notification.NotificationToolbarIconViewModel
import de.cyreno.android.common.notification.PermissionState
import de.cyreno.android.common.notification.displayNotificationsBlockedDialog
import de.cyreno.android.common.notification.push.SoccerTeamPushNotifiable
import de.cyreno.android.common.soccer.news.NewsFragment_
import de.cyreno.android.common.soccer.team.SoccerTeamDetailActivity_
import de.cyreno.android.common.soccer.ticker.SoccerTickerFragment
import de.cyreno.android.common.soccer.ui.SoccerTabbedHeaderActivity
import de.cyreno.android.common.tracking.createScreenViewEvent
import de.cyreno.android.common.tracking.sendEvent
import de.cyreno.android.common.user.ActingUser
import de.tv.android.tracking.TrackingEvent
import java8.util.function.Consumer
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OptionsMenu

/**
 * getIntent builds its Intent for SoccerGameDetailActivity_, so start this screen through the
 * companion functions rather than with this class directly.
 */
@EActivity
@OptionsMenu(R.menu.soccer_game_detail_menu)
open class SoccerGameDetailActivity : SoccerTabbedHeaderActivity(), CommentCreationPresenter,
        OnSoccerDetailItemClickedListener, NotificationPermission, NotificationToolbarIconViewModel.Callbacks {

    @Inject lateinit var actingUser: ActingUser

    /**
     * The !! operators throw if the extras or the key are missing, so every launch must go through
     * addIntentExtras, whose keys match these three readers.
     */
    internal val game: SoccerGame by lazy { intent.extras!!.getParcelable<SoccerGame>("soccerGame")!! }

    internal val teamA: SoccerCompetitionTeam by lazy { intent.extras!!.getParcelable<SoccerCompetitionTeam>("soccerTeamA")!! }

    internal val teamB: SoccerCompetitionTeam by lazy { intent.extras!!.getParcelable<SoccerCompetitionTeam>("soccerTeamB")!! }

    /**
     * Null until setHeaderView has inflated the score header.
     */
    @JvmField internal var headerBinding: SoccerTeamScoreBinding? = null

    /**
     * While this is null, or its channel is not live TV, onPrepareOptionsMenu shows no cast item.
     */
    @JvmField internal var epgData: ChannelBroadcastContainer? = null

    private lateinit var notificationPermission: DeviceNotificationPermission

    /**
     * Listener for the share item.
     */
    private var onShareClickedListener: MenuItem.OnMenuItemClickListener? = null

    /**
     * The factory runs only when no retained view model exists, and its first run forces the lazy
     * game and team reads above.
     */
    internal val viewModel: SoccerGameDetailViewModel by viewModels {
        SoccerGameDetailViewModel.Factory(application, game, teamA, teamB)
    }

    internal val notificationToolbarIconViewModel: NotificationToolbarIconViewModel by viewModels()

    /**
     * The order of this list sets the tab positions, and onShowAllNewsSelected relies on the news
     * page being at index 1.
     */
    private val contentPages = ArrayList<ContentPage>()
    private lateinit var creationPresenter: CommentCreationPresenterDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationPermission = DeviceNotificationPermission(this)

        // repeatOnLifecycle cancels the block on stop and starts it again on each start, so
        // collection only runs while the screen is visible.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new game value fills the header and rebuilds the share listener, so the
                // text shown reflects the latest score and state (createTask1). Cast availability
                // depends on epgData in onPrepareOptionsMenu, so every TV data update forces the
                // menu to be prepared again (createTask3).
                startCreateTasks(this@SoccerGameDetailActivity)
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // Same pattern as in onCreate, so the notifiables are bound again after every restart.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindNotifiables()
            }
        }
    }

    override fun setHeaderView(headerContainer: ViewGroup) {
        // attachToParent is true, so the header is added to headerContainer here, and setting
        // lifecycleOwner lets the binding observe lifecycle-aware data.
        SoccerTeamScoreBinding.inflate(layoutInflater, headerContainer, true)
                .run {
                    lifecycleOwner = this@SoccerGameDetailActivity
                    setOnTeamClickListener { onHeaderTeamClicked(it) }
                    executePendingBindings()

                    headerBinding = this
                }
    }

    override fun setupTabs() {
        // Clearing first keeps a repeated call from adding each page twice.
        contentPages.clear()
        contentPages.add(OverviewPage())
        contentPages.add(NewsPage())
        // With both tickers the tabs are overview 0, news 1, live 2, conference 3, comments 4;
        // with neither ticker, comments sits at index 2.
        if (viewModel.hasLiveTicker) contentPages.add(LiveTickerPage())
        if (viewModel.hasConferenceTicker) contentPages.add(ConferenceTickerPage())
        contentPages.add(CommentsPage())

        // creationPresenter is lateinit, and onStart and the comment delegates use it, so this
        // must have run before either is called.
        creationPresenter = CommentCreationPresenterDelegate(viewModel.showId, root, actingUser)

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The comment input is shown only while the comments page is selected and hidden
                // on every other page.
                creationPresenter.showCommentCreationUI(contentPages[position] is CommentsPage)
                trackContentPage(position)
            }
        })

        // The page list and the page listener are in place before the superclass setup runs.
        super.setupTabs()
    }

    // ==================
    // == CREATE TASKS ==
    // ==================

    // The collectors started by startCreateTasks while the activity is started.

    internal suspend fun createTask1() = observeGame()

    internal suspend fun createTask2() = observeTeamA()

    internal suspend fun createTask3() = observeTvData()

    internal suspend fun createTask4() = collectGameTitle()

    override fun onStart() {
        super.onStart()
        creationPresenter.onStart()
        // Tracking here as well as in onPageSelected counts an impression each time the screen
        // returns to view, not only when the tab changes.
        trackContentPage(viewPager.currentItem)
    }

    override fun onStop() {
        super.onStop()
        creationPresenter.onStop()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        var handled = super.onPrepareOptionsMenu(menu)
        // Both the resource flag and a live-TV channel are needed, and a null epgData makes
        // livetvGame false.
        if (resources.getBoolean(R.bool.cast_icon_soccer_live_tv)) {
            val livetvGame = epgData?.channel?.livetv == true
            if (livetvGame) {
                onCreateCastMenu(this, menu, menuInflater)
                handled = true
            }
        }
        // The lambda is true while the game is running or its start time is still ahead, and false
        // once the game is over.
        notificationToolbarIconViewModel.onPrepareOptionsMenu(menu, R.id.menu_item_push, R.drawable.ic_soccer_push_enabled,
            R.drawable.ic_soccer_push_disabled
        ) { game.isRunning || game.starttime.isAfterNow }
        return handled
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val handled = super.onCreateOptionsMenu(menu)
        notificationToolbarIconViewModel.onCreateOptionsMenu(menu, R.id.menu_item_push, this, dataRepositories.notifications, this, this)
        // Before setupShareDialog has run the listener is null, so the share item does nothing
        // until the next menu rebuild.
        menu?.findItem(R.id.menu_item_share)?.setOnMenuItemClickListener(onShareClickedListener)
        return handled
    }

    // ==============
    // == COMMENTS ==
    // ==============

    override fun showCommentCreationUI(visible: Boolean) = creationPresenter.showCommentCreationUI(visible)
    override fun onCreateCommentResult(createdComment: NewComment?, error: Throwable?) = creationPresenter.onCreateCommentResult(createdComment, error)
    override fun setOnNewCommentListener(newCommentListener: Consumer<NewComment>?) = creationPresenter.setOnNewCommentListener(newCommentListener)
    override fun prepareCommentCreationUI(replyTarget: Comment?) = creationPresenter.prepareCommentCreationUI(replyTarget)

    // ==============
    // == PAGES ==
    // ==============

    private fun trackContentPage(position: Int) {
        // A null event means that page is not tracked at all.
        val event = contentPages[position].createScreenImpressionEvent()
            ?: return
        sendEvent(event)
    }

    private interface ContentPage {
        val title: String
        fun createFragment(): Fragment

        fun createScreenImpressionEvent(): TrackingEvent?
    }

    private inner class OverviewPage : ContentPage {
        override val title: String
            get() = getString(R.string.title_soccer_game_overview)

        override fun createFragment(): Fragment {
            return SoccerGameDetailOverviewFragment.create(game, teamA, teamB)
        }

        /**
         * The event names SoccerGameDetailOverviewFragment_, even though the fragment itself comes
         * from SoccerGameDetailOverviewFragment.create.
         */
        override fun createScreenImpressionEvent() = createScreenViewEvent(SoccerGameDetailOverviewFragment_::class.java)
    }

    private inner class NewsPage : ContentPage {
        override val title: String
            get() = getString(R.string.title_news_video)

        override fun createFragment(): Fragment {
            return NewsFragment_.builder()
                    .game(game)
                    .build()
        }

        override fun createScreenImpressionEvent() = createScreenViewEvent(NewsFragment_::class.java)
    }

    private inner class LiveTickerPage : ContentPage {
        override val title: String
            get() = getString(R.string.title_soccer_game_ticker)

        override fun createFragment(): Fragment {
            return SoccerTickerFragment.create(game, teamA, teamB)
        }

        /**
         * Both ticker pages report SoccerTickerFragment, so their impressions carry the same
         * screen class.
         */
        override fun createScreenImpressionEvent() = createScreenViewEvent(SoccerTickerFragment::class.java)
    }

    private inner class ConferenceTickerPage : ContentPage {
        override val title: String
            get() = getString(R.string.title_soccer_game_conference_ticker)

        override fun createFragment(): Fragment {
            // Apart from its title, this page differs from the live ticker only in the trailing
            // true argument.
            return SoccerTickerFragment.create(game, teamA, teamB, true)
        }

        override fun createScreenImpressionEvent() = createScreenViewEvent(SoccerTickerFragment::class.java)
    }

    private inner class CommentsPage : ContentPage {
        override val title: String
            get() = getString(R.string.title_soccer_game_comments)

        override fun createFragment(): Fragment {
            // The stream is keyed by game.showId, while the comment presenter uses
            // viewModel.showId.
            return UserCommentStreamFragment.create(game.showId)
        }

        override fun createScreenImpressionEvent() = createScreenViewEvent(UserCommentStreamFragment::class.java)
    }

    override fun getPageCount(): Int = contentPages.size

    override fun getPageTitle(position: Int): CharSequence {
        return contentPages[position].title
    }

    /**
     * Each call builds a new fragment instance from the page at that position.
     */
    override fun getPageFragment(position: Int): Fragment = contentPages[position].createFragment()

    /**
     * Enables the share option in the toolbar. Redirects the icon click to a share chooser.
     */
    internal fun setupShareDialog(game: SoccerGame) {
        // The message is built at click time from the game passed in and the intent's teams, so
        // each new game value needs a new call to show current scores.
        onShareClickedListener = MenuItem.OnMenuItemClickListener {
            val appPageUrl = getString(R.string.link_target_soccer_game)

            val message: String
            // A running game still gets the prematch text, because the final score is not known
            // yet.
            if (game.isRunning || game.starttime.isAfterNow) {
                // Prematch
                message = getString(R.string.soccer_game_share_text_future, teamA.name, teamB.name, appPageUrl)
            } else {
                // Post game
                var winnerScore = game.teamAScore
                var loserScore = game.teamBScore

                // For example, 2:2 takes the draw text with teamA named first.
                if (winnerScore == loserScore) {
                    // Draw
                    message = getString(R.string.soccer_game_share_text_draw,
                            teamA.name, teamB.name, winnerScore, loserScore, appPageUrl)
                } else {
                    // Winner
                    val winner: SoccerCompetitionTeam
                    val loser: SoccerCompetitionTeam
                    // For example, teamA 1 and teamB 3 takes the else branch: teamB becomes the
                    // winner and the swap makes winnerScore 3 and loserScore 1, so the text always
                    // shows the winner's score first.
                    if (winnerScore > loserScore) {
                        winner = teamA
                        loser = teamB
                    } else {
                        winner = teamB
                        loser = teamA

                        val s = winnerScore
                        winnerScore = loserScore
                        loserScore = s
                    }
                    message = getString(R.string.soccer_game_share_text_winner,
                            winner.name, loser.name, winnerScore, loserScore, appPageUrl)
                }
            }

            // The chooser wraps the plain-text send intent so the user picks the target app each
            // time.
            navigate(IntentNavigationTarget(Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
            }.let { Intent.createChooser(it, getString(R.string.lbl_share)) }))
            // Returning true marks the click as consumed.
            true
        }
        // This rebuilds the menu, so onCreateOptionsMenu attaches the new listener to the share
        // item.
        invalidateOptionsMenu()
    }

    private fun onHeaderTeamClicked(team: SoccerCompetitionTeam) {
        // Only link to the team info if there is some to show
        if (TextUtils.isEmpty(team.imageMediumPhone) && TextUtils.isEmpty(team.group))
            return

        navigate(IntentNavigationTarget(SoccerTeamDetailActivity_.intent(this).team(SoccerTeam(team)).get()))
    }

    override fun onShowAllNewsSelected() {
        if (viewPager?.adapter != null) {
            // Index 1 is the news page in every list setupTabs builds, and the adapter check skips
            // the call before the tabs exist.
            viewPager?.setCurrentItem(1, true)
        }
    }

    // ===================
    // == NOTIFICATIONS ==
    // ===================

    override fun getPermissionState(context: Context): PermissionState = notificationPermission.getPermissionState(context)

    override suspend fun askForPermission(): PermissionState = notificationPermission.askForPermission()

    override fun onNotificationChanged(notifiable: Notifiable, notificationEnabled: Boolean) {
        // The toast confirms the new state: one text when push was enabled and another when it was
        // disabled.
        Toast.makeText(this, getString(if (notificationEnabled) R.string.soccer_game_push_set else R.string.soccer_game_push_unset), Toast.LENGTH_LONG)
            .show()
    }

    override fun onNotificationsBlocked() {
        displayNotificationsBlockedDialog(this)
    }

    override suspend fun preSetNotificationPredicate(notifiable: Notifiable, targetEnabledState: Boolean): Boolean {
        // Only disabling a team push asks the user, and every other change goes ahead at once with
        // true.
        if (!targetEnabledState && notifiable is SoccerTeamPushNotifiable) {
            // Any targetId that is not teamA's falls back to teamB's name.
            val teamName = if (notifiable.targetId == teamA.teamId) teamA.name else teamB.name
            return suspendCancellableCoroutine { cont ->
                with (AlertDialog.Builder(this)) {
                    setTitle(R.string.title_soccer_team_push)
                    setMessage(getString(R.string.soccer_team_push_dialog_message_one_team, teamName))
                    setPositiveButton(R.string.soccer_team_push_dialog_action, SoccerTeamPushClickListener(this@SoccerGameDetailActivity))
                    setNegativeButton(R.string.generic_abort, null)
                    // Both buttons close the dialog, so every exit resumes with false, and the
                    // positive choice acts only through SoccerTeamPushClickListener.
                    setOnDismissListener { cont.resume(false) }
                }.show().also { d ->
                    cont.invokeOnCancellation { d.dismiss() }
                }
            }
        }
        return true
    }

    companion object {

        /**
         * Starts from SoccerGameDetailActivity_'s intent builder and adds the three extras the
         * lazy properties require.
         */
        fun getIntent(context: Context, game: SoccerGame, teamA: SoccerCompetitionTeam, teamB: SoccerCompetitionTeam): Intent {
            return SoccerGameDetailActivity_.intent(context)
                    .get()
                    .apply { addIntentExtras(this, game, teamA, teamB) }
        }

        /**
         * The key strings must stay identical to those read by game, teamA and teamB, or those
         * reads throw.
         */
        fun addIntentExtras(intent: Intent, game: SoccerGame, teamA: SoccerCompetitionTeam, teamB: SoccerCompetitionTeam): Intent {
            return intent
                .putExtra("soccerGame", game)
                .putExtra("soccerTeamA", teamA)
                .putExtra("soccerTeamB", teamB)
        }
    }
}
