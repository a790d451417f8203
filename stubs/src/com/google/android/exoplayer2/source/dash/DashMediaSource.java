/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A DASH stream given by its MPD manifest. */
public final class DashMediaSource extends BaseMediaSource {

    private static final Pattern MPD_TAG = Pattern.compile("<(?:\\w+:)?MPD[\\s>]");
    private static final Pattern STATIC_TYPE = Pattern.compile("\\stype\\s*=\\s*\"static\"");
    private static final Pattern DURATION = Pattern.compile(
            "mediaPresentationDuration\\s*=\\s*\"P(?:(\\d+)D)?T?(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?\"");

    private final DashChunkSource.Factory chunkSourceFactory;

    public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
                           DashChunkSource.Factory chunkSourceFactory,
                           @Nullable Handler eventHandler, @Nullable MediaSourceEventListener eventListener) {
        super(manifestUri, manifestDataSourceFactory);
        this.chunkSourceFactory = chunkSourceFactory;
    }

    @Nullable
    @Override
    public Long parseManifest(String manifest) throws ParserException {
        final Matcher mpd = MPD_TAG.matcher(manifest);
        if (!mpd.find()) {
            throw new ParserException("no MPD element in the manifest");
        }
        final String head = manifest.substring(mpd.start(), Math.min(manifest.length(), manifest.indexOf('>', mpd.start()) + 1));
        if (!STATIC_TYPE.matcher(head).find()) {
            return null;
        }
        final Matcher duration = DURATION.matcher(head);
        if (!duration.find()) {
            return null;
        }
        double seconds = 0;
        seconds += group(duration, 1) * 86400;
        seconds += group(duration, 2) * 3600;
        seconds += group(duration, 3) * 60;
        seconds += group(duration, 4);
        return (long) (seconds * 1000);
    }

    private static double group(Matcher matcher, int group) {
        final String value = matcher.group(group);
        return value == null ? 0 : Double.parseDouble(value);
    }
}
