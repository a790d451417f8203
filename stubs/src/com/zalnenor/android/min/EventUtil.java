/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;

/** Helpers for reported events. */
public final class EventUtil {

    private EventUtil() {
    }

    public static String eventName(EventType eventType) {
        return eventType == null ? "unknown" : eventType.name();
    }

    /** Puts the reason and the cause's message into the event's detail. */
    public static void addErrorInfo(Models$NativeEvent.Builder builder, Throwable cause, ErrorReason reason) {
        final StringBuilder detail = new StringBuilder(String.valueOf(reason));
        if (cause != null) {
            detail.append(": ").append(cause.getClass().getSimpleName());
            if (cause.getMessage() != null) {
                detail.append(": ").append(cause.getMessage());
            }
        }
        builder.setDetail(detail.toString());
    }
}
