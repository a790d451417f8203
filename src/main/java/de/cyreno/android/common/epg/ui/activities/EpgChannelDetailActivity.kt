/*
 * Shows one channel's broadcasts for the calendar day of the current EPG time, as a list headed by
 * the day text. Time changes arrive as EpgTimeRequest events on the EPG bus while the screen is
 * started. A time on the loaded day only scrolls the list; another day triggers a reload through
 * the data controller, whose load and display callbacks fill broadcasts and loadedDay and rebuild
 * the rows. Each row wires detail navigation and live playback, and future broadcasts also get a
 * reminder toggle backed by a collected notification state.
 */
package de.cyreno.android.common.epg.ui.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import de.cyreno.android.api.models.Broadcast
import de.cyreno.android.api.models.Channel
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.EpgChannelDetailBinding
import de.cyreno.android.common.databinding.EpgChannelDetailHeaderBinding
import de.cyreno.android.common.databinding.EpgChannelDetailItemBinding
import de.cyreno.android.common.epg.data.BroadcastsLoader
import de.cyreno.android.common.epg.ui.EpgEvents
import de.cyreno.android.common.epg.ui.EpgUtils
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_
import de.cyreno.android.common.epg.ui.fragments.EpgPickerFragment
import de.cyreno.android.common.epg.ui.views.EpgTimePickerView
import de.cyreno.android.common.livetv.LiveStreamUtils
import de.cyreno.android.common.notification.DeviceNotificationPermission
import de.cyreno.android.common.notification.NotificationState
import de.cyreno.android.common.notification.PermissionState
import de.cyreno.android.common.notification.displayNotificationsBlockedDialog
import de.cyreno.android.common.notification.reminder.BroadcastNotifiable
import de.cyreno.android.common.ui.activities.ToolbarActivity
import de.cyreno.android.common.ui.data.DataLoader
import de.cyreno.android.common.ui.data.DataViewCallback
import de.cyreno.android.common.ui.data.SimpleDataController
import de.cyreno.android.common.ui.error.UIException
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory
import de.cyreno.android.common.ui.recycler_view.HeterogeneousArrayRecyclerViewAdapter
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem
import java8.util.concurrent.CompletableFuture
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Interval

/**
 * One channel's programme for the day of the chosen EPG time. The time picker moves through the
 * days; a broadcast opens its detail page, the play button the live stream and the bell sets a
 * reminder.
 */
open class EpgChannelDetailActivity : ToolbarActivity(), DataLoader, DataViewCallback, EpgTimePickerView.Callback {

    // extras
    @JvmField
    var channel: Channel? = null

    /**
     * Epoch milliseconds, filled from the extras or saved state before onCreate reads it.
     */
    @JvmField
    var epgTimeMillis: Long = 0

    // beans
    lateinit var broadcastsLoader: BroadcastsLoader
    /**
     * Assigned by EpgChannelDetailActivity_.init_ before onCreate runs.
     */
    lateinit var liveStreamUtils: LiveStreamUtils
    lateinit var epgUtils: EpgUtils

    protected lateinit var binding: EpgChannelDetailBinding
    private lateinit var dataController: SimpleDataController
    private lateinit var deviceNotificationPermission: DeviceNotificationPermission

    private val listAdapter = HeterogeneousArrayRecyclerViewAdapter<RecyclerViewItem<*>>()

    private var epgTime: DateTime = DateTime.now()
    /**
     * Start of the day whose broadcasts are held. It stays null until the first load completes, so
     * isDataAvailable stays false until then.
     */
    private var loadedDay: DateTime? = null
    private var broadcasts: List<Broadcast> = emptyList()

