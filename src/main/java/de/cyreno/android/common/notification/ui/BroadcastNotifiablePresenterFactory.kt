/*
 * Turns a mixed set of notifiables into presenters for only the broadcast reminders among them.
 * The returned flow is cold, so its loading runs on each collection. It loads all channels once,
 * then fetches every broadcast at the same time on the IO dispatcher, and emits a single list.
 * Reminders whose broadcast fails to load, or whose channel is not in the map, are left out, and
 * the rest keep their input order.
 */
package de.cyreno.android.common.notification.ui

import android.content.Context
import de.cyreno.android.common.epg.data.BroadcastsLoader
import de.cyreno.android.common.epg.data.BroadcastsLoader_
import de.cyreno.android.common.epg.data.ChannelsLoader
import de.cyreno.android.common.epg.data.ChannelsLoader_
import de.cyreno.android.common.epg.ui.EpgUtils
import de.cyreno.android.common.epg.ui.EpgUtils_
import de.cyreno.android.common.helper.suspendFuture
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.reminder.BroadcastNotifiable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class BroadcastNotifiablePresenterFactory(
  context: Context,
  private val onRemoveClickListener: (Notifiable) -> Unit,
) : NotifiablePresenterFactory {
  private val channelsLoader: ChannelsLoader = ChannelsLoader_.getInstance_(context)
  private val broadcastLoader: BroadcastsLoader = BroadcastsLoader_.getInstance_(context)
  private val epgUtils: EpgUtils = EpgUtils_.getInstance_(context)

  override fun createPresenters(notifiables: Iterable<Notifiable>): Flow<List<NotifiablePresenter>> {
    val broadcastNotifiables = notifiables.filterIsInstance<BroadcastNotifiable>()
    if (broadcastNotifiables.isEmpty()) {
      // With no broadcast reminders, nothing is loaded and one empty list is emitted.
      return flowOf(emptyList())
    }

    return flow {
      val channels = suspendFuture(channelsLoader.channels)
      // Indexing by id lets each broadcast find its channel by lookup; if two channels share an
      // id, the last one wins.
      val channelMap = channels.associateBy { it.id }

      // Broadcasts that fail to load are paired with null and skipped below
      val broadcasts = withContext(Dispatchers.IO) {
        // The async results are awaited in list order, so reminders A, B, C give pairs in that
        // order even if C finishes loading first.
        broadcastNotifiables.map { notifiable ->
          async {
            notifiable to runCatching {
              suspendFuture(broadcastLoader.getSingleBroadcast(notifiable.broadcastId))
            }.getOrNull()
          }
        }.awaitAll()
      }

      emit(broadcasts.mapNotNull { (notifiable, broadcast) ->
        broadcast
          ?.let { channelMap[it.channelId] }
          ?.let { channel ->
            broadcast?.let { BroadcastNotifiablePresenter(broadcast, channel, notifiable, epgUtils, onRemoveClickListener) }
          }
      })
    }
  }
}
