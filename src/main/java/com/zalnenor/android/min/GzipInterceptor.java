/*
 * Adds gzip to the Accept-Encoding header of outgoing requests. It also inflates response bodies
 * whose Content-Encoding is gzip and returns a new NetworkResponse with the same status, flags,
 * timing, headers and URL.
 */
package com.zalnenor.android.min;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class GzipInterceptor implements HttpInterceptor {

    @Override
    public final HttpRequest onRequest(HttpRequest request) {
        // A request that has headers gets its own header map changed in place before it is wrapped
        // in a new HttpRequest; without headers a fresh set is created.
        final HttpHeaders headers = request.headers != null ? request.headers : new HttpHeaders();

        final AbstractMap values = headers.map;
        final String key = (String) HttpHeaders.normalize("Accept-Encoding");
        List list = (List) values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        // Appended, not set: each pass adds another gzip entry to any existing values for the key.
        list.add("gzip");

        return new HttpRequest(request.method, request.url, request.body, headers);
    }

    @Override
    public final NetworkResponse onResponse(NetworkResponse response) throws IOException {
        // Exact match after lower-casing, so "GZIP" is inflated but a list such as "gzip, br"
        // passes through untouched.
        final String contentEncoding = Preconditions.mapOrDefault(response.headers.get("Content-Encoding"), String::toLowerCase, "");

        if ("gzip".equals(contentEncoding)) {
            final int length = response.data.length;

            final ByteArrayInputStream bis = new ByteArrayInputStream(response.data);
            // Throws an IOException right away when the body does not start with a gzip header.
            final GZIPInputStream decompressedStream = new GZIPInputStream(bis);
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();

            final byte[] buffer = new byte[1024];
            int len;
            while ((len = decompressedStream.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            decompressedStream.close();
            bos.close();

            // The original headers, including the gzip Content-Encoding entry, are kept on the
            // inflated response.
            final NetworkResponse decompressedResponse = new NetworkResponse(response.statusCode, bos.toByteArray(), response.notModified, response.networkTimeMs, response.headers, response.url);

            return decompressedResponse;
        } else {
            return response;
        }
    }
}
