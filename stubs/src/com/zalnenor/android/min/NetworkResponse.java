/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.Map;

/** An HTTP response of the SDK; header names as the server sent them. */
public final class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final long networkTimeMs;
    public final Map<String, String> headers;
    public final String url;

    public NetworkResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs,
                           Map<String, String> headers, String url) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        this.headers = headers;
        this.url = url;
    }
}
