/*
 * Fetches the store's unsaved purchase receipts again each time the session emits and exposes them
 * as observable data.
 */
package de.cyreno.android.common.iap.v3.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import de.cyreno.android.common.helper.live_data.SessionLiveData
import de.tv.android.iap.IapStore
import de.tv.android.iap.PurchaseReceipt

class IapUnsavedPurchases(
    store: IapStore,
    session: SessionLiveData
) {
    val data: LiveData<Collection<PurchaseReceipt>> = session.switchMap {
        liveData<Collection<PurchaseReceipt>> {
            // Any failure is swallowed and reaches observers as an empty set.
            runCatching {
                store.fetchUnsavedPurchases()
            }
                .onSuccess { emit(it) }
                .onFailure { emit(emptySet()) }
        }
    }
}
