/*
 * Adds client-identification headers, built from ApiConfig and the Android release version, to
 * every request before it goes down the chain.
 */
package de.cyreno.android.api.middleware;

import android.os.Build;

import androidx.annotation.NonNull;

import de.cyreno.android.api.ApiConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final ApiConfig config;

    /**
     * Adds the headers like <code>CF-Client-ID</code> and <code>CF-Application</code> to every request
     */
    public HeaderInterceptor(ApiConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // addHeader appends rather than replaces, so existing headers of these names remain.
        // CF-Client-Type reads <client type>/<Android release>, and CF-Application reads <app
        // name>/<app version>.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("CF-Client-Type", String.format("%s/%s", config.getClientType(), Build.VERSION.RELEASE))
                .addHeader("CF-Application", String.format("%s/%s", config.getAppNameHeader(), config.getAppVersion()))
                .addHeader("CF-Client-ID", config.getAppId());
        // The dev-application header is sent only when the config is in debug mode; otherwise it
        // is absent, not "false".
        if (config.isDebug()) {
            requestBuilder.addHeader("CF-Is-Dev-Application", "true");
        }
        return chain.proceed(requestBuilder.build());
    }
}