    /**
     * The controller and epgTime exist before super.onCreate, so initViews can use them once it is
     * reached through setupToolbar after content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The time comes with the intent; 0 means no time was given.
        epgTime = if (epgTimeMillis != 0L) DateTime(epgTimeMillis) else DateTime.now()
        dataController = SimpleDataController(this, this)
        deviceNotificationPermission = DeviceNotificationPermission(this)
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(root: ViewGroup): View {
        // attachToRoot is false; the view is returned for the caller to place.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.epg_channel_detail, root, false)
        return binding.root
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // A missing channel gives an empty title, and loading then completes with no data.
        title = channel?.name ?: ""
        initViews()
    }

    private var viewsReady = false

    private fun initViews() {
        // setupToolbar runs on every content change; the views are set up once.
        if (viewsReady) return
        viewsReady = true

        binding.setEpgTime(epgTime)
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = listAdapter

        // The picker starts at the same time as the screen and reports back through the Callback
        // methods below.
        binding.timePickerView.setEpgTime(epgTime)
        binding.timePickerView.setCallback(this)
        // The scrim is attached only when the sheet's behaviour is the modal kind; otherwise
        // nothing happens.
        EpgPickerFragment.findBottomSheetBehavior(binding.bottomSheet)?.setContentScrimIfModal(binding.contentScrim)
        binding.contentScrim.setOnClickListener { setTimePickerExpanded(false) }
        binding.timePickerView.chooseButton?.setOnClickListener { setTimePickerExpanded(true) }
        binding.timePickerView.closeButton?.setOnClickListener { setTimePickerExpanded(false) }
        // The floating button goes back to the current time.
        binding.fab.setOnClickListener { EpgEvents.EVENT_BUS.post(EpgEvents.EpgTimeRequest(DateTime.now(), null)) }

        // Called last, after the list, picker and buttons are wired, so any callbacks the
        // controller makes find them ready.
        dataController.onViewsReady()
        binding.loadingUi.setOnReloadClickListener { dataController.loadData() }
    }

    private fun com.google.android.material.bottomsheet.BottomSheetBehavior<View>.setContentScrimIfModal(scrim: View) {
        (this as? de.cyreno.android.common.ui.behaviours.ModalBottomSheetBehaviour<View>)?.setContentScrim(scrim)
    }

    private fun setTimePickerExpanded(expanded: Boolean) {
        // When no behaviour is found for the sheet, the state stays untouched.
        EpgPickerFragment.findBottomSheetBehavior(binding.bottomSheet)?.state =
            if (expanded) com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            else com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onPeekHeightCalculated(peekHeight: Int) {
        // The peek height measured by the picker becomes the collapsed height of the sheet.
        EpgPickerFragment.findBottomSheetBehavior(binding.bottomSheet)?.peekHeight = peekHeight
    }

    override fun onTimeSelected() {
        setTimePickerExpanded(false)
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop; time changes posted while the
        // screen is stopped do not move this list.
        EpgEvents.EVENT_BUS.register(this)
    }

    override fun onStop() {
        EpgEvents.EVENT_BUS.unregister(this)
        dataController.onStop()
        super.onStop()
    }

    /**
     * The sender is ignored, so every request moves this screen. Example: with 14:00 loaded, a
     * request for 20:00 on the same day only scrolls, while 08:00 the next day has a different
     * start of day and reloads. A null loadedDay always differs, so a request before the first
     * load starts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EpgEvents.EpgTimeRequest) {
        epgTime = event.epgTime
        binding.setEpgTime(epgTime)
        if (epgTime.withTimeAtStartOfDay() != loadedDay) {
            // Another day: its broadcasts are loaded, then shown at the new time.
            dataController.loadData()
        } else {
            scrollToEpgTime()
        }
    }

    // data

    override fun isDataAvailable(): Boolean = loadedDay != null && loadedDay == epgTime.withTimeAtStartOfDay()

    override fun isDataOutdated(): Boolean = false

    /**
     * Example: an epgTime of 15:30 loads from 00:00 that day to 00:00 the next. The day is
     * captured before the request, so loadedDay records the day actually fetched even if epgTime
     * changes meanwhile. Without a channel, the future completes at once and nothing is stored.
     */
    override fun doLoadData(): CompletableFuture<*> {
        val currentChannel = channel ?: return CompletableFuture.completedFuture(null)
        val day = epgTime.withTimeAtStartOfDay()
        return broadcastsLoader.getBroadcasts(currentChannel, Interval(day, day.plusDays(1)))
            .thenAccept { result ->
                broadcasts = result.toList()
                loadedDay = day
            }
    }

    /**
     * An update is a full reload of the same day.
     */
    override fun doUpdateData(): CompletableFuture<*> = doLoadData()

    override fun clearUi() {
        listAdapter.clearItems()
    }

    override fun setLoading(loading: Boolean) {
        binding.loadingUi.setLoading(loading)
    }

    override fun setUpdating(updating: Boolean) {
        // updates are not shown
    }

    /**
     * Errors during a background update are dropped and the current list stays in place; only a
     * failed load shows the error view.
     */
    override fun onError(error: Throwable, duringUpdate: Boolean) {
        if (!duringUpdate) {
            binding.loadingUi.onError(UIException.normalize(this, error, getString(R.string.error_data_load)))
        }
    }

    /**
     * One now is taken for the whole rebuild, so every row compares against the same instant.
     * Because the list is cleared first, the header sits at position 0 and broadcast i sits at i +
     * 1.
     */
    override fun displayData() {
        val currentChannel = channel ?: return
        val now = DateTime.now()
        listAdapter.clearItems()
        listAdapter.addItem(HeaderItem(epgUtils.getEpgDateText(epgTime)))
        for (broadcast in broadcasts) {
            listAdapter.addItem(BroadcastItem(currentChannel, broadcast, now))
        }
        scrollToEpgTime()
    }

