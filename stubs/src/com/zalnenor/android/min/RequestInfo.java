/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.net.URI;

/** The id and URI of an ad request. */
public final class RequestInfo {

    private final String requestId;
    private final URI uri;

    public RequestInfo(String requestId, URI uri) {
        this.requestId = requestId;
        this.uri = uri;
    }

    public String getRequestId() {
        return requestId;
    }

    public URI getUri() {
        return uri;
    }
}
