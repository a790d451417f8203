/*
 * VAST error event for a clickout whose URL could not be parsed, reported with the
 * Android-specific error reason and a verbose reason as detail; it carries no URLs of its own.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Collections;

public final class ClickoutFailedEvent extends VastErrorEvent {
    public final String verboseReason;

    public ClickoutFailedEvent(String targetUrl, String sourceUrl, Tags$GetNativeTagResponse response, URISyntaxException cause, String reason) {
        super(targetUrl, sourceUrl, response, null, cause, ErrorReason.ErrorReasonAndroidSpecific);
        this.verboseReason = reason;
    }

    @Override
    public final void fillEvent(Models$NativeEvent.Builder builder) {
        super.fillEvent(builder);

        // Set after super.fillEvent so it wins over any event type written there.
        builder.setEventType("verbose_vast_clickout_failed");

        builder.setDetail(verboseReason);
    }

    @Override
    public final Collection<String> getUrls() {
        return Collections.emptyList();
    }
}
