/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Selects tracks by the constraints in its {@link Parameters}: the video format of the highest
 * bitrate within the limit, the audio group of the preferred language (else the first), and text
 * only in the preferred language.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    /**
     * Stored but never used: every selection here is a FixedTrackSelection of one format, whereas
     * ExoPlayer adapts among a group's video formats through this factory.
     */
    private final TrackSelection.Factory adaptiveTrackSelectionFactory;
    private Parameters parameters = new Parameters(null, null, Integer.MAX_VALUE);

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public Parameters getParameters() {
        return parameters;
    }

    /** New parameters make the player select its tracks again. */
    public void setParameters(Parameters parameters) {
        if (!parameters.equals(this.parameters)) {
            this.parameters = parameters;
            invalidate();
        }
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        setParameters(parametersBuilder.build());
    }

    @Nullable
    @Override
    protected TrackSelection selectTrack(int trackType, TrackGroupArray groups) {
        if (groups.length == 0) {
            return null;
        }
        if (trackType == C.TRACK_TYPE_VIDEO) {
            final TrackGroup group = groups.get(0);
            final int limit = parameters.maxVideoBitrate <= 0 ? Integer.MAX_VALUE : parameters.maxVideoBitrate;
            int best = -1;
            int lowest = 0;
            for (int i = 0; i < group.length; i++) {
                final int bitrate = group.getFormat(i).bitrate;
                if (bitrate <= limit && (best == -1 || bitrate > group.getFormat(best).bitrate)) {
                    best = i;
                }
                if (bitrate < group.getFormat(lowest).bitrate) {
                    lowest = i;
                }
            }
            return new FixedTrackSelection(group, best == -1 ? lowest : best);
        }
        if (trackType == C.TRACK_TYPE_AUDIO) {
            final TrackGroup preferred = findLanguage(groups, parameters.preferredAudioLanguage);
            return new FixedTrackSelection(preferred != null ? preferred : groups.get(0), 0);
        }
        if (trackType == C.TRACK_TYPE_TEXT) {
            final TrackGroup preferred = findLanguage(groups, parameters.preferredTextLanguage);
            return preferred == null ? null : new FixedTrackSelection(preferred, 0);
        }
        return null;
    }

    @Nullable
    private static TrackGroup findLanguage(TrackGroupArray groups, @Nullable String language) {
        if (language == null) {
            return null;
        }
        for (int i = 0; i < groups.length; i++) {
            final Format format = groups.get(i).getFormat(0);
            if (language.equalsIgnoreCase(format.language)) {
                return groups.get(i);
            }
        }
        return null;
    }

    /** Immutable selection constraints. */
    public static final class Parameters {

        @Nullable public final String preferredAudioLanguage;
        @Nullable public final String preferredTextLanguage;
        /** -1 or below means no limit, as does {@link Integer#MAX_VALUE}. */
        public final int maxVideoBitrate;

        Parameters(@Nullable String preferredAudioLanguage, @Nullable String preferredTextLanguage, int maxVideoBitrate) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            this.preferredTextLanguage = preferredTextLanguage;
            this.maxVideoBitrate = maxVideoBitrate;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (!(o instanceof Parameters)) {
                return false;
            }
            final Parameters other = (Parameters) o;
            return maxVideoBitrate == other.maxVideoBitrate
                    && (preferredAudioLanguage == null ? other.preferredAudioLanguage == null : preferredAudioLanguage.equals(other.preferredAudioLanguage))
                    && (preferredTextLanguage == null ? other.preferredTextLanguage == null : preferredTextLanguage.equals(other.preferredTextLanguage));
        }

        @Override
        public int hashCode() {
            int result = maxVideoBitrate;
            result = 31 * result + (preferredAudioLanguage == null ? 0 : preferredAudioLanguage.hashCode());
            result = 31 * result + (preferredTextLanguage == null ? 0 : preferredTextLanguage.hashCode());
            return result;
        }
    }

    /** Builds {@link Parameters}. */
    public static final class ParametersBuilder {

        @Nullable private String preferredAudioLanguage;
        @Nullable private String preferredTextLanguage;
        private int maxVideoBitrate;

        private ParametersBuilder(Parameters initialValues) {
            preferredAudioLanguage = initialValues.preferredAudioLanguage;
            preferredTextLanguage = initialValues.preferredTextLanguage;
            maxVideoBitrate = initialValues.maxVideoBitrate;
        }

        public ParametersBuilder setPreferredAudioLanguage(@Nullable String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(@Nullable String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        /** A value of -1 or below means no limit, as does {@link Integer#MAX_VALUE}. */
        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Parameters build() {
            return new Parameters(preferredAudioLanguage, preferredTextLanguage, maxVideoBitrate);
        }
    }
}
