/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.Collections;

/** The content context configured for a placement. */
public final class PlacementConfig {

    private final String contextId;
    private final Collection<ContextEntry> contextEntries;

    public PlacementConfig(String contextId, Collection<ContextEntry> contextEntries) {
        this.contextId = contextId;
        this.contextEntries = contextEntries == null ? Collections.emptyList() : contextEntries;
    }

    public String getContextId() {
        return contextId;
    }

    public Collection<ContextEntry> getContextEntries() {
        return contextEntries;
    }
}
