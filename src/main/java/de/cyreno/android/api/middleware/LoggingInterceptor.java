/*
 * Logs each request at debug level before it goes down the chain, then logs it again with its
 * status code once the response returns, tagging responses that came from the cache.
 */
package de.cyreno.android.api.middleware;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    public LoggingInterceptor() {}

    private void logBeforeRequest(String httpMethod, String url) {
        Log.d("api call", String.format("--> [%s] %s", httpMethod, url));
    }
    private void logAfterRequest(String httpMethod, String url, int statusCode, boolean cached) {
        // The marker sits before the URL, giving for example "<-- [GET] [CACHED] <url>: <code>".
        Log.d("api call", String.format("<-- [%s] %s%s: %d", httpMethod, cached ? "[CACHED] " : "", url, statusCode));
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        String httpMethod = request.method();
        String url = request.url().toString();

        logBeforeRequest(httpMethod, url);

        Response response = chain.proceed(request);
        @SuppressWarnings("ConstantConditions")
        Response networkResponse = response.networkResponse();
        logAfterRequest(
                httpMethod,
                url,
                response.code(),
                response.cacheResponse() != null && (networkResponse == null || networkResponse.code() != 200)
        );

        return response;
    }
}
