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

/** A VAST error of an ad: reported as an error event and to the ad's error URLs. */
public class VastErrorEvent implements ReportableEvent {

    public final String targetUrl;
    public final String sourceUrl;
    public final Tags$GetNativeTagResponse response;
    public final RequestInfo requestInfo;
    public final Throwable cause;
    public final ErrorReason errorReason;
    public final long createdAt;

    public VastErrorEvent(String targetUrl, String sourceUrl, Tags$GetNativeTagResponse response,
                          RequestInfo requestInfo, Throwable cause, ErrorReason errorReason) {
        this.targetUrl = targetUrl;
        this.sourceUrl = sourceUrl;
        this.response = response;
        this.requestInfo = requestInfo;
        this.cause = cause;
        this.errorReason = errorReason;
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public void fillEvent(Models$NativeEvent.Builder builder) {
        builder.setEventType(EventUtil.eventName(EventType.error));
        EventUtil.addErrorInfo(builder, cause, errorReason);
        if (response != null) {
            builder.setTagId(response.getTag().getId());
            builder.setTagRequestId(response.getTagRequestId());
            builder.setPlacementGroupId(response.getPlacementGroupId());
            builder.setAdType(response.getTag().getAdType());
            builder.setReportingShouldSample(response.getReportingShouldSample());
        }
        if (requestInfo != null) {
            builder.setRequestId(requestInfo.getRequestId());
        }
    }

    @Override
    public Collection<String> getUrls() {
        return targetUrl == null ? Collections.emptyList() : Collections.singletonList(targetUrl);
    }

    @Override
    public TrackingInfo getTrackingInfo() {
        return null;
    }

    @Override
    public String getPlacementName() {
        return null;
    }

    @Override
    public String getContextId() {
        return null;
    }

    @Override
    public String getPlacementKey() {
        return null;
    }

    @Override
    public Tags$GetNativeTagResponse getTagResponse() {
        return response;
    }

    @Override
    public Collection<ContextEntry> getContextEntries() {
        return Collections.emptyList();
    }

    @Override
    public EventType getEventType() {
        return EventType.error;
    }

    @Override
    public PlacementContext getPlacementContext() {
        return response == null ? PlacementContext.PlacementContextUnknown : response.getTrackingConfig().getPlacementContext();
    }

    @Override
    public MacroMode getMacroMode() {
        return response == null ? MacroMode.ENCODE : MacroMode.fromUnknownMacros(response.getTag().getConfig().getUnknownMacros());
    }

    @Override
    public int getSequence() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }

    @Override
    public int getErrorCode() {
        return 900;
    }

    @Override
    public Map<String, String> getHeaderOverrides() {
        return response == null ? null : response.getTag().getConfig().getHeaderOverridesMap();
    }

    @Override
    public URI getRequestUri() {
        return requestInfo == null ? null : requestInfo.getUri();
    }
}
