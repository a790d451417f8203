/*
 * Stand-in for the Cast framework's CastContext (play-services-cast-framework), whose work Google
 * Play services does, with the Cast devices it finds on the network; neither can be had here. The
 * options come from the OptionsProvider that the manifest names, as with the real framework. One
 * Cast device stands in for the network's: it is offered to the media router as a remote route for
 * the receiver app of the options, and selecting that route starts a session on it (see
 * SessionManager); the session keeps what it is sent (see CastSession).
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

/** The app's entry to casting: its options, the session manager and the route selector. */
public class CastContext {

    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    /** The stand-in's Cast device on the network: one media route. */
    static final String DEVICE_ID = "stand-in-cast-device";
    static final String DEVICE_NAME = "Wohnzimmer";

    private static CastContext instance;

    private final Context context;
    private final MediaRouteSelector selector;
    private final SessionManager sessionManager;

    private CastContext(Context context, CastOptions options) {
        this.context = context;
        final String category = CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId());
        selector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        final MediaRouter router = MediaRouter.getInstance(context);
        router.addProvider(new Device(context, category));
        sessionManager = new SessionManager(router, selector);
    }

    /** The one context of the app, made with the options of the provider the manifest names. */
    public static CastContext getSharedInstance(@NonNull Context context) throws IllegalStateException {
        // No main-thread check here, unlike the Cast framework, which throws IllegalStateException
        // when this is called off the main thread.
        final Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new CastContext(app, optionsProvider(app).getCastOptions(app));
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Selects the routes of Cast devices that run the options' receiver app. */
    public MediaRouteSelector getMergedSelector() {
        return selector;
    }

    private static OptionsProvider optionsProvider(Context context) {
        try {
            final Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            final String name = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (name == null) {
                throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
            return Class.forName(name).asSubclass(OptionsProvider.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    /** The Cast device: a remote TV route that plays the receiver app's category. */
    private static final class Device extends MediaRouteProvider {
        Device(Context context, String category) {
            super(context);
            final IntentFilter filter = new IntentFilter();
            filter.addCategory(category);
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoute(new MediaRouteDescriptor.Builder(DEVICE_ID, DEVICE_NAME)
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                            .build())
                    .build());
        }

        @Override
        public RouteController onCreateRouteController(@NonNull String routeId) {
            return DEVICE_ID.equals(routeId) ? new RouteController() { } : null;
        }
    }
}
