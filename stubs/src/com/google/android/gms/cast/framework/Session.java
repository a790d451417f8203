/*
 * Stand-in for the Cast framework's Session (play-services-cast-framework), whose sessions Google
 * Play services runs with the device; see CastContext.
 */
package com.google.android.gms.cast.framework;

/** A session with a device. */
public abstract class Session {

    private final String sessionId;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }
}
