/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/** What the VAST parser read from an ad (or wrapper). */
public final class AdDescriptor {

    public boolean followAdditionalWrappers = true;
    public final Map<EventType, Collection<TrackingEvent>> trackingEvents = new EnumMap<>(EventType.class);
    public String adTagUri;
}
