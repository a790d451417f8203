/*
 * Base for reportable events that belong to one native tag response. The constructor records the
 * placement name and key, the response, request info, sequence and variant. It derives the macro
 * mode and placement context from the response's tag config and tracking config. It also takes the
 * context id, context entries and tracking info from the placement registry. fillEvent copies
 * these shared fields into a NativeEvent builder. Subclasses supply getUrls and may override
 * fillEvent and getEventType, the only methods here that are not final.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

abstract public class AbstractNativeEvent implements ReportableEvent {

    public final String placementName;
    public final String placementKey;
    public final Tags$GetNativeTagResponse response;
    public final RequestInfo requestInfo;
    public final String placementGroupId;
    public final int sequence;
    public final MacroMode macroMode;
    public final PlacementContext placementContext;
    /**
     * Set once in the constructor from System.currentTimeMillis and returned by getTimestamp.
     */
    public final long createdAt;

    public final String contextId;
    public final Collection<ContextEntry> entries;
    public final TrackingInfo trackingInfo;
    public final int variant;


    /**
     * The response must be non-null: its placement group id, tag config and tracking config are
     * read right here, so a null response throws NullPointerException during construction.
     */
    public AbstractNativeEvent(String placementName, String placementKey, Tags$GetNativeTagResponse response, RequestInfo rack, int eventSequence, int variant) {
        this.placementName = placementName;
        this.placementKey = placementKey;
        this.response = response;
        this.requestInfo = rack;
        this.placementGroupId = response.getPlacementGroupId();
        this.sequence = eventSequence;
        this.variant = variant;

        {
            this.macroMode = MacroMode.fromUnknownMacros(response.getTag().getConfig().getUnknownMacros());
            this.placementContext = response.getTrackingConfig().getPlacementContext();
        }
        this.createdAt = System.currentTimeMillis();

        {
            // The registry is consulted once, so later changes to the placement's config or
            // tracking info are not seen by this event; an unknown key gives a null context id, an
            // empty entry list and null tracking info.
            final Placement p = PlacementRegistry.getInstance().get(placementKey);

            if (null != p) {
                final PlacementConfig config = p.getConfig();
                this.contextId = config != null ? config.getContextId() : null;
                // A placement without config gets an empty entry list instead of null.
                this.entries = config == null ? Collections.emptyList() : config.getContextEntries();
                this.trackingInfo = p.getTrackingInfo();
            } else {
                this.contextId = null;
                this.entries = Collections.emptyList();
                this.trackingInfo = null;
            }
        }
    }

    @Override
    public final TrackingInfo getTrackingInfo() { return this.trackingInfo; }

    @Override
    public void fillEvent(Models$NativeEvent.Builder builder) {
        builder.setAdType(response.getTag().getAdType())
                .setVariant(variant)
                .setPlacementName(placementName)
                .setPlacementGroupId(placementGroupId)
                .setPlacementKey(placementKey)
                .setTagId(response.getTag().getId())
                .setTagRequestId(response.getTagRequestId())
                .setReportingShouldSample(response.getReportingShouldSample());

        // Request id and tracking fields are optional: they are written only when the request info
        // and tracking info exist.
        if (null != requestInfo)
            builder.setRequestId(requestInfo.getRequestId());

        if (null != this.trackingInfo) {
            builder.setTrackingId(this.trackingInfo.getTrackingId());
            builder.setTrackingData(this.trackingInfo.getTrackingData());
        }
    }

    @Override
    public final String getPlacementName() {
        return placementName;
    }

    @Override
    public final String getContextId() { return contextId; }

    @Override
    public final String getPlacementKey() {
        return placementKey;
    }

    @Override
    public final Tags$GetNativeTagResponse getTagResponse() {
        return response;
    }

    @Override
    public final Collection<ContextEntry> getContextEntries() { return entries; }

    /**
     * Returns null here; the method is not final, so subclasses can supply a type.
     */
    @Override
    public EventType getEventType() { return null; }

    @Override
    public final PlacementContext getPlacementContext() {
        return placementContext;
    }

    @Override
    public final MacroMode getMacroMode() {
        return macroMode;
    }

    @Override
    public final int getSequence() {
        return sequence;
    }

    @Override
    public final long getTimestamp() { return createdAt; }

    /**
     * Fixed at 900 for every event built on this base, since the method is final.
     */
    @Override
    public final int getErrorCode() { return 900; }

    @Override
    public final Map<String, String> getHeaderOverrides() {
        // Read from the response on each call rather than captured at construction.
        return response.getTag().getConfig().getHeaderOverridesMap();
    }

    @Override
    public final URI getRequestUri() {
        return requestInfo == null ? null : requestInfo.getUri();
    }
}
