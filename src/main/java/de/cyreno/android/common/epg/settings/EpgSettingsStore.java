/*
 * Contract for persisting the guide's channel order as an ordered id list and its hidden channels
 * as an id set.
 */
package de.cyreno.android.common.epg.settings;

import java.util.List;
import java.util.Set;

interface EpgSettingsStore {
    List<String> getSortedChannelIds();

    Set<String> getBlacklistedChannelIds();

    void setSortedChannelIds(List<String> ids);

    void setBlacklistedChannelIds(Set<String> ids);
}
