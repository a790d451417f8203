/*
 * Keeps the user's active subscriptions as observable data and refetches them from the API
 * whenever the login state or the session changes to a new value. Each fetch runs on the IO
 * dispatcher from a main-thread coroutine and posts a fresh list, which the setValue override
 * hands to the expiry observer. While the data has observers, a single-thread scheduler holds one
 * pending task that invalidates the session two minutes after the earliest expiry. Going inactive
 * cancels that task.
 */
package de.cyreno.android.common.iap.v3.flow

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import de.cyreno.android.api.models.Subscription
import de.cyreno.android.common.helper.live_data.SessionLiveData
import de.cyreno.android.kapi.CyrenoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class IapActiveSubscriptions(
    private val api: CyrenoApi,
    userLoginState: LiveData<Boolean>,
    private val session: SessionLiveData
) : MediatorLiveData<List<Subscription>>() {
    private val executorService = Executors.newSingleThreadScheduledExecutor()
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        // Because of distinctUntilChanged, repeated equal login or session values trigger no
        // refetch.
        addSource(userLoginState.distinctUntilChanged()) { updateSubscriptions() }
        addSource(session.distinctUntilChanged()) { updateSubscriptions() }
    }

    private fun updateSubscriptions() {
        Log.d("IapActiveSubscriptions", "updateSubscriptions() called")
        coroutineScope.launch {
            try {
                val activePlans = withContext(Dispatchers.IO) { api.getActiveSubscriptions() }
                // postValue delivers the copied list on the main thread, where the setValue
                // override below receives it.
                postValue(activePlans.toMutableList())
            } catch (t: Throwable) {
                // failures are ignored, the previous value stays
            }
        }
    }

    private var refreshExpiryFuture: ScheduledFuture<*>? = null

    // schedules a session refresh shortly after the earliest subscription expires
    private val refreshAfterExpiry = Observer<Collection<Subscription>> {
        // Picks the earliest expiry. A null or empty list yields null, so nothing is scheduled and
        // any earlier timer stays in place.
        it?.map(Subscription::getExpiresAt)?.reduceOrNull { earliest, time -> if (earliest.isBefore(time)) earliest else time }?.let {
            // Cancels the previous timer so that only the newest list's expiry has a pending
            // refresh.
            refreshExpiryFuture?.cancel(true)
            val dateTime = it.plusMinutes(2)
            Log.d("IapActiveSubscriptions", "refreshing iap data at: $dateTime")
            // Example: an earliest expiry of 10:00 checked at 9:50 gives a target of 10:02 and a
            // delay of 720000 ms. A target that has already passed runs at once with a delay of 0.
            val delay =
                if (dateTime.isBeforeNow) 0
                else dateTime.minus(DateTime.now().millis).millis

            refreshExpiryFuture = executorService.schedule({
                Log.d("IapActiveSubscriptions", "triggering iap data refresh")
                session.invalidate()
            }, delay, TimeUnit.MILLISECONDS)
        }
    }

    override fun setValue(value: List<Subscription>?) {
        super.setValue(value)
        // Each new list schedules the expiry refresh while the data is observed.
        if (hasActiveObservers()) refreshAfterExpiry.onChanged(value)
    }

    override fun onActive() {
        super.onActive()
        // The expiry timer runs only while the data has observers; it is scheduled again for the
        // list kept. Observing itself would keep the data active for good.
        refreshAfterExpiry.onChanged(value)
    }

    override fun onInactive() {
        super.onInactive()
        refreshExpiryFuture?.cancel(true)
    }
}
