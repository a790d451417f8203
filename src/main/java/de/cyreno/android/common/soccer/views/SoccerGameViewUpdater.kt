/*
 * Keeps a view showing the newest known version of one soccer game, fed both by setGame calls on
 * the UI thread and by the data repository. setGame records the game in an atomic reference and a
 * state flow, and the flow drives a lazily built stream of repository results for the latest
 * non-null game id. On the first attach, unless the view opts out, that stream is collected in the
 * view tree's lifecycle scope, or in a Default-dispatcher scope if none exists. Only updates with
 * the same id and a later updatedAt reach the view, on the main thread.
 */
package de.cyreno.android.common.soccer.views

import android.view.View
import androidx.annotation.UiThread
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.app.dataRepositories
import de.tv.android.logging.logv
import de.tv.android.logging.logw
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class SoccerGameViewUpdater<V>(
	private val view: V,
) where V : View, V : SoccerGameViewUpdater.Callback {

	interface Callback {
		@UiThread
		fun onGameUpdated(game: SoccerGame?)

		fun optOutOfGameUpdates(): Boolean
	}

	/**
	 * Read by the collector off the main thread to check each repository update against the game
	 * currently shown.
	 */
	private val referenceGame = AtomicReference<SoccerGame?>(null)
	private val referenceGameFlow = MutableStateFlow<SoccerGame?>(null)

	@OptIn(ExperimentalCoroutinesApi::class)
	private val updateFlow by lazy {
		referenceGameFlow
			.filterNotNull()
			.flatMapLatest {
				view.context.dataRepositories.soccerGames.getGame(it.id)
					// failed repository results are dropped
					.mapNotNull { result -> result.getOrNull() }
			}
	}

	@UiThread
	fun setGame(soccerGame: SoccerGame?) {
		val currentGame = this.referenceGame.get()
		// Applies on any id change, including to or from null, or on the same id with a later
		// updatedAt. Example: current id 7 at 10:00, new id 7 at 10:05 is applied, while id 7 at
		// 9:59 is ignored.
		if (currentGame?.id != soccerGame?.id || currentGame != null && soccerGame != null && soccerGame.updatedAt.isAfter(currentGame.updatedAt)) {
			view.onGameUpdated(soccerGame)
			this.referenceGame.set(soccerGame)
			// A new id makes flatMapLatest cancel the previous repository stream; null is filtered
			// out, so the old stream keeps running and its updates fail the check below.
			this.referenceGameFlow.value = soccerGame
		}
	}

	init {
		view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {
				// Removed first so collection is started at most once, even if the view is
				// attached again.
				view.removeOnAttachStateChangeListener(this)
				if (view.optOutOfGameUpdates()) {
					return
				}

				val scope = when (val lifecycleOwner = view.findViewTreeLifecycleOwner()) {
					null -> {
						logw("SoccerGameViewUpdater", "view tree has no LifecycleOwner: ${view::class.java.simpleName} in ${view.context::class.java.name}")
						CoroutineScope(Dispatchers.Default)
					}
					else -> lifecycleOwner.lifecycleScope
				}

				scope.launch {
					updateFlow
						.collectLatest { update ->
							logv("SoccerGameViewUpdater", "repository update received: $update")
							val currentGame = referenceGame.get()
							// Checked again because setGame may have changed or cleared the game
							// after this update was emitted.
							if (currentGame != null && update.id == currentGame.id && update.updatedAt.isAfter(currentGame.updatedAt)) {
								logv("SoccerGameViewUpdater", "applying repository update $update")
								withContext(Dispatchers.Main) {
									referenceGame.set(update)
									view.onGameUpdated(update)
								}
							} else {
								logv("SoccerGameViewUpdater", "discarding repository update: repo[${update.id}] current[${currentGame?.id}]")
							}
						}
				}
			}

			override fun onViewDetachedFromWindow(v: View) {
				/* nothing */
			}
		})
	}

	companion object
}
