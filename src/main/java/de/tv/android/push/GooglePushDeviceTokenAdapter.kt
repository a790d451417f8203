/*
 * Supplies the Firebase Cloud Messaging token to PushDeviceTokenAdapter, whose constructor also
 * receives the delegate PushDeviceInfo.
 */
package de.tv.android.push

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePushDeviceTokenAdapter(
    context: Context,
    private val delegate: PushDeviceInfo
) : PushDeviceTokenAdapter(context, delegate) {
    private val supported: Boolean = true

    override suspend fun getPushToken(): String {
        Log.d("GooglePushDeviceToken", "getPushToken: fetching FCM token")
        // Turns the callback-based Firebase task into a suspend call: success resumes with the
        // token, and failure rethrows the task's exception in the caller. Cancelling the coroutine
        // does not cancel the Firebase task, and a resume that arrives later is ignored.
        return suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d("GooglePushDeviceToken", "getPushToken: FCM token fetched: ${task.result}")
                        cont.resume(task.result!!)
                    } else {
                        Log.w("GooglePushDeviceToken", "getPushToken: FCM token fetch failed", task.exception)
                        cont.resumeWithException(task.exception!!)
                    }
                }
        }
    }
}
