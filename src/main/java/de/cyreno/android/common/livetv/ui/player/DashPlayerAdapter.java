/*
 * Plays a channel's live stream as DASH, and uses Widevine-protected playback whenever the channel
 * has a license server URL.
 */
package de.cyreno.android.common.livetv.ui.player;

import android.net.Uri;
import android.text.TextUtils;

import de.cyreno.android.api.models.LiveStream;
import de.cyreno.android.player.DashLiveStream;
import de.cyreno.android.player.DashWidevineLiveStream;

public class DashPlayerAdapter extends CFPlayerAdapter {
    public DashPlayerAdapter() {
        super("dash");
    }

    @Override
    public void playChannelStream(final LiveStream channelInfo) {
        // A null or empty license URL means plain DASH; otherwise both the stream URL and the
        // license URL are parsed and passed on.
        if (TextUtils.isEmpty(channelInfo.getLicenseServerUrl())) {
            player.play(new DashLiveStream(Uri.parse(channelInfo.getLiveStreamUrl())));
        } else {
            player.play(new DashWidevineLiveStream(Uri.parse(channelInfo.getLiveStreamUrl()), Uri.parse(channelInfo.getLicenseServerUrl())));
        }
    }
}
