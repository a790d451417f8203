/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/** An event that is reported to the ad server (and to the tracking URLs it names). */
public interface ReportableEvent {

    /** Writes the event's fields into the report. */
    void fillEvent(Models$NativeEvent.Builder builder);

    /** Writes the report; by default the event's fields. */
    default void populateEvent(Models$NativeEvent.Builder builder) {
        fillEvent(builder);
    }

    /** Keys left out of the report. */
    default Collection<String> getExcludedKeys() {
        return Collections.emptyList();
    }

    /** The OM state of the event, if it has one. */
    default OmState getOmState() {
        return null;
    }

    /** The tracking URLs the event is also sent to. */
    default Collection<String> getUrls() {
        return Collections.emptyList();
    }

    TrackingInfo getTrackingInfo();

    String getPlacementName();

    String getContextId();

    String getPlacementKey();

    Tags$GetNativeTagResponse getTagResponse();

    Collection<ContextEntry> getContextEntries();

    EventType getEventType();

    PlacementContext getPlacementContext();

    MacroMode getMacroMode();

    int getSequence();

    long getTimestamp();

    int getErrorCode();

    Map<String, String> getHeaderOverrides();

    URI getRequestUri();
}
