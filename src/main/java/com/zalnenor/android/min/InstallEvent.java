/*
 * Reportable event for an app install or update that is tied to no placement: it keeps only the
 * mode, optional tracking info and creation time. fillEvent writes the install type and tracking
 * ids. The placement-related getters return null, an empty list or fixed defaults such as
 * PlacementContextUnknown, ENCODE, sequence 0 and error code 900.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class InstallEvent implements ReportableEvent {

    public final InstallMode mode;
    public final TrackingInfo trackingInfo;
    public final long createdAt;

    public InstallEvent(InstallMode mode, TrackingInfo trackingInfo) {
        // Timestamp taken at construction and returned by getTimestamp.
        createdAt = System.currentTimeMillis();
        this.mode = mode;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public final void fillEvent(Models$NativeEvent.Builder builder) {
        // INSTALL gives "install"; UPDATE, or any other mode including null, gives
        // "install_update".
        builder.setEventType(mode == InstallMode.INSTALL ? "install" : "install_update");

        // Tracking fields are written only when tracking info was supplied.
        if (null != trackingInfo) {
            builder.setTrackingId(trackingInfo.getTrackingId());
            builder.setTrackingData(trackingInfo.getTrackingData());
        }
    }

    @Override
    public final TrackingInfo getTrackingInfo() { return this.trackingInfo; }

    @Override
    public final String getPlacementName() {
        return null;
    }

    @Override
    public final String getContextId() {
        return null;
    }

    @Override
    public final String getPlacementKey() {
        return null;
    }

    @Override
    public final Tags$GetNativeTagResponse getTagResponse() {
        return null;
    }

    @Override
    public final Collection<ContextEntry> getContextEntries() {
        return Collections.emptyList();
    }

    @Override
    public final EventType getEventType() {
        // Null here; the kind of event is carried only by the type string set in fillEvent.
        return null;
    }

    @Override
    public final PlacementContext getPlacementContext() {
        return PlacementContext.PlacementContextUnknown;
    }

    @Override
    public final MacroMode getMacroMode() {
        return MacroMode.ENCODE;
    }

    @Override
    public final int getSequence() {
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return createdAt;
    }

    @Override
    public final int getErrorCode() { return 900; }

    @Override
    public final Map<String, String> getHeaderOverrides() { return null; }

    @Override
    public final URI getRequestUri() { return null; }

    @Override
    public final Collection<String> getUrls() {
        return Collections.emptyList();
    }

    public enum InstallMode {
        INSTALL,
        UPDATE
    }
}
