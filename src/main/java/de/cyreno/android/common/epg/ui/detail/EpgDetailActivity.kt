/*
 * Displays the detail page for one EPG broadcast or show: a header, a vertical list built from
 * contentAdapter, and toolbar items for sharing, casting and reminders. doLoadData asks
 * contentAdapter to load the broadcast, channel and show, and displayData then pushes the
 * adapter's title, images and list data into the views. The bannersEnabled flag follows the ad
 * config in three places: on load, on AdConfigChangedEvent (delivered only between onStart and
 * onStop), and on resume. The reminder icon comes from NotificationToolbarIconViewModel, which is
 * bound to the broadcast while the activity is started.
 */
package de.cyreno.android.common.epg.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.cyreno.android.api.models.Broadcast
import de.cyreno.android.api.models.Channel
import de.cyreno.android.api.models.Show
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.config.AdConfig
import de.cyreno.android.common.ads.config.AdConfigChangedEvent
import de.cyreno.android.common.ads.config.AdType
import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.cast.controller.onCreateCastMenu
import de.cyreno.android.common.helper.DateUtil
import de.cyreno.android.common.helper.JsonUtil
import de.cyreno.android.common.livetv.LiveStreamUtils
import de.cyreno.android.common.notification.DeviceNotificationPermission
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.NotificationPermission
import de.cyreno.android.common.notification.NotificationToolbarIconViewModel
import de.cyreno.android.common.notification.PermissionState
import de.cyreno.android.common.notification.displayNotificationsBlockedDialog
import de.cyreno.android.common.notification.reminder.BroadcastNotifiable
import de.cyreno.android.common.tracking.sendEvent
import de.cyreno.android.common.ui.activities.AppStartActivity_
import de.cyreno.android.common.ui.activities.ImageSliderHeaderActivity
import de.tv.android.tracking.event

