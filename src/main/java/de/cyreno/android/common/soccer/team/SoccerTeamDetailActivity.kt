/*
 * Shows one soccer team as a three-page tabbed screen (overview, news and comments) under a header
 * bound to the team, with toolbar actions for the "my team" choice and for the team's push
 * notifications. `team` must be assigned before the base class builds the header, toolbar and
 * tabs. `setupTabs` creates the comment delegate that the page listener, `onStart`, `onStop` and
 * the comment presenter methods all forward to. While the screen is started, two event buses and
 * the notification view model redraw the options menu, and permission queries are forwarded to a
 * device permission helper created in `onCreate`.
 */
package de.cyreno.android.common.soccer.team

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager

import de.cyreno.android.api.models.Comment
import de.cyreno.android.api.models.SoccerTeam
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.comments.data.NewComment
import de.cyreno.android.common.comments.user.CommentCreationPresenter
import de.cyreno.android.common.comments.user.CommentCreationPresenterDelegate
import de.cyreno.android.common.comments.user.UserCommentStreamFragment
import de.cyreno.android.common.databinding.ItemHeaderTeamDetailBinding
import de.cyreno.android.common.notification.DeviceNotificationPermission
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.NotificationPermission
import de.cyreno.android.common.notification.NotificationToolbarIconViewModel
import de.cyreno.android.common.notification.PermissionState
import de.cyreno.android.common.notification.displayNotificationsBlockedDialog
import de.cyreno.android.common.notification.push.SoccerTeamPushNotifiable
import de.cyreno.android.common.soccer.detail.OnSoccerDetailItemClickedListener
import de.cyreno.android.common.soccer.myteam.SoccerMyTeamSelectionStandaloneActivity_
import de.cyreno.android.common.soccer.news.NewsFragment_
import de.cyreno.android.common.soccer.settings.SoccerSettings
import de.cyreno.android.common.soccer.ui.SoccerTabbedHeaderActivity
import de.cyreno.android.common.user.ActingUser

