/*
 * Holds one loaded set of highlights in final fields: hero and tip broadcasts, the top-10
 * show/broadcast pairs and a lookup of channels by id.
 */
package de.cyreno.android.common.epg.ui.highlights;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.epg.data.ShowBroadcastContainer;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EpgHighlightsData {
    /**
     * Keyed by channel id, as built by EpgHighlightsDataLoader, so a broadcast's channel can be
     * looked up here.
     */
    @NonNull private final Map<String, Channel> channelMap;
    @NonNull private final Collection<Broadcast> heroes;
    @NonNull private final Collection<Broadcast> tips;
    @NonNull private final List<ShowBroadcastContainer> top10;

    /**
     * References are stored as passed, without copying, so later changes to these collections by
     * the caller show through the getters.
     */
    public EpgHighlightsData(@NonNull Collection<Broadcast> heroes, @NonNull Collection<Broadcast> tips, @NonNull List<ShowBroadcastContainer> top10, @NonNull Map<String, Channel> channelMap) {
        this.heroes = heroes;
        this.tips = tips;
        this.top10 = top10;
        this.channelMap = channelMap;
    }

    @NonNull
    public Map<String, Channel> getChannelMap() {
        return channelMap;
    }

    @NonNull
    public Collection<Broadcast> getHeroes() {
        return heroes;
    }

    @NonNull
    public Collection<Broadcast> getTips() {
        return tips;
    }

    @NonNull
    public List<ShowBroadcastContainer> getTop10() {
        return top10;
    }
}