import java8.util.concurrent.CompletableFuture

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class EpgDetailActivity : ImageSliderHeaderActivity(), NotificationPermission,
    NotificationToolbarIconViewModel.Callbacks {

    /**
     * These are lateinit, so doLoadData, displayData, createHeaderAdapter and onResume throw
     * UninitializedPropertyAccessException if they run before contentAdapter and liveStreamUtils
     * are assigned.
     */
    lateinit var contentAdapter: DataContentAdapter
    lateinit var liveStreamUtils: LiveStreamUtils

    /**
     * These are exposed as plain Java fields and are all nullable. Each consumer below checks
     * which of them are present and chooses its behaviour from that.
     */
    @JvmField
    var broadcast: Broadcast? = null
    @JvmField
    var channel: Channel? = null
    @JvmField
    var show: Show? = null

    private val notificationToolbarIconViewModel: NotificationToolbarIconViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before any getPermissionState or askForPermission call, because both
        // delegate to this lateinit helper.
        deviceNotificationPermission = DeviceNotificationPermission(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // repeatOnLifecycle runs the block each time the activity reaches STARTED and cancels it
        // on stop. The reminder binding is therefore renewed on every start, and it is skipped
        // while broadcast is null. invalidateOptionsMenu is passed in so that the view model can
        // redraw the icon.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                broadcast?.let {
                    notificationToolbarIconViewModel.bindNotifiable(
                        BroadcastNotifiable(this@EpgDetailActivity, it),
                        ::invalidateOptionsMenu
                    )
                }
            }
        }
    }

    /**
     * This becomes true after the first load finishes, whether or not the load succeeded.
     * isDataAvailable and the banner resync paths read it.
     */
    private var dataLoaded = false
    private lateinit var deviceNotificationPermission: DeviceNotificationPermission
    override fun setUpdating(updating: Boolean) = Unit
    override fun clearUi() = Unit

    lateinit var jsonUtil: JsonUtil

    /**
     * The data is always reported as current.
     */
    override fun isDataOutdated(): Boolean {
        return false
    }

    override fun createMainContentView(parent: ViewGroup): View {
        // The title stays empty until displayData sets the loaded title.
        setTitle("")

        contentListAdapter = ContentListAdapter()
        // This lets the ad-change paths write into contentListAdapter only once the adapter
        // actually exists.
        viewsReady = true

        return (layoutInflater.inflate(R.layout.activity_epg_detail_content, parent, false) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@EpgDetailActivity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            adapter = contentListAdapter
        }
    }

    private var bannersEnabled: Boolean = false

    /**
     * The banner flag is read before loading starts. whenComplete runs on both success and
     * failure, so ads are applied and dataLoaded is set in either case. The returned future
     * carries the load's own result or exception.
     */
    override fun doLoadData(): CompletableFuture<*> {
        bannersEnabled = adConfig.isEnabled(AdType.BANNER)
        return contentAdapter.setAndLoadData(broadcast, channel, show).whenComplete { _, _ ->
            contentAdapter.enableAds(bannersEnabled)

            dataLoaded = true
        }
    }

    /**
     * An update performs the same full reload as the first load.
     */
    override fun doUpdateData() = doLoadData()

    override fun displayData() {
        setTitle(contentAdapter.title)
        setImageUris(contentAdapter.images)

        contentListAdapter.setData(contentAdapter.listAdapterData)

        // The menu is rebuilt so the cast and reminder items reflect the loaded data.
        invalidateOptionsMenu()
    }

    override fun isDataAvailable() = dataLoaded

    lateinit var adConfig: AdConfig

    override fun createHeaderAdapter(): ImageSliderHeaderActivity.HeaderAdapter {
        // Live stream header only with internal live TV and a known broadcast and channel
        return if (liveStreamUtils.isInternalLiveTvEnabled && broadcast != null && channel != null) {
            LiveTvHeaderImageAdapter(this, broadcast!!, channel!!)
        } else {
            // This is the fallback header, a plain image slider sized by the imageHeaderHeight
            // dimension.
            ImageSliderHeaderActivity.HeaderAdapter(resources.getDimensionPixelSize(R.dimen.imageHeaderHeight))
        }
    }

    private lateinit var contentListAdapter: ContentListAdapter

    /**
     * This is cleared in onDestroy so that late ad events do not touch the list.
     */
    private var viewsReady = false

    override fun getPermissionState(context: Context): PermissionState {
        return deviceNotificationPermission.getPermissionState(context)
    }

    override suspend fun askForPermission(): PermissionState {
        return deviceNotificationPermission.askForPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.epg_detail_menu, menu)

        // Only show the Cast button when the icon is expected in the TV detail page
        // and the channel offers live TV
        if (resources.getBoolean(R.bool.cast_icon_tv_detail)
                && channel?.livetv == true) {
            onCreateCastMenu(this, menu, menuInflater)
        }

        // The activity is passed for several roles here: context, notification permission provider
        // and change callbacks. The view model uses the notifications repository to track reminder
        // state.
        notificationToolbarIconViewModel.onCreateOptionsMenu(
            menu,
            R.id.menu_item_reminder,
            this,
            dataRepositories.notifications,
            this,
            this
        )

        // Returning true makes the menu visible.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        notificationToolbarIconViewModel.onPrepareOptionsMenu(
            menu,
            R.id.menu_item_reminder,
            R.drawable.icon_reminder,
            R.drawable.icon_reminder_off
        ) {
            // The reminder item is offered only for broadcasts that start in the future. A null
            // broadcast or null start time yields false.
            broadcast?.starttime?.isAfterNow == true
        }
        return true
    }

    override fun onNotificationChanged(notifiable: Notifiable, notificationEnabled: Boolean) {
        // A toast appears only when a reminder is removed, while a tracking event is sent in both
        // cases.
        if (!notificationEnabled) {
            Toast.makeText(this, getString(R.string.reminder_unset), Toast.LENGTH_SHORT).show()
        }

        val properties = HashMap<String, String>()
        // The title falls back to "unknown" when there is no broadcast or it has no title.
        properties["title"] = broadcast?.title ?: "unknown"
        if (notificationEnabled) {
            sendEvent(event("show_alarm_reminder_on") { params = properties })
        } else {
            sendEvent(event("show_alarm_reminder_off") { params = properties })
        }
    }

    override fun onNotificationsBlocked() {
        displayNotificationsBlockedDialog(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            val intent = Intent(Intent.ACTION_SEND)
            // Start a fresh task, potentially in a different application
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_broadcast_subject))

            val title = contentAdapter.title
            val broadcast = broadcast
            val channel = channel
            val show = show
            // Broadcast text takes precedence and needs both broadcast and channel. Otherwise show
            // text is used, and otherwise nothing is shared.
            if (broadcast != null && channel != null) {
                // Date and time are formatted separately, using format patterns taken from
                // resources.
                val broadcastTimeMinutes = DateUtil.toLocalString(broadcast.starttime, getString(R.string.date_format_time_minutes))
                val broadcastDateShort = DateUtil.toLocalString(broadcast.starttime, getString(R.string.date_format_date))
                // The broadcast link combines the show id and the broadcast id.
                val broadcastLink = getString(R.string.link_target_broadcast, broadcast.showId, broadcast.id)
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_broadcast_text,
                        title, broadcastDateShort, broadcastTimeMinutes, channel.name, broadcastLink))
            } else if (show != null) {
                val showLink = getString(R.string.link_target_show, show.id)
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_show_text, title, showLink))
            } else {
                // Not enough data was loaded to share anything, so the item counts as
                // handled with no further actions taken.
                return true
            }

            // The plain-text type is set after the extras, just before the chooser wraps the
            // intent.
            intent.type = "text/plain"
            navigate(IntentNavigationTarget(Intent.createChooser(intent, getString(R.string.share_broadcast_title))))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    //
    //  AD Config Changes
    //

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AdConfigChangedEvent) {
        // Only banner config changes affect this page; every other ad type is ignored.
        when (event.adType) {
            AdType.BANNER -> {
                bannersEnabled = adConfig.isEnabled(AdType.BANNER)
                contentAdapter.enableAds(bannersEnabled)
                // The list is refreshed only when there is loaded data and a live adapter;
                // otherwise the next displayData picks up the flag.
                if (dataLoaded && viewsReady)
                    contentListAdapter.setData(contentAdapter.listAdapterData)
            }
            else -> {
            }
        }
    }

    //
    //  Lifecycle Methods
    //

    override fun onStart() {
        super.onStart()
        BaseApplication.EVENT_BUS.register(this)
    }

    override fun onResume() {
        super.onResume()
        // Sync the banner state with the current ad config
        if (bannersEnabled != adConfig.isEnabled(AdType.BANNER)) {
            bannersEnabled = !bannersEnabled
            contentAdapter.enableAds(bannersEnabled)
            if (dataLoaded && viewsReady)
                contentListAdapter.setData(contentAdapter.listAdapterData)
        }

        // Tracking
        val properties = HashMap<String, String>()
        // The show title comes from the broadcast when there is one, otherwise from the show. A
        // null title becomes an empty string.
        broadcast?.let {
            properties["show_title"] = it.title ?: ""
        } ?: show?.let {
            properties["show_title"] = it.title ?: ""
        }
    }

    override fun onStop() {
        // Unregistering happens before super.onStop, mirroring the registration that follows
        // super.onStart.
        BaseApplication.EVENT_BUS.unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        viewsReady = false

        super.onDestroy()
    }

    companion object {
        /**
         * The intent opens the app start activity with the "epg_detail" redirect id and carries
         * the three objects as extras, with show possibly null. NEW_TASK together with CLEAR_TASK
         * discards the existing task, so the app starts fresh from that activity.
         */
        fun getAppStartIntent(context: Context, broadcast: Broadcast,
                              channel: Channel, show: Show?): Intent {
            val intent = AppStartActivity_
                    .intent(context)
                    .redirectActivityId("epg_detail")
                    .get()
            intent.putExtra("broadcast", broadcast)
            intent.putExtra("channel", channel)
            intent.putExtra("show", show)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
