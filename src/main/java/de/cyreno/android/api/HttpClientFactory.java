/*
 * Builds one OkHttp client with a disk cache and a fixed interceptor chain, all taken from
 * ApiConfig and the integer-keyed annotation arrays. The client is created once, and getClient
 * returns that same instance.
 */
package de.cyreno.android.api;

import de.cyreno.android.api.middleware.CustomAnnotationProcessingInterceptor;
import de.cyreno.android.api.middleware.HeaderInterceptor;
import de.cyreno.android.api.middleware.LoggingInterceptor;
import de.cyreno.android.api.middleware.SessionInterceptor;

import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClientFactory {

    private final OkHttpClient client;

    public HttpClientFactory(ApiConfig apiConfig, Map<Integer, Annotation[]> annotations) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Limit is 10 * 1024 * 1024 = 10,485,760 bytes.
        builder.cache(new Cache(apiConfig.getCacheDir(), 10 * 1024 * 1024));

        builder.addInterceptor(new CustomAnnotationProcessingInterceptor(annotations, apiConfig));
        // Network interceptors run only for requests that reach the network, so responses served
        // from the cache skip session and header handling.
        builder.addNetworkInterceptor(new SessionInterceptor(apiConfig));
        builder.addNetworkInterceptor(new HeaderInterceptor(apiConfig));

        if (apiConfig.isDebug()) {
            builder.addInterceptor(new LoggingInterceptor());
        }

        this.client = builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