import java8.util.Objects
import java8.util.Optional
import java8.util.function.Consumer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SoccerTeamDetailActivity : SoccerTabbedHeaderActivity(), OnSoccerDetailItemClickedListener, CommentCreationPresenter, NotificationPermission, NotificationToolbarIconViewModel.Callbacks {
	companion object {
		private const val LOG_TAG = "SoccerTeamDetail"
	}

	/**
	 * Team shown by the header, the toolbar title, every page fragment and the push notifiable;
	 * reading it before it is assigned throws.
	 */
	lateinit var team: SoccerTeam
	/**
	 * When true, `setupTabs` opens page 1 (news) instead of page 0.
	 */
	@JvmField	var startOnNewsTab: Boolean = false

	/**
	 * Created in `setupTabs`, so `setupTabs` must run before `onStart` or any comment presenter
	 * call, or this lateinit access throws.
	 */
	private lateinit var commentCreationPresenterDelegate: CommentCreationPresenterDelegate
	/**
	 * Assigned in `onCreate`; `getPermissionState` and `askForPermission` forward to it.
	 */
	private lateinit var notificationPermission: NotificationPermission

	lateinit var actingUser: ActingUser
	lateinit var soccerSettings: SoccerSettings

	/**
	 * Obtained through `viewModels()`, so it is scoped to this activity and outlives configuration
	 * changes.
	 */
	private val notificationToolbarIconViewModel: NotificationToolbarIconViewModel by viewModels()

	protected fun validateExtras() {
		if(team == null) {
			Log.w(LOG_TAG, "validateExtras: main team extra is null")
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		notificationPermission = DeviceNotificationPermission(this)
		// `repeatOnLifecycle` runs the block each time the activity reaches STARTED and cancels it
		// when the activity stops. This rebinds the team's notifiable on every start and lets the
		// view model call `invalidateOptionsMenu` to redraw the push icon.
		lifecycleScope.launchWhenCreated {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				notificationToolbarIconViewModel.bindNotifiable(
					SoccerTeamPushNotifiable(this@SoccerTeamDetailActivity, team),
					::invalidateOptionsMenu)
			}
		}
	}

	override fun setHeaderView(hc: ViewGroup) {
		val detailHeaderView = layoutInflater.inflate(R.layout.item_header_team_detail, null)
		hc.addView(detailHeaderView)
		ItemHeaderTeamDetailBinding.bind(detailHeaderView).setTeam(team)
	}

	/**
	 * Pages 0 to 2 match the positions handled in `getPageTitle` and `getPageFragment`.
	 */
	override fun getPageCount() = 3

	override fun setupToolbar() {
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		title = team.name
	}

	override fun setupTabs() {
		// Bound to the team's `showId`, the root view and the acting user.
		commentCreationPresenterDelegate = CommentCreationPresenterDelegate(team.showId, root, actingUser)
		// the comment input is only shown on the comments tab
		viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			// Position 2 is the comments page. For example, selecting page 1 passes false and
			// hides the input.
			override fun onPageSelected(position: Int) = commentCreationPresenterDelegate.showCommentCreationUI(position == 2)
		})

		super.setupTabs()
		// The listener is attached before this jump, so the switch to news reaches
		// `onPageSelected` and the comment input stays hidden.
		if(startOnNewsTab)
			viewPager.currentItem = 1
	}

	override fun getPageTitle(position: Int): CharSequence = when(position) {
		0 -> getString(R.string.title_soccer_team_overview)
		1 -> getString(R.string.title_news_video)
		2 -> getString(R.string.title_comments)
		else -> getString(R.string.title_soccer_team_overview)
	}

	/**
	 * Any position outside 0 to 2 falls back to the overview fragment, as the title does.
	 */
	override fun getPageFragment(position: Int): Fragment = when(position) {
		0 -> SoccerTeamDetailOverviewFragment_.builder().team(this@SoccerTeamDetailActivity.team).build()
		1 -> NewsFragment_.builder().team(this@SoccerTeamDetailActivity.team).build()
		2 -> UserCommentStreamFragment.create(this@SoccerTeamDetailActivity.team.showId)
		else -> SoccerTeamDetailOverviewFragment_.builder().team(this@SoccerTeamDetailActivity.team).build()
	}

	/**
	 * Switches to the news page with animation, but only when both the pager and its adapter are
	 * non-null; `map` yields empty when `getAdapter` returns null.
	 */
	override fun onShowAllNewsSelected() = Optional.ofNullable(viewPager)
		.map(ViewPager::getAdapter)
		.ifPresent { viewPager.setCurrentItem(1, true) }

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.soccer_team_detail_menu, menu)
		// The activity itself is passed for three of the arguments, together with the notification
		// repository and the push item's id.
		notificationToolbarIconViewModel.onCreateOptionsMenu(
			menu, R.id.menu_item_push,
			this, this@SoccerTeamDetailActivity.dataRepositories.notifications, this, this
		)
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		super.onPrepareOptionsMenu(menu)
		Optional.ofNullable(menu.findItem(R.id.menu_item_myteam))
			.ifPresent { item: MenuItem -> item.setIcon(if(Objects.equals(soccerSettings.myTeamId, team.id)) R.drawable.ic_my_team_chosen else R.drawable.ic_my_team_empty) }
		// The view model picks between the enabled and disabled push icons for the same item.
		notificationToolbarIconViewModel.onPrepareOptionsMenu(menu, R.id.menu_item_push, R.drawable.ic_soccer_push_enabled, R.drawable.ic_soccer_push_disabled)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if(item.itemId == R.id.menu_item_myteam) {
			// Tapping toggles the choice. Clearing the current "my team" also opens the team
			// selection screen; otherwise this team becomes "my team". Both branches consume the
			// click.
			if(team.id == soccerSettings.myTeamId) {
				soccerSettings.myTeamId = null
				navigate(IntentNavigationTarget(SoccerMyTeamSelectionStandaloneActivity_.intent(this).get()))
			} else
				soccerSettings.myTeamId = team.id
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onStart() {
		super.onStart()
		// Registered only while started, so menu updates from these buses arrive only while the
		// screen is visible.
		ActingUser.EVENT_BUS.register(this)
		SoccerSettings.EVENT_BUS.register(this)

		commentCreationPresenterDelegate.onStart()
	}

	override fun onStop() {
		super.onStop()
		ActingUser.EVENT_BUS.unregister(this)
		SoccerSettings.EVENT_BUS.unregister(this)

		commentCreationPresenterDelegate.onStop()
	}

	/**
	 * MAIN delivery keeps `invalidateOptionsMenu` on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onUserDataChanged(event: ActingUser.UserDataChangedEvent?) = invalidateOptionsMenu()

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMyTeamChanged(event: SoccerSettings.OnMyTeamChangedEvent?) = invalidateOptionsMenu()

	override fun showCommentCreationUI(visible: Boolean) = commentCreationPresenterDelegate.showCommentCreationUI(visible)
	override fun onCreateCommentResult(createdComment: NewComment?, error: Throwable?) = commentCreationPresenterDelegate.onCreateCommentResult(createdComment, error)
	override fun setOnNewCommentListener(newCommentListener: Consumer<NewComment>?) = commentCreationPresenterDelegate.setOnNewCommentListener(newCommentListener)
	override fun prepareCommentCreationUI(replyTarget: Comment?) = commentCreationPresenterDelegate.prepareCommentCreationUI(replyTarget)

	/**
	 * Confirms the new push state with a long toast that names the team.
	 */
	override fun onNotificationChanged(notifiable: Notifiable, notificationEnabled: Boolean) {
		Toast.makeText(this,
			getString(if(notificationEnabled) R.string.soccer_team_push_set else R.string.soccer_team_push_unset,
				team.name), Toast.LENGTH_LONG).show()
	}

	override fun onNotificationsBlocked() = displayNotificationsBlockedDialog(this)

	override fun getPermissionState(context: Context): PermissionState = notificationPermission.getPermissionState(context)

	/**
	 * Suspends until the permission helper returns a state.
	 */
	override suspend fun askForPermission(): PermissionState = notificationPermission.askForPermission()
}