    /**
     * Example: with three broadcasts and a time inside the second (index 1), position 1 is the
     * first broadcast's row; a time before the first gives -1, which is raised to 0, the header.
     */
    private fun scrollToEpgTime() {
        // Positions count the day header, so the row above the running broadcast (the header for
        // the first one) stays in view; a time after the last broadcast shows the end of the list.
        val index = epgUtils.getIndexForTime(broadcasts, epgTime).coerceIn(0, broadcasts.size)
        (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }

    // list items

    private inner class HeaderItem(val headerText: String) :
        RecyclerViewItem<BindingViewHolderFactory<EpgChannelDetailHeaderBinding, HeaderItem>> {
        /**
         * The layout id doubles as the view type, keeping header and broadcast rows in separate
         * pools.
         */
        override fun getViewType() = R.layout.epg_channel_detail_header

        override fun getViewHolderFactory() =
            BindingViewHolderFactory<EpgChannelDetailHeaderBinding, HeaderItem>(R.layout.epg_channel_detail_header, HeaderItem::class.java) { binding, item ->
                binding.setHeaderText(item.headerText)
            }
    }

    private inner class BroadcastItem(val channel: Channel, val broadcast: Broadcast, val now: DateTime) :
        RecyclerViewItem<BindingViewHolderFactory<EpgChannelDetailItemBinding, BroadcastItem>> {
        override fun getViewType() = R.layout.epg_channel_detail_item

        override fun getViewHolderFactory() =
            BindingViewHolderFactory<EpgChannelDetailItemBinding, BroadcastItem>(R.layout.epg_channel_detail_item, BroadcastItem::class.java) { binding, item ->
                bindBroadcast(binding, item)
            }
    }

    /**
     * Holds one reminder collector per row binding. A recycled row cancels the collector of its
     * previous broadcast before a new one starts, so an old state cannot overwrite the new row.
     */
    private val reminderJobs = HashMap<EpgChannelDetailItemBinding, Job>()

    private fun bindBroadcast(binding: EpgChannelDetailItemBinding, item: BroadcastItem) {
        binding.setChannel(item.channel)
        binding.setBroadcast(item.broadcast)
        binding.setNow(item.now)
        // The row reads the live stream helpers through its utils variable, not the EpgUtils bean.
        binding.setUtils(liveStreamUtils)

        binding.broadcastContainer.setOnClickListener {
            navigate(IntentNavigationTarget(EpgDetailActivity_.intent(this).broadcast(item.broadcast).channel(item.channel).get()))
        }
        binding.btnPlay.setOnClickListener {
            // The intent future may complete on another thread, so navigation is posted to the UI
            // thread; a failed request navigates nowhere.
            liveStreamUtils.requestPlayerIntent(this, item.channel)
                .thenAccept { intent -> runOnUiThread { navigate(IntentNavigationTarget(intent)) } }
        }

        // Reminders only for broadcasts still to come.
        val reminderActive = ObservableBoolean(false)
        // A fresh flag per bind reads false until the first state arrives.
        binding.setReminderActive(reminderActive)
        reminderJobs.remove(binding)?.cancel()
        // This is decided against the clock at bind time, not against the row's now.
        if (item.broadcast.starttime.isAfterNow) {
            val notifiable = BroadcastNotifiable(this, item.broadcast)
            val notifications = dataRepositories.notifications
            // The collector lives until it is cancelled here on rebind or the lifecycle scope
            // ends.
            reminderJobs[binding] = lifecycleScope.launch {
                notifications.getNotificationState(notifiable).collect { reminderActive.set(it == NotificationState.ACTIVE) }
            }
            binding.btnReminder.visibility = View.VISIBLE
            binding.btnReminder.setOnClickListener {
                lifecycleScope.launch {
                    // Without permission the user is asked first. DENIED stops quietly, BLOCKED
                    // shows the blocked dialog and stops, and any other answer goes on to set the
                    // reminder.
                    if (deviceNotificationPermission.getPermissionState(this@EpgChannelDetailActivity) != PermissionState.ALLOWED) {
                        when (deviceNotificationPermission.askForPermission()) {
                            PermissionState.DENIED -> return@launch
                            PermissionState.BLOCKED -> {
                                displayNotificationsBlockedDialog(this@EpgChannelDetailActivity)
                                return@launch
                            }
                            else -> {}
                        }
                    }
                    // Toggles against the state now shown; failures are caught, and the shown
                    // state keeps following the collected flow.
                    runCatching { notifications.setNotification(notifiable, !reminderActive.get()) }
                }
            }
        } else {
            binding.btnReminder.visibility = View.GONE
            // Clearing the listener keeps a recycled row from toggling the reminder of the
            // broadcast it showed before.
            binding.btnReminder.setOnClickListener(null)
        }
        // Bindings are applied at once, so the row shows its new values before it is drawn rather
        // than a frame later.
        binding.executePendingBindings()
    }
}
