/*
 * Fetches live-TV permissions from the API and exposes them as a LiveData map keyed by channel id.
 * Each value emitted by the combined login/IAP-session source starts a new API request. switchMap
 * then observes only the newest request's LiveData.
 */
package de.cyreno.android.common.livetv.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.data.CompletableFutureLiveData;
import de.cyreno.android.common.helper.live_data.CombiningHashLiveData;
import de.cyreno.android.common.helper.live_data.SessionLiveData;

import java.util.Map;

import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LiveTvPermissions {

    @NonNull
    private final LiveData<Map<String, LiveTvPermission>> data;

    public LiveTvPermissions(@NonNull LiveData<Boolean> loginData, @NonNull CyrenoApi api, @NonNull SessionLiveData iapSession) {
        // The combiner passes on only the login flag; the IAP session serves only as an extra
        // trigger.
        LiveData<Boolean> verifiedLoginData = new CombiningHashLiveData<>(
                loginData,
                iapSession,
                (aBoolean, aBoolean2) -> aBoolean);
        // The emitted flag is not used; every emission refetches. Example: a list with permissions
        // for channels "1" and "2" becomes {"1": p1, "2": p2}. Duplicate channel ids make toMap
        // throw, so the future completes exceptionally.
        this.data = Transformations.switchMap(verifiedLoginData, session ->
                new CompletableFutureLiveData<>(api.getLiveTvPermissions().thenApply(p -> StreamSupport.stream(p)
                        .collect(Collectors.toMap(LiveTvPermission::getChannelId, Functions.identity())))));
    }

    @NonNull
    public LiveData<Map<String, LiveTvPermission>> getData() {
        return data;
    }
}
