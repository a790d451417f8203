/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.source.dash;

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

/** A DASH stream given by its MPD manifest. */
public final class DashMediaSource extends BaseMediaSource {

    private static final Pattern MPD_TAG = Pattern.compile("<(?:\\w+:)?MPD[\\s>]");
    private static final Pattern DURATION = Pattern.compile(
            "P(?:(\\d+)D)?T?(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?");
    private static final Pattern ADAPTATION_SET = Pattern.compile(
            "<(?:\\w+:)?AdaptationSet\\b([^>]*?)(?:/>|>(.*?)</(?:\\w+:)?AdaptationSet>)", Pattern.DOTALL);
    private static final Pattern REPRESENTATION = Pattern.compile("<(?:\\w+:)?Representation\\b([^>]*)>");

    private final DashChunkSource.Factory chunkSourceFactory;

    public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
                           DashChunkSource.Factory chunkSourceFactory,
                           @Nullable Handler eventHandler, @Nullable MediaSourceEventListener eventListener) {
        // The event handler and listener are ignored in this stub, so no load events or errors
        // reach them, unlike ExoPlayer, whose DashMediaSource reports its manifest loads to such a
        // listener.
        super(manifestUri, manifestDataSourceFactory);
        // Only stored here; no media segments are ever loaded, whereas ExoPlayer uses this factory
        // to fetch the stream's chunks.
        this.chunkSourceFactory = chunkSourceFactory;
    }

    /** A static MPD with a mediaPresentationDuration ends; every AdaptationSet is a track group. */
    @Override
    public StreamInfo parseManifest(String manifest) throws ParserException {
        // This stub scans the text with regular expressions instead of parsing XML as ExoPlayer's
        // DashManifestParser does, so only double-quoted attributes are read and elements such as
        // BaseURL or SegmentTemplate are ignored.
        final Matcher mpd = MPD_TAG.matcher(manifest);
        if (!mpd.find()) {
            throw new ParserException("no MPD element in the manifest");
        }
        final int headEnd = manifest.indexOf('>', mpd.start());
        final String head = manifest.substring(mpd.start(), headEnd < 0 ? manifest.length() : headEnd + 1);

        Long durationMs = null;
        final String duration = attribute(head, "mediaPresentationDuration");
        if ("static".equals(attribute(head, "type")) && duration != null) {
            final Matcher m = DURATION.matcher(duration.trim());
            if (m.matches()) {
                final double seconds = group(m, 1) * 86400 + group(m, 2) * 3600 + group(m, 3) * 60 + group(m, 4);
                durationMs = (long) (seconds * 1000);
            }
        }

        final StreamInfo info = new StreamInfo(durationMs);
        final Matcher sets = ADAPTATION_SET.matcher(manifest);
        int setIndex = 0;
        while (sets.find()) {
            final String setAttributes = sets.group(1);
            final String body = sets.group(2) == null ? "" : sets.group(2);
            final String language = attribute(setAttributes, "lang");
            final List<Format> formats = new ArrayList<>();
            int trackType = -1;
            final Matcher representations = REPRESENTATION.matcher(body);
            while (representations.find()) {
                final String attrs = representations.group(1);
                final String mimeType = first(attribute(attrs, "mimeType"), attribute(setAttributes, "mimeType"));
                final String codecs = first(attribute(attrs, "codecs"), attribute(setAttributes, "codecs"));
                final String contentType = attribute(setAttributes, "contentType");
                final int type = trackType(mimeType, codecs, contentType);
                if (trackType == -1) {
                    trackType = type;
                }
                formats.add(new Format(first(attribute(attrs, "id"), setIndex + "/" + formats.size()), mimeType,
                        sampleMimeType(type, mimeType, codecs), parseInt(attribute(attrs, "bandwidth")), language));
            }
            if (!formats.isEmpty() && trackType != -1) {
                info.addGroup(trackType, new TrackGroup(formats.toArray(new Format[0])));
            }
            setIndex++;
        }
        return info;
    }

    private static int trackType(@Nullable String mimeType, @Nullable String codecs, @Nullable String contentType) {
        final String mime = mimeType == null ? "" : mimeType;
        if (mime.startsWith("video/") || "video".equals(contentType)) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (mime.startsWith("audio/") || "audio".equals(contentType)) {
            return C.TRACK_TYPE_AUDIO;
        }
        if (mime.startsWith("text/") || mime.equals("application/ttml+xml") || "text".equals(contentType)
                || (codecs != null && (codecs.startsWith("stpp") || codecs.startsWith("wvtt")))) {
            return C.TRACK_TYPE_TEXT;
        }
        return -1;
    }

    @Nullable
    private static String sampleMimeType(int trackType, @Nullable String mimeType, @Nullable String codecs) {
        if (trackType != C.TRACK_TYPE_TEXT) {
            return null;
        }
        if ("application/ttml+xml".equals(mimeType) || (codecs != null && codecs.startsWith("stpp"))) {
            return "application/ttml+xml";
        }
        if ("text/vtt".equals(mimeType) || (codecs != null && codecs.startsWith("wvtt"))) {
            return "text/vtt";
        }
        return mimeType;
    }

    @Nullable
    private static String attribute(@Nullable String attributes, String name) {
        if (attributes == null) {
            return null;
        }
        final Matcher m = Pattern.compile("(?:^|\\s)" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    @Nullable
    private static String first(@Nullable String a, @Nullable String b) {
        return a != null ? a : b;
    }

    private static int parseInt(@Nullable String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double group(Matcher matcher, int group) {
        final String value = matcher.group(group);
        return value == null ? 0 : Double.parseDouble(value);
    }
}
