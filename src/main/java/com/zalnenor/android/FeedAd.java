/*
 * Static entry point that forwards ad calls to the shared SdkController singleton and its
 * FeedAdService. init must run first, after the provider is registered: it parses the config
 * string, builds the loader, creates the service and replays tasks queued before it existed, then
 * marks the controller initialized. requestAd sends a placement straight to the service when it is
 * ready and otherwise parks it in the controller's pending request. setConfig pushes user data
 * into the shared UserProfile and refreshes the loader. Listener changes go to the controller's
 * dispatcher, which also receives errors.
 */
package com.zalnenor.android;

import android.content.Context;
import android.util.Log;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.core.SdkController;
import com.zalnenor.android.min.AdState;
import com.zalnenor.android.min.AdValidator;
import com.zalnenor.android.min.AdLoader;
import com.zalnenor.android.min.AdError2;
import com.zalnenor.android.min.AdService;
import com.zalnenor.android.min.AdServiceFactory;
import com.zalnenor.android.min.ConfigException;
import com.zalnenor.android.min.ErrorDetails;
import com.zalnenor.android.min.InternalGender;
import com.zalnenor.android.min.Logger;
import com.zalnenor.android.min.ServiceConfig;
import com.zalnenor.android.min.StateUtils;
import com.zalnenor.android.min.UserProfile;

import java.util.regex.Pattern;

public final class FeedAd {

    /**
     * Lowercase letters and digits in groups joined by single '-' or '_', with one optional
     * trailing separator; compiled in the static block.
     */
    private static final Pattern PLACEMENT_ID_PATTERN;

    /**
     * Static synchronized methods lock FeedAd.class, so adding and removing listeners are
     * serialized with each other.
     */
    public static synchronized void addListener(FeedAdListener listener) {
        SdkController controller = SdkController.getInstance();
        controller.dispatcher.listeners.add(listener);
    }

