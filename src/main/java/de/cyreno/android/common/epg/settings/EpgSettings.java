/*
 * Turns the full channel list into the user's guide lineup and saves a chosen lineup back, using
 * whichever store the factory picks for the current user. Reading drops blacklisted channels and
 * puts channels in stored order first. It then appends the remaining channels, in their natural
 * order, that list this app as a default. When nothing has been picked by then, it falls back to
 * low channel numbers. Saving stores the complement of the selection as the blacklist and the
 * selection's order as the sorting.
 */
package de.cyreno.android.common.epg.settings;

import android.content.Context;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.user.ActingUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class EpgSettings {

    EpgSettingsStoreFactory settingsStoreFactory;

    ActingUser actingUser;

    String app_header_value;

    Context context;

    /**
     * True when the channel lists this app's header value among its default apps.
     */
    private Predicate<Channel> defaultFilter = channel -> {
        for (String app : channel.isDefaultApps()) {
            if (app_header_value.equals(app)) return true;
        }
        return false;
    };

    /**
     * Used only when no other rule yields a channel; keeps channels numbered 100 or lower.
     */
    private Predicate<Channel> fallbackFilter = channel -> channel.getChannelNumber() <= 100;

    public List<Channel> applyUserSettings(Collection<Channel> channels) {
        // The store is chosen on each call, so logging in or out takes effect on the next read.
        EpgSettingsStore store = settingsStoreFactory.createForUser(actingUser);

        Set<String> blacklistedChannels = store.getBlacklistedChannelIds();
        // Collectors.toMap throws if two channels share an id.
        Map<String, Channel> channelMap = StreamSupport.stream(channels)
                .filter(channel -> !blacklistedChannels.contains(channel.getId()))
                .collect(Collectors.toMap(Channel::getId, channel -> channel));

        List<Channel> result = new ArrayList<>();
        for (String id : store.getSortedChannelIds()) {
            if (channelMap.containsKey(id)) {
                // Removing from the map means a channel taken by the stored order is not added
                // again below, and only unsorted channels remain.
                result.add(channelMap.remove(id));
            }
        }

        if (!channelMap.isEmpty()) {
            List<Channel> remainingSorted = StreamSupport.stream(channelMap.values())
                    .sorted()
                    .collect(Collectors.toList());

            result.addAll(
                    StreamSupport.stream(remainingSorted)
                            .filter(defaultFilter)
                            .collect(Collectors.toList()));

            // The fallback runs only when the whole result is still empty, for example when no
            // stored id matched and no remaining channel is an app default. Remaining channels
            // that match neither rule are left out.
            if (result.isEmpty()) result.addAll(
                    StreamSupport.stream(remainingSorted)
                            .filter(fallbackFilter)
                            .collect(Collectors.toList()));
        }

        return result;
    }

    public void saveUserSettings(List<Channel> selected, List<Channel> all) {
        EpgSettingsStore store = settingsStoreFactory.createForUser(actingUser);

        // An empty selection is filled in place with the app defaults, or else with the
        // channel-number fallback, so the caller's list is changed and must be mutable.
        if (selected.isEmpty()) {
            selected.addAll(
                    StreamSupport.stream(all)
                            .filter(defaultFilter)
                            .collect(Collectors.toList()));

            if (selected.isEmpty()) {
                selected.addAll(
                        StreamSupport.stream(all)
                                .filter(fallbackFilter)
                                .collect(Collectors.toList()));
            }
        }

        // Every channel not in the selection is blacklisted, so channels the user never saw still
        // count as hidden.
        store.setBlacklistedChannelIds(StreamSupport.stream(all)
                .filter(channel -> !selected.contains(channel))
                .map(Channel::getId)
                .collect(Collectors.toSet()));

        store.setSortedChannelIds(StreamSupport.stream(selected)
                .map(Channel::getId)
                .collect(Collectors.toList()));
    }
}
