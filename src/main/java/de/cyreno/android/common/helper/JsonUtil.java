/*
 * Wraps the shared ConfiguredObjectMapper for writing and reading JSON strings.
 */
package de.cyreno.android.common.helper;

import android.util.Log;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;

import de.cyreno.android.api.json.ConfiguredObjectMapper;

import org.androidannotations.annotations.EBean;

/**
 * Converts objects to and from JSON with the app's configured object mapper. Failures are logged
 * and yield null.
 */
@EBean
public class JsonUtil {

    private static final String TAG = "JsonUtil";

    @Nullable
    public String stringify(Object object) {
        try {
            // Only JsonProcessingException is caught; anything else reaches the caller.
            return ConfiguredObjectMapper.getInstance().writeValueAsString(object);
        } catch (JsonProcessingException e) {
            Log.w(TAG, "could not write json", e);
            return null;
        }
    }

    @Nullable
    public <T> T parseJsonObject(@Nullable String json, Class<T> clazz) {
        // Null input returns null without logging.
        if (json == null) {
            return null;
        }
        try {
            return ConfiguredObjectMapper.getInstance().readValue(json, clazz);
        } catch (Exception e) {
            Log.w(TAG, "could not parse json", e);
            return null;
        }
    }
}
