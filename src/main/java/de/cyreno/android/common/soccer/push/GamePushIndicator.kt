/*
 * Shows a push indicator image only while a push subscription is active for a running or upcoming
 * game or for either of its two teams. setData puts the game into a state flow. Once the view is
 * attached, it collects that flow while its lifecycle owner is at least STARTED. For each game it
 * combines the three notification-state flows and makes the view visible when any of them is
 * ACTIVE. Detaching cancels that collection, and the next attach starts a new one.
 */
package de.cyreno.android.common.soccer.push

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.notification.NotificationState
import de.cyreno.android.common.notification.push.SoccerGamePushNotifiable
import de.cyreno.android.common.notification.push.SoccerTeamPushNotifiable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class GamePushIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Null until setData is called, which the collector treats as hidden.
     */
    internal val data: MutableStateFlow<GameTeamsContainer?> = MutableStateFlow(null)

    private var collectJob: Job? = null

    init {
        // Hidden until the collected state says otherwise, but shown in the layout editor so it
        // can be previewed.
        visibility = if (isInEditMode) View.VISIBLE else View.GONE
    }

    fun setData(gameTeamsContainer: GameTeamsContainer) {
        data.value = gameTeamsContainer
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner in the view tree, no collection starts and the visibility
        // stays as it is.
        findViewTreeLifecycleOwner()?.apply {
            // Cancels any job left from an earlier attach so that two collectors never set
            // visibility at once.
            collectJob?.cancel()
            collectJob = lifecycleScope.launchWhenCreated {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // transformLatest drops the previous combined flow whenever new data arrives,
                    // so an old game can no longer change visibility.
                    data.transformLatest { data ->
                        // only running or upcoming games can show an active push subscription
                        emitAll(
                                if (data != null && (data.game.isRunning || data.game.starttime.isAfterNow)) {
                                    combine(
                                            context.dataRepositories.notifications.getNotificationState(SoccerGamePushNotifiable(context, data.game)),
                                            context.dataRepositories.notifications.getNotificationState(SoccerTeamPushNotifiable(context, data.teamA)),
                                            context.dataRepositories.notifications.getNotificationState(SoccerTeamPushNotifiable(context, data.teamB))
                                    ) { states ->
                                        states.any { it == NotificationState.ACTIVE }
                                    }
                                } else {
                                    // Missing data or a finished game emits false once, which
                                    // hides the view.
                                    flowOf(false)
                                }
                        )
                    }.collectLatest { visible ->
                        withContext(Dispatchers.Main) { visibility = if (visible) View.VISIBLE else View.GONE }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

}
