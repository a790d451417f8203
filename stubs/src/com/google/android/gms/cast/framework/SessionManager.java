/*
 * Stand-in for the Cast framework's SessionManager (play-services-cast-framework), whose sessions
 * Google Play services starts and ends with the Cast devices of the network; see CastContext. Here a
 * session starts when the user selects the stand-in device's media route and ends when another route
 * is selected or the app ends it.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Starts and ends the sessions with the devices the user selects, and tells its listeners. */
public class SessionManager {

    private final MediaRouter router;
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>(); // listener, session class
    @Nullable
    private CastSession current;

    SessionManager(MediaRouter router, MediaRouteSelector selector) {
        this.router = router;
        router.addCallback(selector, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                if (route.matchesSelector(selector)) {
                    start(route);
                }
            }

            @Override
            public void onRouteUnselected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                end();
            }
        });
    }

    @Nullable
    public CastSession getCurrentCastSession() {
        return current;
    }

    public <T extends Session> void addSessionManagerListener(@NonNull SessionManagerListener<T> listener, @NonNull Class<T> sessionClass) {
        listeners.add(new Object[] {listener, sessionClass});
    }

    /** Ends the session by leaving the device's route for the phone's own. */
    public void endCurrentSession(boolean stopCasting) {
        if (current != null) {
            router.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
        }
    }

    /**
     * The session starts at once, with no connecting step: onSessionStarting and onSessionStarted
     * come back to back, and onSessionStartFailed or the resume callbacks never come, unlike the
     * real manager.
     */
    private void start(MediaRouter.RouteInfo route) {
        end();
        final CastSession session = new CastSession(UUID.randomUUID().toString(),
                CastDevice.fromRoute(route.getId(), route.getName()));
        current = session;
        for (SessionManagerListener<CastSession> listener : listeners(session)) {
            listener.onSessionStarting(session);
        }
        for (SessionManagerListener<CastSession> listener : listeners(session)) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    private void end() {
        final CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : listeners(session)) {
            listener.onSessionEnding(session);
        }
        current = null;
        for (SessionManagerListener<CastSession> listener : listeners(session)) {
            listener.onSessionEnded(session, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private List<SessionManagerListener<CastSession>> listeners(CastSession session) {
        final List<SessionManagerListener<CastSession>> matching = new CopyOnWriteArrayList<>();
        for (Object[] entry : listeners) {
            if (((Class<?>) entry[1]).isInstance(session)) {
                matching.add((SessionManagerListener<CastSession>) entry[0]);
            }
        }
        return matching;
    }
}
