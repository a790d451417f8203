package de.cyreno.android.common.iap.v3.flow;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.IapAd;
import de.cyreno.android.common.data.CompletableFutureLiveData;
import de.cyreno.android.common.helper.live_data.CombiningHashLiveData;
import de.cyreno.android.common.helper.live_data.SessionLiveData;

import java.util.Collection;

/**
 * Loads the in-house IAP ads, reloading whenever login or the purchase session changes.
 */
public class IapAds {

    /**
     * Has no value until the first request completes.
     */
    @NonNull
    private final LiveData<Collection<IapAd>> data;

    /**
     * Every emission of the combined source starts a request, whether the user is logged in or
     * not; the login flag only decides when to reload. The thenApply only widens the list type to
     * Collection.
     */
    public IapAds(@NonNull CyrenoApi api, @NonNull LiveData<Boolean> loginData, @NonNull SessionLiveData iapSession) {
        // The session value is dropped; it only adds a reason to re-emit the login value.
        final LiveData<Boolean> verifiedLoginData = new CombiningHashLiveData<>(
                loginData,
                iapSession,
                (loggedIn, session) -> loggedIn);
        // Each emission starts a new request; switchMap drops the result of the previous one. A
        // failed request emits nothing, so the previous ads stay.
        this.data = Transformations.switchMap(verifiedLoginData, loggedIn ->
                new CompletableFutureLiveData<>(api.getIapAds().<Collection<IapAd>>thenApply(ads -> ads)));
    }

    @NonNull
    public LiveData<Collection<IapAd>> getData() {
        return data;
    }
}
