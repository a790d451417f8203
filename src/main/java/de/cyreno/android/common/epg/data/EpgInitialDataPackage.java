/*
 * Holds the preloaded channels and their broadcasts. The fields start empty, and EpgDataPreloader
 * sets them directly.
 */
package de.cyreno.android.common.epg.data;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpgInitialDataPackage {
    List<Channel> channels = new ArrayList<>();
    Map<Channel, List<Broadcast>> broadcastData = new HashMap<>();

    public List<Channel> getChannels()  { return channels; }

    public Map<Channel, List<Broadcast>> getBroadcastData() { return broadcastData; }
}
