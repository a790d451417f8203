/*
 * Shows a soccer game's score, or a "vs" label before kickoff and for postponed or abandoned
 * games. Games passed to setGame go through a SoccerGameViewUpdater, which calls back
 * onGameUpdated; that stores a UIState snapshot, and storing it redraws the text. While attached,
 * the view listens on the app event bus and redraws the last snapshot on each UITimeUpdateEvent,
 * so the kickoff check follows the clock. Setting noSelfUpdate to true makes optOutOfGameUpdates
 * report true to the updater.
 */
package de.cyreno.android.common.soccer.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.R
import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.ui.UITimeUpdateEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class SoccerScoreView : AppCompatTextView, SoccerGameViewUpdater.Callback {
    companion object {
        /**
         * Holds only the game fields the rendering reads.
         */
        private data class UIState(
            val scoreA: Int,
            val scoreB: Int,
            val startTime: DateTime,
            val period: SoccerGame.Period,
            val isRunning: Boolean
        ) {
            constructor(game: SoccerGame): this(game.teamAScore, game.teamBScore, game.starttime, game.period, game.isRunning)
        }
    }

    /**
     * Every assignment redraws, including null, which clears the text and disables the view.
     */
    private var uiState: UIState? = null
        set(value) {
            field = value
            updateUi(value)
        }

    var noSelfUpdate: Boolean? = null

    private val gameUpdater = SoccerGameViewUpdater(this)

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
        // Only in the layout editor preview; updateUi is called directly, so uiState stays null.
        if (isInEditMode) {
            val starttime = DateTime.now()
            val period = SoccerGame.Period.FullTime
            val demoGame = SoccerGame(
                seasonId = 5,
                starttime = starttime,
                period = period
            )
            updateUi(UIState(demoGame))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: UITimeUpdateEvent?) {
        // Redraws the unchanged state because startTime.isAfterNow is checked against the current
        // time.
        updateUi(uiState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check avoids registering twice, which the event bus rejects when the view is
        // attached again.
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

    fun setGame(game: SoccerGame?) {
        gameUpdater.setGame(game)
    }

    override fun onGameUpdated(game: SoccerGame?) {
        uiState = game?.let {
            UIState(it)
        }
    }

    override fun optOutOfGameUpdates() = noSelfUpdate == true

    private fun updateUi(uiState: UIState?) {
        text = when {
            uiState == null -> {
                ""
            }

            // A game whose start time is still in the future shows the "vs" label whatever its
            // scores hold.
            uiState.startTime.isAfterNow || (uiState.period == SoccerGame.Period.Postponed || uiState.period == SoccerGame.Period.Abandoned) -> {
                context.getString(R.string.soccer_score_vs)
            }

            else -> {
                context.getString(R.string.soccer_score_points, uiState.scoreA, uiState.scoreB)
            }
        }
        // Enabled only for a running game, so state-based styling can mark live scores.
        isEnabled = (uiState != null && uiState.isRunning)
    }
}
