/*
 * Shows the active notifications as a list that can be swiped to remove entries. While the
 * activity is at least STARTED, it reads the repository's active-notification stream. Each
 * presenter factory turns that stream into presenters, and the factories' flows are combined into
 * one flat list. That list is sorted, submitted to the adapter, and its size is published to the
 * binding. Swipes and the factories' remove callbacks both go to onNotifiableRemoved, which passes
 * false to the repository's setNotification. The hint arrow flag has to be set before
 * getContentView, which reads it once.
 */
package de.cyreno.android.common.notification.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import de.cyreno.android.common.R
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.databinding.ActivityReminderSettingsBinding
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.reminder.ReminderNotifiable
import de.cyreno.android.common.ui.activities.ToolbarActivity
import de.cyreno.android.common.ui.util.drag_helper.ItemTouchManager_
import de.cyreno.android.common.ui.util.drag_helper.OnItemSwipedListener
import de.cyreno.android.common.ui.util.drag_helper.SwipeConfig
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration
import de.tv.android.util.px
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * The Activity responsible for managing already active notifications.
 */
open class NotificationOverviewActivity : ToolbarActivity(), OnItemSwipedListener {
    
    companion object {
        private const val TAG = "NotificationOverviewAct"
    }
    
    internal lateinit var adapter: NotificationOverviewAdapter
    protected lateinit var layout: ActivityReminderSettingsBinding
    /**
     * Starts at -1 until the first list is collected. After that it holds the number of presenters
     * shown.
     */
    internal val reminderCount = ObservableInt(-1)
    /**
     * Lazy, so the open createPresenterFactories is first called when presenters are built, not
     * during construction.
     */
    private val presenterFactories by lazy { createPresenterFactories() }
    private var isHintArrowEnabled = false
    
    
    /**
     * Only has an effect if called before getContentView copies the flag into the binding.
     */
    protected fun setHintArrowEnabled(enabled: Boolean) {
        isHintArrowEnabled = enabled
    }
    
    /**
     * Each factory yields its own flow of presenters. combine waits until every factory has
     * emitted once, then re-emits the concatenation in factory order whenever any factory emits.
     * For example, [a,b] and [c] give [a,b,c].
     */
    @ExperimentalCoroutinesApi
    internal fun createPresenters(notifiables: Iterable<Notifiable>): Flow<List<NotifiablePresenter>> =
        presenterFactories
            .map { it.createPresenters(notifiables) }
            .toList()
            .toTypedArray()
            .let { combine(flows = it) { array -> array.toList().flatten() } }
    
    
    override fun getContentView(container: ViewGroup): View {
        // A new adapter is made on each call. Swipe positions index into this adapter's current
        // list.
        this.adapter = NotificationOverviewAdapter()
        layout = ActivityReminderSettingsBinding.inflate(layoutInflater, container, false).apply {
            reminderCount = this@NotificationOverviewActivity.reminderCount
            showHintArrow = isHintArrowEnabled
            list.layoutManager = LinearLayoutManager(this@NotificationOverviewActivity)
            list.addItemDecoration(SpacingDecoration(1, 5.px))
            list.adapter = adapter
        }
        
        ItemTouchManager_.getInstance_(this).apply {
            attachToRecyclerView(layout.list)
            // Dragging is off, and both swipe directions share the delete color and icon, so
            // onItemSwiped ignores direction.
            setDragEnabled(false)
            setupSwipe(SwipeConfig.Builder(this@NotificationOverviewActivity)
                    .left().right()
                    .onItemSwipedListener(this@NotificationOverviewActivity)
                    .swipeColorLeft(R.color.remove)
                    .swipeColorRight(R.color.remove)
                    .swipeIconLeft(R.drawable.ic_delete)
                    .swipeIconRight(R.drawable.ic_delete)
                    .build())
        }
        
        return layout.root
    }
    
    
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        lifecycleScope.launchWhenCreated {
            // Collection is cancelled when the activity drops below STARTED and is restarted from
            // a new subscription on the next start.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // transformLatest abandons presenter flows built for an older notification set as
                // soon as a newer set arrives. catch logs an upstream failure, and emissions then
                // stop until the next restart.
                this@NotificationOverviewActivity.dataRepositories.notifications.activeNotifications
                        .transformLatest { notifiables -> emitAll(createPresenters(notifiables)) }
                        .catch { Log.e(TAG, "collect error", it) }
                        .collectLatest {
                            Log.d(TAG, "onCreate: collected ${it.size}")
                            // Sorting happens on each emission, so an update from a single factory
                            // also reaches the adapter in SortOrder.
                            adapter.submitList(it.sortedWith(SortOrder))
                            reminderCount.set(it.size)
                        }
            }
        }
    }
    
    protected open fun createPresenterFactories(): Array<NotifiablePresenterFactory> = arrayOf(
            SoccerGameNotifiablePresenterFactory(this, this::onNotifiableRemoved),
            SoccerTeamNotifiablePresenterFactory(this, this::onNotifiableRemoved),
            SoccerTopNewsNotifiablePresenterFactory(this::onNotifiableRemoved),
            BroadcastNotifiablePresenterFactory(this, this::onNotifiableRemoved)
    )
    
    /**
     * Orders by presenter class rank, then notifiable time, then id. A top-news presenter (rank 0)
     * precedes a game presenter (rank 2) whatever their times. Two game presenters compare by
     * start time, with ties broken by id.
     */
    @Suppress("GrazieInspection")
    private object SortOrder : Comparator<NotifiablePresenter> {
        
        private val classOrder = listOf(SoccerTopNewsNotifiablePresenter::class.java,
                                        SoccerTeamNotifiablePresenter::class.java,
                                        SoccerGameNotifiablePresenter::class.java,
                                        BroadcastNotifiablePresenter::class.java)
        
        override fun compare(o1: NotifiablePresenter, o2: NotifiablePresenter): Int {
            // unknown presenter types are sorted after the known ones
            val classCompare = (classOrder.indexOf(o1.javaClass).takeIf { it != -1 } ?: 100) compareTo
                    (classOrder.indexOf(o2.javaClass).takeIf { it != -1 } ?: 100)
            if (classCompare != 0) return classCompare
            val timeCompare = getNotifiableTime(o1) compareTo getNotifiableTime(o2)
            if (timeCompare != 0) return timeCompare
            return o1.id compareTo o2.id
        }
        
        // A reminder time takes precedence over a game's start time. Presenters with neither get
        // Long.MAX_VALUE and sort last within their class rank.
        private fun getNotifiableTime(presenter: NotifiablePresenter) = when {
            presenter.notifiable is ReminderNotifiable -> (presenter.notifiable as ReminderNotifiable).reminderTime
            presenter is SoccerGameNotifiablePresenter -> presenter.container.game.starttime.millis
            else -> Long.MAX_VALUE
        }
    }
    
    
    fun onNotifiableRemoved(notifiable: Notifiable) {
        // The repository write runs in lifecycleScope, so it is tied to this activity's lifetime.
        lifecycleScope.launchWhenCreated {
            this@NotificationOverviewActivity.dataRepositories.notifications.setNotification(notifiable, false)
        }
    }
    
    override fun onItemSwiped(position: Int, direction: Int) {
        // If the item or its notifiable is null, the swipe does nothing. The row is not removed
        // from the adapter here.
        adapter.currentList[position]?.notifiable?.also { onNotifiableRemoved(it) }
    }
    
    
    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.lbl_reminders)
    }
}
