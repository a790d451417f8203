/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

/** An HLS stream given by its playlist; playlist and segments load through one factory. */
public final class HlsMediaSource extends BaseMediaSource {

    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory,
                          @Nullable Handler eventHandler, @Nullable MediaSourceEventListener eventListener) {
        super(manifestUri, dataSourceFactory);
    }

    /** A media playlist with #EXT-X-ENDLIST ends after the sum of its segment durations. */
    @Nullable
    @Override
    public Long parseManifest(String manifest) throws ParserException {
        String text = manifest;
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        if (!text.trim().startsWith("#EXTM3U")) {
            throw new ParserException("Input does not start with the #EXTM3U header.");
        }
        boolean ends = false;
        double seconds = 0;
        for (String line : text.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-ENDLIST")) {
                ends = true;
            } else if (line.startsWith("#EXTINF:")) {
                final String value = line.substring(8).split(",", 2)[0].trim();
                try {
                    seconds += Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    throw new ParserException("bad #EXTINF: " + line);
                }
            }
        }
        return ends ? (long) (seconds * 1000) : null;
    }
}
