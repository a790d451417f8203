package de.cyreno.android.common.livetv.ui.overview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.data.CurrentChannelBroadcast;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.livetv.data.LiveTvData;
import de.cyreno.android.common.livetv.data.LiveTvData_;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's live-TV channels with their permissions, and what each channel shows at the moment.
 */
public class LiveTvOverviewViewModel extends AndroidViewModel {

    @NonNull
    private final LiveTvData liveTvData;
    @NonNull
    private final BroadcastsLoader broadcastsLoader;

    /**
     * One current-broadcast source per channel id, so every view of a channel shares it.
     */
    @NonNull
    private final Map<String, LiveData<Broadcast>> currentBroadcasts = new HashMap<>();

    public LiveTvOverviewViewModel(@NonNull final Application application) {
        super(application);
        liveTvData = LiveTvData_.getInstance_(application);
        broadcastsLoader = BroadcastsLoader_.getInstance_(application);
    }

    @NonNull
    public LiveData<Collection<LiveTvChannels.LiveTvChannel>> getData() {
        return liveTvData.getUserData();
    }

    @NonNull
    public LiveData<Broadcast> getCurrentBroadcast(@NonNull final Channel channel) {
        // The cache lives as long as the view model. It is keyed by channel id and only grows, by
        // one entry per channel asked for.
        LiveData<Broadcast> broadcast = currentBroadcasts.get(channel.getId());
        if (broadcast == null) {
            // The loader is handed over as a function, so the broadcasts are fetched by the source
            // itself.
            broadcast = new CurrentChannelBroadcast(channel, broadcastsLoader::getBroadcasts);
            currentBroadcasts.put(channel.getId(), broadcast);
        }
        return broadcast;
    }

    /**
     * Reloads channels and permissions, e.g. after a purchase or a login.
     */
    public void refresh() {
        // Results arrive through the LiveData returned by getData, not through this call.
        liveTvData.triggerChannelUpdate();
    }
}
