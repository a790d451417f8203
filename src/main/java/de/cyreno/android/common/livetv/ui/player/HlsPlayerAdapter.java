/*
 * Plays a channel's live stream as HLS and matches the "hls2" stream type.
 */
package de.cyreno.android.common.livetv.ui.player;

import android.net.Uri;

import de.cyreno.android.api.models.LiveStream;
import de.cyreno.android.player.HLSLiveStream;

public class HlsPlayerAdapter extends CFPlayerAdapter {
    public HlsPlayerAdapter() {
        super("hls2");
    }

    @Override
    public void playChannelStream(final LiveStream channelInfo) {
        // createPlayerView must have run first so that the player exists.
        player.play(new HLSLiveStream(Uri.parse(channelInfo.getLiveStreamUrl())));
    }
}
