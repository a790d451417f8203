/*
 * Pairs a show with a broadcast of that show, or with none. create keeps the broadcast only when
 * its show id equals the show's id.
 */
package de.cyreno.android.common.epg.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Show;

public class ShowBroadcastContainer {

    @NonNull
    private final Show show;

    @Nullable
    private final Broadcast broadcast;


    private ShowBroadcastContainer(@NonNull final Show show, @Nullable final Broadcast broadcast) {
        this.show = show;
        this.broadcast = broadcast;
    }

    @NonNull
    public static ShowBroadcastContainer create(@NonNull final Show show, @Nullable final Broadcast broadcast) {
        // For a show with id "s1": a broadcast whose show id is "s2" gives a container with a null
        // broadcast, as does a null broadcast. show.getId() is dereferenced, so it must not be
        // null.
        if (broadcast != null && show.getId().equals(broadcast.getShowId())) {
            return new ShowBroadcastContainer(show, broadcast);
        } else {
            return new ShowBroadcastContainer(show, null);
        }
    }

    @NonNull
    public Show getShow() {
        return show;
    }

    @Nullable
    public Broadcast getBroadcast() {
        return broadcast;
    }
}
