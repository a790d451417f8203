/*
 * Stand-in for the Cast framework's CastSession (play-services-cast-framework), whose sessions
 * Google Play services runs with the Cast device; see CastContext. The stand-in device runs no
 * receiver app: it keeps each message it is sent, per namespace, and sends none back.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A session with a Cast device, carrying the messages of custom namespaces. */
public class CastSession extends Session {

    private final CastDevice device;
    private final Map<String, Cast.MessageReceivedCallback> callbacks = new ConcurrentHashMap<>();
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();

    CastSession(String sessionId, CastDevice device) {
        super(sessionId);
        this.device = device;
    }

    public CastDevice getCastDevice() {
        return device;
    }

    /** Where the device's messages on the namespace go; the stand-in device sends none. */
    public void setMessageReceivedCallbacks(@NonNull String namespace, @NonNull Cast.MessageReceivedCallback callbacks) {
        this.callbacks.put(namespace, callbacks);
    }

    /** Sends the message to the device, which keeps it. */
    public PendingResult<Status> sendMessage(@NonNull String namespace, @NonNull String message) {
        // The message is only kept in this session's list and success is reported at once; the
        // real session sends it to the receiver app, and sending can fail.
        received.computeIfAbsent(namespace, n -> new CopyOnWriteArrayList<>()).add(message);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** The messages the device was sent on the namespace in this session, oldest first. */
    @NonNull
    public List<String> getReceivedMessages(@NonNull String namespace) {
        return new ArrayList<>(received.getOrDefault(namespace, new ArrayList<>()));
    }
}
