package de.tv.android.push

import androidx.annotation.WorkerThread

interface PushApplication {
    /**
     * A [PushDeviceInfo] implementation.
     */
    val pushDeviceInfo: PushDeviceInfo

    /**
     * This is called when a push data message is received.
     */
    @WorkerThread
    fun onPushMessage(message: MessageData)
}
