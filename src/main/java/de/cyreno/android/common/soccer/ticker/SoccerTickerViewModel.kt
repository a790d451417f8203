/*
 * Builds the paged ticker stream for one game from the conference ticker, the game's own live
 * ticker or nothing, and wraps every Comment into a TickerItem. The nested Factory exists because
 * this model needs the game and the flag in its constructor.
 */
package de.cyreno.android.common.soccer.ticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.paging.map
import de.cyreno.android.api.models.Comment
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.api.connector.CFApi_
import de.cyreno.android.common.app.dataRepositories
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SoccerTickerViewModel(application: Application, game: SoccerGame, useConferenceTicker: Boolean = false) : AndroidViewModel(application) {
    class Factory(
            private val application: Application,
            private val game: SoccerGame,
            private val useConferenceTicker: Boolean) : ViewModelProvider.AndroidViewModelFactory(application) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                // The non-null Kotlin Boolean parameter is the primitive boolean on the JVM, hence
                // javaPrimitiveType.
                modelClass.getConstructor(Application::class.java, SoccerGame::class.java, Boolean::class.javaPrimitiveType)
                        .newInstance(application, game, useConferenceTicker)
            } catch (e: Exception) {
                // Falls back to the stock Application-only creation if this lookup fails.
                super.create(modelClass)
            }
        }
    }

    /**
     * With the flag on but no conference ticker, neither branch matches and the stream is empty
     * rather than the live ticker.
     */
    val tickerFlow: Flow<PagingData<TickerItem>> =
            (if (useConferenceTicker && game.hasConferenceTicker) {
                flow { emit(CFApi_.getInstance_(application).calls.getConferenceTickerShow(game.id.toString())) }
                        .flatMapLatest {
                            // Polls every 5 seconds while the game is running, otherwise every 60
                            // seconds.
                            application.dataRepositories.tickerMessages.getCommentStream(it!!.id, if (game.isRunning) 5000 else 60_000)
                        }
                        .catch { emptyFlow<PagingData<Comment>>() }
            } else if (!useConferenceTicker && game.hasLiveTicker) {
                application.dataRepositories.tickerMessages.getCommentStream(game.showId, 5000)
            } else {
                emptyFlow()
            }).map { pagingData -> pagingData.map { comment -> TickerItem(application, game, comment) } }
}
