/*
 * Holds the settings an API client is set up with: server address, cache location, device id
 * source, app credentials, header values, client type and a debug flag. Values are collected on
 * the nested Builder and copied into final fields by build(), so a built config cannot change
 * afterwards. Every getter returns a stored field unchanged.
 */
package de.cyreno.android.api;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.io.File;

import java8.util.function.Supplier;

public class ApiConfig {

    @NonNull
    private final Context context;

    @NonNull
    private final String baseUrl;

    @IntRange(from = 0)
    private final int cacheSize;

    @NonNull
    private final File cacheDir;

    /**
     * Kept as a supplier rather than a string, so the id is produced by the caller's code each
     * time get() is called, not fixed when the config is built.
     */
    @NonNull
    private final Supplier<String> deviceId;

    @NonNull
    private final String appId;

    @NonNull
    private final String appSecret;

    @NonNull
    private final String appNameHeader;

    @NonNull
    private final String appVersion;

    @NonNull
    private final String clientType;

    private final boolean debug;


    /**
     * Private, so instances are made only through Builder.build().
     */
    private ApiConfig(@NonNull final Context context,
                      @NonNull final String baseUrl,
                      @IntRange(from = 0) final int cacheSize,
                      @NonNull final File cacheDir,
                      @NonNull final Supplier<String> deviceId,
                      @NonNull final String appId,
                      @NonNull final String appSecret,
                      @NonNull final String appNameHeader,
                      @NonNull final String appVersion,
                      @NonNull final String clientType,
                      final boolean debug) {
        // Stores the application context instead of the one passed in, so a config built from an
        // Activity does not keep that Activity referenced after it is destroyed. This also makes a
        // non-null context a precondition: build() with no setContext call throws
        // NullPointerException here.
        this.context = context.getApplicationContext();
        this.baseUrl = baseUrl;
        this.cacheSize = cacheSize;
        this.cacheDir = cacheDir;
        this.deviceId = deviceId;
        this.appId = appId;
        this.appSecret = appSecret;
        this.appNameHeader = appNameHeader;
        this.appVersion = appVersion;
        this.clientType = clientType;
        this.debug = debug;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public File getCacheDir() {
        return cacheDir;
    }

    @NonNull
    public Supplier<String> getDeviceId() {
        return deviceId;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    @NonNull
    public String getAppSecret() {
        return appSecret;
    }

    public boolean isDebug() {
        return debug;
    }

    @NonNull
    public String getAppNameHeader() {
        return appNameHeader;
    }

    @NonNull
    public String getAppVersion() {
        return appVersion;
    }

    @NonNull
    public String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    public String getClientType() {
        return clientType;
    }

    /**
     * Collects values through chained setters, each of which returns this builder. Fields that are
     * never set keep Java defaults: null for the objects, 0 for cacheSize and false for debug.
     * Only setContext is needed for build() to succeed.
     */
    public static class Builder {

        private Context context;
        private String baseUrl;
        private int cacheSize;
        private File cacheDir;
        private Supplier<String> deviceId;
        private String appId;
        private String appSecret;
        private boolean debug;
        private String appNameHeader;
        private String appVersion;
        private String clientType;

        /**
         * The annotation asks for a value of 0 or more. The builder itself does not check it.
         */
        public Builder setCacheSize(@IntRange(from = 0) final int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setCacheDir(@NonNull final File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setDeviceId(@NonNull final Supplier<String> deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAppId(@NonNull final String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppSecret(@NonNull final String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setDebug(final boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setContext(@NonNull final Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppNameHeader(final String appNameHeader) {
            this.appNameHeader = appNameHeader;
            return this;
        }

        public Builder setAppVersion(final String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setBaseUrl(final String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setClientType(final String clientType) {
            this.clientType = clientType;
            return this;
        }

        /**
         * Each call creates a new ApiConfig from the builder's current values, so one builder can
         * be changed and built again. Apart from the context, values are passed through without
         * checks.
         */
        public ApiConfig build() {
            return new ApiConfig(context, baseUrl, cacheSize, cacheDir, deviceId, appId, appSecret, appNameHeader, appVersion, clientType, debug);
        }
    }

}
