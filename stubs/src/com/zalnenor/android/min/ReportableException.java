/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;
import java.util.Collections;

/** An error that is reported as an error event of its placement. */
public class ReportableException extends Exception {

    private final String placementKey;
    private final String placementName;
    private final Tags$GetNativeTagResponse tagResponse;
    private final Collection<String> urls;
    private final int errorCode;

    public ReportableException(String message, Throwable cause, String placementKey, String placementName,
                               Tags$GetNativeTagResponse tagResponse, Collection<String> urls, int errorCode) {
        super(message, cause);
        this.placementKey = placementKey;
        this.placementName = placementName;
        this.tagResponse = tagResponse;
        this.urls = urls == null ? Collections.emptyList() : urls;
        this.errorCode = errorCode;
    }

    public ErrorReason getReason() {
        return ErrorReason.ErrorReasonAndroidSpecific;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public String getPlacementName() {
        return placementName;
    }

    public Tags$GetNativeTagResponse getTagResponse() {
        return tagResponse;
    }

    public Collection<String> getUrls() {
        return urls;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSeverity() {
        return 1;
    }
}
