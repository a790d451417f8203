/*
 * Supplies the LiveTvData singleton. The first call creates the instance on the application
 * context. It then fills the injected fields from the resource array and the other beans'
 * singletons, and calls init. Later calls return the same instance.
 */
package de.cyreno.android.common.livetv.data;

import android.content.Context;

import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.epg.settings.EpgSettings_;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveTvData_ extends LiveTvData {
    private Context context_;

    private LiveTvData_(Context context) {
        context_ = context;
    }

    public static LiveTvData_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set to null while the bean is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LiveTvData_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static LiveTvData_ instance_;

    /**
     * The fields must be assigned before init(), because init reads the stream-type array and the
     * actingUser, cfApi, channelsLoader and epgSettings beans.
     */
    private void init_() {
        livetv_supported_stream_types = context_.getResources().getStringArray(R.array.livetv_supported_stream_types);
        actingUser = ActingUser_.getInstance_(context_);
        cfApi = CFApi_.getInstance_(context_);
        channelsLoader = ChannelsLoader_.getInstance_(context_);
        epgSettings = EpgSettings_.getInstance_(context_);
        init();
    }

}
