/*
 * Shows a soccer game's kickoff time, or a "now" label once it has started, optionally followed by
 * a channel name. The view is hidden when there is no game, when a game has started and reached
 * full time, or when it is postponed or abandoned. Games passed to setGame go through a
 * SoccerGameViewUpdater, which calls back onGameUpdated; channel and game arrive separately and
 * are merged into one UIState, whose setter redraws. While attached, the view listens on the app
 * event bus and redraws the last state on each UITimeUpdateEvent, because whether the start time
 * has passed changes both the text and the visibility.
 */
package de.cyreno.android.common.soccer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import de.cyreno.android.api.models.Channel
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.R
import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.helper.DateUtil
import de.cyreno.android.common.ui.UITimeUpdateEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class SoccerStarttimeView : AppCompatTextView, SoccerGameViewUpdater.Callback {
    private data class UIState(
        val startTime: DateTime,
        val period: SoccerGame.Period,
        val channelName: String?
    ) {
        constructor(game: SoccerGame, channel: Channel?): this(game.starttime, game.period, channel?.name)
    }

    /**
     * Every assignment redraws; null hides the view.
     */
    private var uiState: UIState? = null
        set(value) {
            field = value
            updateUi(value)
        }

    /**
     * Kept separately so each game update can pair the game with the latest channel name.
     */
    private var channel: Channel? = null

    private val gameUpdater = SoccerGameViewUpdater(this)

    var noSelfUpdate: Boolean? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Layout editor preview only, with a demo channel and game; uiState stays null.
        if (isInEditMode) {
            val demoChannel = Channel(
                name = "Test Channel"
            )
            val starttime = DateTime.now()
            val period = SoccerGame.Period.FirstHalf
            val demoGame = SoccerGame(
                starttime = starttime,
                period = period
            )
            updateUi(UIState(demoGame, demoChannel))
        }
    }

    private fun updateUi(uiState: UIState?) {
        // A null state, a started full-time game, or a postponed or abandoned game hides the view
        // and leaves the old text in place.
        if (uiState == null
            || (uiState.startTime.isBeforeNow && uiState.period == SoccerGame.Period.FullTime)
            || (uiState.period == SoccerGame.Period.Postponed || uiState.period == SoccerGame.Period.Abandoned)) {
            visibility = View.GONE
        } else {
            // Example: a start time one minute in the past shows the "now" string; one in the
            // future shows the local time in the generic time format.
            val dateStr = if (uiState.startTime.isBeforeNow) {
                context.getString(R.string.now)
            } else {
                DateUtil.toLocalString(uiState.startTime, context.getString(R.string.generic_time_format))
            }
            val channelName = uiState.channelName
            // With a channel the time and name are combined by one format string; without one only
            // the time is shown.
            text = if (channelName != null) {
                context.getString(R.string.soccer_starttime_on_channel, dateStr, channelName)
            } else {
                dateStr
            }
            visibility = View.VISIBLE
        }
    }

    fun setGame(game: SoccerGame?) {
        gameUpdater.setGame(game)
    }

    fun setChannel(channel: Channel?) {
        this.channel = channel
        // Before the first game update there is no state, so the channel is only stored and
        // applied when onGameUpdated builds the first state.
        uiState?.let {
            uiState = it.copy(channelName = channel?.name)
        }
    }

    override fun onGameUpdated(game: SoccerGame?) {
        uiState = game?.let {
            UIState(it, channel)
        }
    }

    override fun optOutOfGameUpdates() = noSelfUpdate == true

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: UITimeUpdateEvent?) {
        // Redraws the same state so a kickoff that has just passed switches to "now".
        updateUi(uiState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check prevents a second registration when the view is attached again.
        if (!BaseApplication.EVENT_BUS.isRegistered(this)) {
            BaseApplication.EVENT_BUS.register(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (BaseApplication.EVENT_BUS.isRegistered(this)) {
            BaseApplication.EVENT_BUS.unregister(this)
        }
        super.onDetachedFromWindow()
    }
}
