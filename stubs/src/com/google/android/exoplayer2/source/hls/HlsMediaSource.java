/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An HLS stream given by its playlist; playlist and segments load through one factory. */
public final class HlsMediaSource extends BaseMediaSource {

    private static final String M3U8 = "application/x-mpegURL";
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory,
                          @Nullable Handler eventHandler, @Nullable MediaSourceEventListener eventListener) {
        // The handler and listener are ignored here, so no load events reach the listener;
        // ExoPlayer's constructor adds the listener when both are non-null.
        super(manifestUri, dataSourceFactory);
    }

    /**
     * A media playlist with #EXT-X-ENDLIST ends after the sum of its segment durations. A master
     * playlist gives its variants as one video group and each audio or subtitle rendition as a group.
     */
    @Override
    public StreamInfo parseManifest(String manifest) throws ParserException {
        String text = manifest;
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        if (!text.trim().startsWith("#EXTM3U")) {
            throw new ParserException("Input does not start with the #EXTM3U header.");
        }
        boolean ends = false;
        double seconds = 0;
        final List<Format> variants = new ArrayList<>();
        final List<Format> audio = new ArrayList<>();
        final List<Format> subtitles = new ArrayList<>();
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
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                final String attributes = line.substring(18);
                variants.add(new Format(String.valueOf(variants.size()), M3U8, null,
                        parseInt(attribute(attributes, "BANDWIDTH")), null));
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                final String attributes = line.substring(13);
                final String type = attribute(attributes, "TYPE");
                final String id = attribute(attributes, "NAME");
                final String language = attribute(attributes, "LANGUAGE");
                if ("AUDIO".equals(type)) {
                    audio.add(new Format(id, M3U8, null, -1, language));
                } else if ("SUBTITLES".equals(type)) {
                    subtitles.add(new Format(id, M3U8, "text/vtt", -1, language));
                }
            }
        }
        final StreamInfo info = new StreamInfo(ends ? (long) (seconds * 1000) : null);
        if (!variants.isEmpty()) {
            info.addGroup(C.TRACK_TYPE_VIDEO, new TrackGroup(variants.toArray(new Format[0])));
        }
        for (Format format : audio) {
            info.addGroup(C.TRACK_TYPE_AUDIO, new TrackGroup(format));
        }
        for (Format format : subtitles) {
            info.addGroup(C.TRACK_TYPE_TEXT, new TrackGroup(format));
        }
        return info;
    }

    @Nullable
    private static String attribute(String attributes, String name) {
        final Matcher m = ATTRIBUTE.matcher(attributes);
        while (m.find()) {
            if (m.group(1).equals(name)) {
                final String value = m.group(2);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int parseInt(@Nullable String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
