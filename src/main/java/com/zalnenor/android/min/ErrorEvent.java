/*
 * Reportable error event that can exist without a tag response, placement key or request. The
 * exception-based constructor pulls the reason, placement name, key, response, URLs and code from
 * a ReportableException and stores that exception as the cause. The other constructor takes these
 * values directly. Like AbstractNativeEvent, it takes the context id, entries and tracking info
 * from the placement registry. fillEvent writes the error type and error details, then each
 * optional field only when its source is non-null. The response-derived getters fall back to fixed
 * defaults when there is no response.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ErrorEvent implements ReportableEvent {

    public final ErrorReason errorReason;
    public final Throwable cause;
    /**
     * Holds the placement name: the exception-based constructor passes getPlacementName here,
     * fillEvent writes it as the placement name and getPlacementName returns it.
     */
    public final String message;
    public final String placementKey;
    public final Tags$GetNativeTagResponse response;
    public final Collection<String> urls;
    public final int errorCode;
    public final RequestInfo requestInfo;

    public final int sequence;
    public final long createdAt;
    public final Collection<ContextEntry> entries;
    public final String contextId;

    /**
     * The only non-final field; the constructor sets it from the registry lookup.
     */
    public TrackingInfo trackingInfo;

    public ErrorEvent(ReportableException error, RequestInfo requestInfo, int eventSequence) {
        this(error.getReason(),
                error,
                error.getPlacementName(),
                error.getPlacementKey(),
                error.getTagResponse(),
                error.getUrls(),
                error.getErrorCode(),
                requestInfo,
                eventSequence);
    }

    public ErrorEvent(ErrorReason errorReason, Throwable cause, String message, String placementKey,
               Tags$GetNativeTagResponse response, Collection<String> urls, int errorCode, RequestInfo requestInfo, int eventSequence) {
        this.errorReason = errorReason;
        this.cause = cause;
        this.message = message;
        this.placementKey = placementKey;
        this.response = response;
        this.urls = urls;
        this.errorCode = errorCode;
        this.requestInfo = requestInfo;
        this.sequence = eventSequence;

        {
            // One registry lookup at construction; an unknown key leaves the context id and
            // tracking info null and the entries empty.
            final Placement p = PlacementRegistry.getInstance().get(placementKey);

            if (null != p) {
                final PlacementConfig config = p.getConfig();
                this.contextId = config != null ? config.getContextId() : null;
                this.entries = config == null ? Collections.emptyList() : config.getContextEntries();
                this.trackingInfo = p.getTrackingInfo();
            } else {
                this.contextId = null;
                this.entries = Collections.emptyList();
                this.trackingInfo = null;
            }
        }

        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public final TrackingInfo getTrackingInfo() { return this.trackingInfo; }

    @Override
    public final void fillEvent(Models$NativeEvent.Builder builder) {
        // Type and error info are written first and unconditionally; everything after depends on
        // which inputs were given.
        builder.setEventType(EventUtil.eventName(EventType.error));

        EventUtil.addErrorInfo(builder, cause, errorReason);

        if (null != message) {
            builder.setPlacementName(message);
        }

        // Tag id, tag request id, group id, ad type and sampling flag all come from the response,
        // so an error raised before any response arrived omits them.
        if (null != response) {
            builder.setTagId(response.getTag().getId());
            builder.setTagRequestId(response.getTagRequestId());
            builder.setPlacementGroupId(response.getPlacementGroupId());
            builder.setAdType(response.getTag().getAdType());
            builder.setReportingShouldSample(response.getReportingShouldSample());
        }

        if (null != requestInfo)
            builder.setRequestId(requestInfo.getRequestId());

        if (null != placementKey) builder.setPlacementKey(placementKey);

        if (null != this.trackingInfo) {
            builder.setTrackingId(this.trackingInfo.getTrackingId());
            builder.setTrackingData(this.trackingInfo.getTrackingData());
        }
    }

    @Override
    public final String getPlacementName() { return message; }

    @Override
    public final String getContextId() { return contextId; }

    @Override
    public final String getPlacementKey() { return placementKey; }

    @Override
    public final Tags$GetNativeTagResponse getTagResponse() { return response; }

    @Override
    public final Collection<ContextEntry> getContextEntries() { return entries; }

    @Override
    public final EventType getEventType() { return EventType.error; }

    @Override
    public final PlacementContext getPlacementContext() {
        // Without a response this reports PlacementContextUnknown instead of failing.
        return null == response ? PlacementContext.PlacementContextUnknown : response.getTrackingConfig().getPlacementContext();
    }

    @Override
    public final MacroMode getMacroMode() {
        // ENCODE is the default macro mode when no response is available.
        return null == response ? MacroMode.ENCODE : MacroMode.fromUnknownMacros(response.getTag().getConfig().getUnknownMacros());
    }

    @Override
    public final int getSequence() {
        return sequence;
    }

    @Override
    public final long getTimestamp() {
        return createdAt;
    }

    /**
     * Returns the code passed in, unlike the fixed 900 of AbstractNativeEvent and InstallEvent.
     */
    @Override
    public final int getErrorCode() { return errorCode; }

    @Override
    public final Map<String, String> getHeaderOverrides() {
        // Returns null when the event has no response.
        return response == null ? null : response.getTag().getConfig().getHeaderOverridesMap();
    }

    @Override
    public final URI getRequestUri() {
        return requestInfo == null ? null : requestInfo.getUri();
    }

    @Override
    public final Collection<String> getUrls() { return urls; }

    @Override
    public final String toString() {
        // Example: with message "home" the text ends in ": home"; a null message ends in ": null".
        return ErrorEvent.class.getSimpleName() + " " + errorReason + ": " + message;
    }
}
