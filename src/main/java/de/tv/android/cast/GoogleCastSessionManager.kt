/*
 * Connects the app to Google Cast sessions: it obtains the framework's session manager, listens to
 * its session callbacks, and exposes the current session's device and the receiver's reported
 * state as LiveData. Session callbacks update the shared session fields. Once a session is started
 * or resumed, they register the message receiver, flush messages queued while it was starting, and
 * send a configuration message. Outgoing play and track requests all pass through sendMessage,
 * which either queues them or sends them on the custom channel. Incoming state messages reach
 * onStateMessage through the registered receiver and are kept only when newer than the last one.
 */
package de.tv.android.cast

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuItemCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager

import de.tv.android.cast.messages.CastConfigMessage
import de.tv.android.cast.messages.JsonMessageReceiver
import de.tv.android.cast.messages.LogMessage
import de.tv.android.cast.messages.PlayRequestMessage
import de.tv.android.cast.messages.StateMessage
import de.tv.android.cast.messages.TrackSelectMessage

import java.io.IOException
import java.util.LinkedList
import java.util.Queue

import java8.util.Optional

import unnamed.GoogleCastButtonActionProvider

/**
 * {@link CastConnection} implementation for Google Chromecast.
 *
 * @param context used to retrieve the {@link CastContext}.
 * @param onError will be called if generating cast context or related classes fails.
 */
