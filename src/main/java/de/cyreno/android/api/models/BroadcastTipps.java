/*
 * Holds two lists of wrapped broadcasts, heroes and TV tips, filled from JSON, and merges them
 * into one ordered list of broadcasts. Both lists start empty, so they stay non-null when the JSON
 * omits them.
 */
package de.cyreno.android.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.RefStreams;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public class BroadcastTipps extends ApiModel {

    @JsonProperty
    @NonNull
    private List<Wrapper> heroes = new ArrayList<>();
    @JsonProperty
    @NonNull
    private List<Wrapper> tv_tipps = new ArrayList<>();

    public BroadcastTipps() {
    }

    @NonNull
    public List<Wrapper> getHeroes() {
        return heroes;
    }

    @NonNull
    public List<Wrapper> getTvTipps() {
        return tv_tipps;
    }

    @JsonIgnore
    @NonNull
    public List<Broadcast> getAllBroadcasts() {
        // Concatenates heroes before tv_tipps into one stream of wrappers.
        final Stream<Wrapper> flatBroadcasts = RefStreams.<List<Wrapper>>builder() //
                .add(this.heroes) //
                .add(this.tv_tipps) //
                .build() //
                .flatMap(StreamSupport::stream);

        // Drops wrappers without a broadcast and removes duplicates by id. The first one seen is
        // kept, so a hero entry wins over the same airing among the tips. The rest are then
        // ordered by starttime through Broadcast.compareTo.
        return flatBroadcasts
                .map(Wrapper::getBroadcast)
                .filter(Objects::nonNull)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
    }

    /**
     * Pairs a broadcast with a show id; the broadcast may be absent, and getAllBroadcasts skips
     * such wrappers.
     */
    public static class Wrapper {
        @JsonProperty
        private Broadcast broadcast;
        @JsonProperty
        private String show_id;

        public Wrapper() {
        }

        @Nullable
        public Broadcast getBroadcast() {
            return broadcast;
        }

        public String getShowId() {
            return show_id;
        }
    }
}
