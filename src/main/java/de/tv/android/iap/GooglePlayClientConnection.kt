/*
 * Connects a Google Play BillingClient on demand and suspends the caller until setup finishes.
 * connectClient uses the stored client or builds one with pending purchases and the given purchase
 * listener. It returns a connected client at once and awaits the known attempt when the client is
 * already connecting. In any other state it starts a connection on the IO dispatcher. The attempt
 * is kept in clientInitialization so other callers can share it.
 */
package de.tv.android.iap

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GooglePlayClientConnection(
    private val context: Context,
    private val onPurchasesUpdatedListener: PurchasesUpdatedListener,
) {

    private var client: BillingClient? = null
    /**
     * Holds the connection attempt in progress, so callers that see CONNECTING await the same
     * result. It is null when no attempt is known or after a disconnect.
     */
    private var clientInitialization: Deferred<BillingClient>? = null

    suspend fun connectClient() = (client
        ?: BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases()
            .setListener(onPurchasesUpdatedListener)
            .build())
        .let { client ->
            when (client.connectionState) {
                BillingClient.ConnectionState.CONNECTED -> client
                // A connection is already in progress; wait for it if it is known
                BillingClient.ConnectionState.CONNECTING -> clientInitialization?.await() ?: client
                else ->
                    withContext(Dispatchers.IO) {
                        async {
                            // Turns the callback-based startConnection into a suspension. OK
                            // resumes with the client. Any other code resumes with the exception
                            // from GooglePlayStoreException.from, which is
                            // IapUserCanceledException for USER_CANCELED.
                            suspendCancellableCoroutine<BillingClient> { continuation ->
                                client.startConnection(object : BillingClientStateListener {
                                    override fun onBillingSetupFinished(result: BillingResult) =
                                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                            continuation.resume(client)
                                        } else {
                                            continuation.resumeWithException(
                                                GooglePlayStoreException.from(context, result.responseCode)
                                            )
                                        }

                                    override fun onBillingServiceDisconnected() {
                                        // Clearing this makes a later CONNECTING state return the
                                        // client itself instead of awaiting.
                                        clientInitialization = null
                                    }
                                })
                            }
                        }.also {
                            // Stored before await so that concurrent callers can find and share
                            // this attempt.
                            clientInitialization = it
                        }.await()
                    }
            }
        }
}