    /**
     * True only when the service exists and is ready, has a validator that accepts the placement,
     * and its current state is WAITING or PLAYING; any missing piece gives false.
     */
    public static boolean isActive(String placementId) {
        FeedAdService service = SdkController.getInstance().service;
        if(service != null && service.ready) {
            AdValidator validator = service.validator;
            if(validator != null && validator.isValid(placementId) && service.stateHolder.state.get() != null && StateUtils.contains(service.stateHolder.state.get().currentState(), new AdState[]{AdState.WAITING, AdState.PLAYING})) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRequesting(String placementId) {
        SdkController controller = SdkController.getInstance();
        return controller.isRequesting(placementId);
    }

    public static boolean isSupported() {
        return true;
    }

    public static synchronized void removeListener(FeedAdListener listener) {
        SdkController controller = SdkController.getInstance();
        controller.dispatcher.listeners.remove(listener);
    }

    public static void requestAd(String placementId) {
        FeedAd.requestAd(placementId, null);
    }

    /**
     * Before init the request is only logged as a warning and dropped.
     */
    public static void requestAd(String placementId, RequestOptions options) {
        Logger.debug("FeedAd", "manual ad request: " + placementId);
        SdkController controller = SdkController.getInstance();
        if(!controller.initialized) {
            Logger.warn("FeedAdALC", "Not initialized! Call FeedAd.init(...) to initialize the SDK");
        }
        if(controller.initialized) {
            // Only the most recent request entry is consulted; an empty list means no options can
            // block playback.
            SdkController.RequestEntry lastEntry = controller.requestEntries.isEmpty() ? null : ((SdkController.RequestEntry)controller.requestEntries.get(controller.requestEntries.size() - 1));
            FeedAdOptions lastOptions = lastEntry == null ? null : lastEntry.options;
            FeedAdService service = controller.service;
            // The service can't take the request now if it is missing, not ready, or the last
            // entry's options prevent playback.
            if(service == null || !service.ready || lastOptions != null && lastOptions.preventPlayback()) {
                // When binding the service has failed, queuing is skipped and the error goes to
                // listeners at once.
                if(controller.bindFailed) {
                    controller.dispatcher.onError(placementId, new AdError2(new ErrorDetails("could not bind FeedAd service", null, placementId, "")));
                    return;
                }
                // Otherwise the request is stored in the controller's pending request rather than
                // sent.
                controller.pendingRequest.set(new SdkController.QueuedRequest(placementId, options));
                return;
            }
            controller.service.requestAd(placementId, options);
        }
    }

    public static InterstitialAd requestInterstitialAd(Context context, String placementId, InterstitialAdRequestListener listener) {
        return FeedAd.requestInterstitialAd(context, placementId, listener, null);
    }

    public static InterstitialAd requestInterstitialAd(Context context, String placementId, InterstitialAdRequestListener listener, RequestOptions options) {
        return SdkController.getInstance().createAd(context, placementId, listener, options);
    }

    public static StandaloneAd requestStandaloneAd(Context context, String placementId, StandaloneAdRequestListener listener) {
        return FeedAd.requestStandaloneAd(context, placementId, listener, null);
    }

    public static StandaloneAd requestStandaloneAd(Context context, String placementId, StandaloneAdRequestListener listener, RequestOptions options) {
        return SdkController.getInstance().createAd(context, placementId, listener, options);
    }

    public static void setConfig(FeedAdConfig config) {
        InternalGender internalGender;
        SdkController controller = SdkController.getInstance();
        if(config == null) {
            // A null config becomes the builder default: null user ID, age 0 and Unknown gender.
            config = FeedAdConfig.newBuilder().build();
        }
        controller.config = config;
        UserProfile userProfile;
        // UserProfile is created lazily; doing it under the class lock ensures concurrent callers
        // share one instance. init repeats the same pattern.
        synchronized(UserProfile.class) {
            if(UserProfile.instance == null) {
                UserProfile.instance = new UserProfile();
            }
            userProfile = UserProfile.instance;
        }
        userProfile.userId.set(controller.config.getUserId());
        userProfile.userAge.set(controller.config.getUserAge());
        // Maps the public gender to the internal one; a null result leaves the profile's current
        // gender untouched.
        switch(controller.config.getUserGender()) {
            case Male: {
                internalGender = InternalGender.UserGenderMale;
                break;
            }
            case Female: {
                internalGender = InternalGender.UserGenderFemale;
                break;
            }
            case Unknown: {
                internalGender = InternalGender.UserGenderUnknown;
                break;
            }
            default: {
                internalGender = null;
            }
        }
        if(internalGender != null) {
            userProfile.gender.set(internalGender);
        }
        FeedAdService service = controller.service;
        // Before the service is ready the new values only sit in the profile and no loader refresh
        // is triggered.
        if(service != null && service.ready) {
            AdLoader loader = SdkController.getInstance().services.loader;
            if(loader != null) {
                loader.executor.refresh();
            }
        }
    }

    public static void init(Context context, String configString, boolean loggingEnabled, boolean serviceOption) {
        SdkController controller = SdkController.getInstance();
        Context applicationContext = context.getApplicationContext();
        // Locking the controller keeps concurrent init calls from each building a loader and
        // service.
        synchronized(controller) {
            // Without the registered provider, init logs and returns, leaving the SDK
            // uninitialized.
            if(!controller.providerRegistered) {
                Log.w("FeedAdALC", "Illegal State: FeedAd provider was not registered before initialization. Did you remove the Content Provider?");
                return;
            }
            // Calls after a successful init do nothing, including changing the logging flag.
            if(!controller.initialized) {
                Logger.enabled = loggingEnabled;
                if(!FeedAd.isSupported()) {
                    Logger.warn("FeedAdALC", "FeedAd can only play ads on Android API level 18+");
                }
                boolean isValid = true;
                try {
                    controller.serviceConfig = new ServiceConfig(configString);
                }
                catch(ConfigException configException) {
                    // A bad config string is reported with a null placement ID and initialized
                    // stays false, so init can be called again.
                    controller.dispatcher.onError(null, new AdError2(configException));
                    isValid = false;
                }
                if(!isValid) {
                    return;
                }
                UserProfile userProfile;
                synchronized(UserProfile.class) {
                    if(UserProfile.instance == null) {
                        UserProfile.instance = new UserProfile();
                    }
                    userProfile = UserProfile.instance;
                }
                // The loader gets the application context so it doesn't hold on to the caller's
                // context.
                controller.services.loader = new AdLoader(applicationContext, controller.adExecutor, controller.serviceConfig, userProfile);
                SdkController.DeferredTasks deferredTasks = controller.deferredTasks;
                AdService adService = AdServiceFactory.create(applicationContext, serviceOption);
                deferredTasks.service = adService;
                // run the tasks queued before the service existed
                for(Object task: deferredTasks.tasks) {
                    adService.execute(((Runnable)task));
                }
                // Clearing after the replay keeps these tasks from running a second time.
                deferredTasks.tasks.clear();
                // Set last, so requestAd treats the SDK as initialized only after loader and
                // service exist.
                controller.initialized = true;
                Logger.info("FeedAd", "FeedAd 1.5.4 initialized");
            }
        }
    }

    public static boolean validatePlacementId(String placementId) {
        // Example: "home-feed_2" and "feed-" pass, while "Home", "a--b" and anything longer than
        // 256 characters fail.
        return placementId != null && !placementId.isEmpty() && placementId.length() <= 256 && FeedAd.PLACEMENT_ID_PATTERN.matcher(placementId).matches();
    }

    static {
        PLACEMENT_ID_PATTERN = Pattern.compile("^[a-z0-9]+([-_][a-z0-9]+)*[-_]?$");
    }
}
