/*
 * Singleton that wires the live-TV data sources together. It builds a Channels source from the
 * channel loader and a permission source driven by login state and the in-app purchase session.
 * From these it builds two LiveTvChannels views: one over all channels, and one over channels with
 * the user's EPG settings applied. init must run after injection because it reads every injected
 * field. triggerChannelUpdate reloads the shared channel source, which feeds both views.
 */
package de.cyreno.android.common.livetv.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.epg.data.Channels;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.epg.settings.EpgSettings;
import de.cyreno.android.common.helper.live_data.CombiningLiveData;
import de.cyreno.android.common.iap.v3.flow.IapProductsSession;
import de.cyreno.android.common.user.ActingUser;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.Collection;
import java.util.Map;

@EBean(scope = EBean.Scope.Singleton)
public class LiveTvData {

    /**
     * Stream types read from a string array resource; a channel appears in either view only if its
     * permission shares at least one of these.
     */
    @org.androidannotations.annotations.res.StringArray
    String[] livetv_supported_stream_types;

    @Bean
    CFApi cfApi;

    @Bean
    ChannelsLoader channelsLoader;

    @Bean
    EpgSettings epgSettings;


    @Bean
    ActingUser actingUser;

    /**
     * These four are null until init has run.
     */
    private Channels channels;
    private LiveTvChannels liveTvChannels;
    private LiveTvChannels userLiveTvChannels;
    private LiveTvPermissions permissions;

    @AfterInject
    protected void init() {
        final CyrenoApi api = cfApi.methods();
        this.channels = new Channels(channelsLoader::getEpgChannels);
        // This one permission source is shared by both channel views below.
        this.permissions = new LiveTvPermissions(actingUser.getLoginState(), api, IapProductsSession.getInstance());

        this.liveTvChannels = new LiveTvChannels(this.channels, this.permissions.getData(), livetv_supported_stream_types);

        // The combiner ignores the login flag and only applies the user's settings to the channel
        // collection; login state serves as a second source.
        final LiveData<Collection<Channel>> userLiveTvChannels = new CombiningLiveData<>(
                channels,
                actingUser.getLoginState(),
                (collection, aBoolean) -> epgSettings.applyUserSettings(collection)
        );

        this.userLiveTvChannels = new LiveTvChannels(userLiveTvChannels, permissions.getData(), livetv_supported_stream_types);

    }

    @NonNull
    public LiveData<Collection<LiveTvChannels.LiveTvChannel>> getData() {
        return this.liveTvChannels.getData();
    }

    @NonNull
    public LiveData<Collection<LiveTvChannels.LiveTvChannel>> getUserData() {
        return this.userLiveTvChannels.getData();
    }

    @NonNull
    public LiveData<Map<String, LiveTvPermission>> getPermissionData() {
        return this.permissions.getData();
    }

    /**
     * Both views derive from this Channels instance, so one update refreshes both.
     */
    public void triggerChannelUpdate() {
        this.channels.update();
    }

}
