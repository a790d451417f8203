/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** An HTTP request of the SDK. */
public final class HttpRequest {

    public final String method;
    public final String url;
    public final byte[] body;
    public final HttpHeaders headers;

    public HttpRequest(String method, String url, byte[] body, HttpHeaders headers) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.headers = headers;
    }
}
