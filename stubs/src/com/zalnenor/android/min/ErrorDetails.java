/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** What went wrong with a placement request. */
public final class ErrorDetails {

    public final String message;
    public final Throwable cause;
    public final String placementId;
    public final String detail;

    public ErrorDetails(String message, Throwable cause, String placementId, String detail) {
        this.message = message;
        this.cause = cause;
        this.placementId = placementId;
        this.detail = detail;
    }
}