public class GoogleCastSessionManager(private val context: Context,
                                      onError: (Throwable) -> Unit) :
        DefaultSessionManagerListener(),
        CastConnection {

    /**
     * Null when the Cast context cannot be obtained; onError is told, calls made through the
     * manager then do nothing, and supported reports false.
     */
    private val sessionManager: SessionManager? = try {
        CastContext.getSharedInstance(context)
                   .sessionManager
    } catch (e: Throwable) {
        onError(e)
        null
    }
    /**
     * Seeded with any session already running, so connected can be true before any listener
     * callback arrives.
     */
    private val data = MutableLiveData(sessionManager?.currentCastSession)
    private var currentSession: CastSession? = data.value
    private val stateData = MutableLiveData<StateMessage?>(null)
    private val messageSender = CastMessageSender(CHANNEL)
    private val messageReceiver = CastMessageReceiver()
    /**
     * Holds messages sent while a session is starting, in FIFO order, until onSessionReceived
     * flushes them.
     */
    private val pendingMessages: Queue<SenderMessage> = LinkedList()

    private val castDeviceData: LiveData<CastDevice?> =
            Transformations.map(data) { it?.castDevice?.let { GoogleCastDevice(it) } }
    /**
     * Maps null state too, so after a session ends observers get a state with no channel and no
     * tracks rather than null.
     */
    private val castStateData: LiveData<CastState?> =
            Transformations.map(stateData) { GoogleCastState(it) }

    /**
     * True only between onSessionStarting and the next start or resume; while it is set,
     * sendMessage queues instead of sending.
     */
    private var sessionStarting = false
    /**
     * Timestamp of the newest accepted state message; older or equal ones are dropped.
     */
    private var lastStateMessageStamp = 0L

    init {
        sessionManager?.addSessionManagerListener(this, CastSession::class.java)
        sessionStarting = false
        lastStateMessageStamp = 0
        messageReceiver.registerReceiver("messages.out.state",
                                         JsonMessageReceiver(StateMessage::class.java,
                                                             this::onStateMessage))
        // Remote log messages are routed to logcat only when the debug resource flag is set.
        if (context.resources.getBoolean(R.bool.debug)) {
            messageReceiver.registerReceiver("messages.out.log",
                                             JsonMessageReceiver(LogMessage::class.java) {
                                                 Log.d(
                                                         "GoogCastSessionManager",
                                                         java.lang.String.format(
                                                                 "REMOTE LOG: [%s] %s", it.tag,
                                                                 it.message))
                                             })
        }
    }

    /**
     * Falls back from the global device name to the Bluetooth name setting and finally to the
     * device model.
     */
    private fun senderName(): String {
        return Optional.ofNullable(Settings.Global.getString(
                context.contentResolver,
                Settings.Global.DEVICE_NAME))
                       .or { Optional.ofNullable(Settings.Secure.getString(context.contentResolver,
                                                                           "bluetooth_name")) }
                       .orElse(Build.MODEL)
    }

    override val supported: Boolean
        get() = sessionManager != null
    override val connected: Boolean
        get() = data.value != null
    override val castDevice: LiveData<CastDevice?>
        get() = castDeviceData
    override val castState: LiveData<CastState?>
        get() = castStateData

    override fun onSessionStarting(session: CastSession) {
        Log.d("GoogCastSessionManager", "onSessionStarting() called with: session = $session")

        onSessionReceived(session, false)
    }

    override fun onSessionStarted(session: CastSession, s: String) {
        Log.d("GoogCastSessionManager", "onSessionStarted() called with: session = $session, s = $s")

        onSessionReceived(session, true)
    }

    override fun onSessionResumed(session: CastSession, b: Boolean) {
        Log.d("GoogCastSessionManager",
              "onSessionResumed() called with: session = $session, b = $b")

        onSessionReceived(session, true)
    }

    /**
     * Clears the session and posts null to both LiveData, so observers see no device and an empty
     * state.
     */
    override fun onSessionEnded(session: CastSession, i: Int) {
        Log.d("GoogCastSessionManager", "onSessionEnded() called with: session = $session, i = $i")

        sessionStarting = false
        currentSession = null
        data.postValue(null)
        stateData.postValue(null)
    }

    /**
     * Called with isStarted false while starting, which turns on queueing, and true once the
     * session is started or resumed.
     */
    private fun onSessionReceived(session: CastSession, isStarted: Boolean) {
        sessionStarting = !isStarted
        currentSession = session
        data.postValue(session)

        if (isStarted) {
            try {
                session.setMessageReceivedCallbacks(CHANNEL, messageReceiver)
            } catch (e: IOException) {
                Log.e("GoogCastSessionManager", "onSessionStarted: error registering for messages", e)
            }
            // Relies on sessionStarting being cleared above; otherwise sendMessage would re-queue
            // each polled message and this loop would never end. For example, two messages queued
            // during start go out in order, followed by the config message.
            while (pendingMessages.isNotEmpty()) {
                pendingMessages.poll()?.let { sendMessage(it) }
            }
            // Sent on every start or resume, carrying the sender's name and the debug flag.
            sendMessage(CastConfigMessage(senderName(), context.resources.getBoolean(R.bool.debug)))
        }
    }

    private fun onStateMessage(message: StateMessage) {
        // Example: with a last stamp of 100, a message stamped 100 is dropped, and one stamped 101
        // is posted unless it equals the current value.
        if (message.timestamp > lastStateMessageStamp && message != stateData.value) {
            lastStateMessageStamp = message.timestamp
            stateData.postValue(message)
        }
    }

    override fun endConnection() {
        // Passing true asks the framework to stop casting on the receiver as well as ending the
        // session.
        sessionManager?.endCurrentSession(true)
    }

    override fun createCastButton(parent: ViewGroup,
                                  onShowCastUi: () -> Boolean): View {
        GoogleCastButton(parent.context, onShowCastUi, this).also {
            CastButtonFactory.setUpMediaRouteButton(parent.context, it)
            CastButtonFactory.setUpMediaRouteButton(parent.context, it)
            return it
        }
    }

    override fun createCastMenuItem(context: Context, inflater: MenuInflater, menu: Menu,
                                    title: String,
                                    onShowCastUi: () -> Boolean) {
        // Adds the item at most once per menu, and only when Cast is supported.
        if (supported && menu.findItem(R.id.menu_item_cast) == null) {
            menu.add(0, R.id.menu_item_cast, 0, title).also {
                it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                MenuItemCompat.setActionProvider(
                        it,
                        GoogleCastButtonActionProvider(context, onShowCastUi, this))
                CastButtonFactory.setUpMediaRouteButton(context, menu, R.id.menu_item_cast)
            }
        }
    }

    private fun sendMessage(message: SenderMessage) {
        if (sessionStarting) {
            pendingMessages.add(message)
        } else {
            // Reads the session recorded directly, since data.value may lag a posted update.
            val session = currentSession
            // With no current session the message is silently dropped.
            if (session != null) {
                try {
                    messageSender.sendMessage(session, message)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * A missing user session id is sent as an empty string.
     */
    override fun playChannel(playRequest: CastPlayRequest) {
        sendMessage(
                PlayRequestMessage.Builder(
                        playRequest.channel.id,
                        playRequest.channel.id,
                        playRequest.userSessionId ?: "",
                        playRequest.deviceId
                ).setDidPlayAd(playRequest.didPlayAd)
                 .setResumeSession(playRequest.liveTvSessionId)
                 .setPreferredAudioTrack(playRequest.preferredAudioLanguage)
                 .setPreferredTextTrack(playRequest.preferredTextLanguage)
                 .build())
    }

    /**
     * Only audio and text types produce a message; any other type sends nothing, and a null
     * language is sent as empty.
     */
    override fun selectTrack(type: CastTrack.Type, language: String?) {
        when (type) {
            CastTrack.Type.AUDIO -> "audio"
            CastTrack.Type.TEXT -> "text"
            else -> null
        }?.let {
            sendMessage(TrackSelectMessage(it, language ?: ""))
        }
    }

    companion object {
        /**
         * Namespace used both for sending messages and for registering the receiver callbacks.
         */
        private const val CHANNEL = "urn:x-cast:de.tv.cast.live"
    }
}
