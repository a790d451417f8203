package de.cyreno.android.api.middleware;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import de.cyreno.android.api.ApiConfig;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.stream.StreamSupport;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor adds the session to a request and handles the session-response-header.
 */
public class SessionInterceptor implements Interceptor {

    private final ApiConfig config;
    /**
     * Lazy match plus a negative lookahead still captures the whole alphanumeric id, stopping at
     * the first other character such as ';'.
     */
    private static final Pattern SESSION_PATTERN = Pattern.compile("sessionid=([a-zA-Z0-9]+?)(?![a-zA-Z0-9])");

    /**
     * This interceptor adds the session to a request and handles the session-response-header.
     */
    public SessionInterceptor(ApiConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // alter request and execute it
        Request newRequest = setRequestSession(originalRequest);
        // The session is stored after the call, so a new id from this response applies only from
        // the next request.
        Response newResponse = chain.proceed(newRequest);
        // alter response before it is returned
        storeSession(newResponse);
        return newResponse;
    }

    /**
     * Add session to request
     */
    private Request setRequestSession(Request request) {
        // No stored session means the request is sent without a Cookie header.
        String sessionsID = getSharedPreferences().getString("session", null);
        Request newRequest = request;
        if (sessionsID != null) {
            newRequest = request.newBuilder()
                    .addHeader("Cookie", "sessionid=" + sessionsID)
                    .build();
            if (config.isDebug()) {
                Log.v("SessionInterceptor", "setRequestSession: set session id");
            }
        }
        return newRequest;
    }


    /**
     * Save session from set-cookie response to shared preferences
     */
    private void storeSession(Response response) {
        // there can be two fields "Set-Cookie": one for the leaseweb-cookie and one for the sessionid.
        // it might be that there is another field before or after the sessionid, so use a regex and a stream to match it
        Optional<String> optionalSessionId =  StreamSupport.stream(response.headers("Set-Cookie"))
                .map(str -> {
                    // Each Set-Cookie header is matched on its own; the first header holding a
                    // session id wins.
                    Matcher m = SESSION_PATTERN.matcher(str);
                    if (m.find()) {
                        return m.group(1);
                    }
                    return null;
                })
                .filter(Objects::nonNull)
                .findFirst();

        // store the session in the shared preferences
        optionalSessionId.ifPresent(id -> getSharedPreferences().edit().putString("session", id).apply());

        if (config.isDebug()) {
            optionalSessionId.ifPresent(id -> Log.d("SessionInterceptor", "storeSession: session stored"));
        }
    }


    /**
     * get shared preferences that store the session
     */
    private SharedPreferences getSharedPreferences() {
        // Mode 0 is MODE_PRIVATE.
        return config.getContext().getSharedPreferences("de.cyreno.api.session", 0);
    }
}
