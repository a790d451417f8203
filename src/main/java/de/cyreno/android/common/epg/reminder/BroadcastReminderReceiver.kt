/*
 * Posts a reminder notification for one TV broadcast when this receiver fires with a broadcast id.
 * onReceive keeps the broadcast alive with goAsync and launches a coroutine on the main
 * dispatcher. On the IO dispatcher it loads the broadcast, its channel, its show and an optional
 * show image into a Data holder, then buildNotification runs back on main. The pending result is
 * finished when the coroutine completes, whether it succeeded or threw; errors are only logged by
 * the scope's exception handler. createIntent builds the matching intent.
 */
package de.cyreno.android.common.epg.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import de.cyreno.android.api.models.Broadcast
import de.cyreno.android.api.models.Channel
import de.cyreno.android.api.models.Show
import de.cyreno.android.common.R
import de.cyreno.android.common.api.connector.CFApi
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.epg.data.BroadcastsLoader
import de.cyreno.android.common.epg.data.ChannelsLoader
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity
import de.cyreno.android.common.helper.DateUtil
import de.cyreno.android.common.helper.JsonUtil
import de.cyreno.android.common.helper.suspendFuture
import de.cyreno.android.common.livetv.LiveStreamUtils
import de.cyreno.android.common.notification.reminder.BroadcastNotifiable
import de.cyreno.android.common.reminder.ReminderManager
import de.cyreno.android.common.user.ui.preferences.NotificationSettings

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

open class BroadcastReminderReceiver : BroadcastReceiver() {

    /**
     * The lateinit fields must be injected before onReceive runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var api: CFApi
    @Inject lateinit var channelsLoader: ChannelsLoader
    @Inject lateinit var broadcastsLoader: BroadcastsLoader
    @Inject lateinit var notificationSettings: NotificationSettings
    @Inject @JvmField var reminderManager: ReminderManager? = null
    @Inject @JvmField var jsonUtil: JsonUtil? = null
    @Inject lateinit var notificationManager: NotificationManager
    @Inject @JvmField internal var liveStreamUtils: LiveStreamUtils? = null

    /**
     * Each receiver instance has its own scope. An uncaught exception from any step of the loading
     * chain lands in this handler and is logged rather than crashing the app.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Log.w("BroadcastReminder", "reminder notification failed", e)
        }
    )

    override fun onReceive(context: Context, intent: Intent) {
        // The id is null when the intent lacks the extra, and it is passed on to the loader as it
        // is.
        val broadcastId = intent.getStringExtra(EXTRA_BROADCAST_ID)

        // onReceive returns at once while this coroutine keeps working; the broadcast is held
        // open (goAsync) until the notification is posted or the loading failed.
        val pendingResult = goAsync()
        coroutineScope.launch {
            val data = withContext(Dispatchers.IO) {
                // The broadcast must be loaded first, because the channel and show lookups need
                // its channelId and showId.
                val broadcast = suspendFuture(broadcastsLoader.getSingleBroadcast(broadcastId))
                // The notification record is stored before the channel, show and image are
                // fetched, so it is kept even if a later step throws.
                context.dataRepositories.notifications.setNotification(BroadcastNotifiable(context, broadcast), false)
                val channel = suspendFuture(channelsLoader.getChannel(broadcast.channelId))
                // This is a direct call on the IO thread. Its result may be null, which Data
                // allows for show.
                val show = api.calls.getShow(broadcast.showId)
                // Turns the image loader's callback into a suspend point. An empty URL or a failed
                // load resumes with null, so a missing image never stops the notification.
                val image = suspendCancellableCoroutine<Bitmap?> { continuation ->
                    val imageUrl = broadcast.bestAvailableShowImage
                    if (TextUtils.isEmpty(imageUrl)) {
                        continuation.resume(null)
                    } else {
                        ImageLoader.getInstance().loadImage(imageUrl, object : SimpleImageLoadingListener() {
                            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                                continuation.resume(null)
                            }

                            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                                continuation.resume(loadedImage)
                            }
                        })
                    }
                }

                Data(broadcast, channel, show, image)
            }

            // Runs on the main dispatcher after withContext returns, using the fully gathered
            // data.
            buildNotification(data, context)
        }.invokeOnCompletion { pendingResult.finish() }
    }

    private fun buildNotification(data: Data, context: Context) {
        val builder = NotificationCompat.Builder(context, "BroadcastReminder_1")
        builder.setContentTitle(data.broadcast.fullTitle)
        // The body text combines the start time, formatted as HH:mm, with the broadcast title.
        builder.setContentText(context.resources.getString(R.string.broadcast_reminder_text, DateUtil.toLocalString(data.broadcast.starttime, "HH:mm"), data.broadcast.title))

        // Both branches set the same small and large icons. Only a loaded image adds the expanded
        // big-picture style.
        if (data.image != null) {
            builder.setSmallIcon(R.drawable.icon_notification_epg)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.appicon))
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(data.image))
        } else {
            builder.setSmallIcon(R.drawable.icon_notification_epg)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.appicon))
        }

        builder.setAutoCancel(true)
        builder.setCategory(NotificationCompat.CATEGORY_ALARM)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        notificationSettings.setAudiovisuals(builder)

        // Both tag and id come from the broadcast id alone. A second reminder for the same
        // broadcast therefore gets the same id and replaces the earlier notification instead of
        // stacking.
        val tag = javaClass.simpleName + data.broadcast.id.hashCode()
        val id = tag.hashCode()

        // FLAG_IMMUTABLE is added only on API 23 and up. FLAG_UPDATE_CURRENT makes a reused
        // PendingIntent carry the newest extras.
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val openIntent = EpgDetailActivity.getAppStartIntent(context, data.broadcast, data.channel, data.show)
        // The request code is hashed from "details-" plus the broadcast id, so each broadcast gets
        // its own PendingIntent rather than overwriting another broadcast's detail extras.
        builder.setContentIntent(PendingIntent.getActivity(
                context,
                ("details-" + data.broadcast.id).hashCode(),
                openIntent,
                pendingIntentFlag))

        notificationManager.notify(id, builder.build())
    }

    companion object {
        private const val EXTRA_BROADCAST_ID = "broadcast_id"

        /**
         * The intent targets BroadcastReminderReceiver_ and carries the id that onReceive reads
         * back under the same key.
         */
        fun createIntent(context: Context, broadcastId: String): Intent {
            val intent = Intent(context, BroadcastReminderReceiver_::class.java)
            intent.putExtra(EXTRA_BROADCAST_ID, broadcastId)
            return intent
        }
    }

    /**
     * Holds the results of the IO block; show and image may be null, while broadcast and channel
     * are required.
     */
    private data class Data(
            val broadcast: Broadcast,
            val channel: Channel,
            val show: Show?,
            val image: Bitmap?
    )
}
