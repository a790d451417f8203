/*
 * Sets up the application process in two steps: onCreate turns on StrictMode for debug builds,
 * records the static app context and builds the navigation. setup, which onCreate does not call,
 * installs the cookie handler, the feed ad SDK, the push handlers and the lifecycle callbacks, and
 * then starts an asynchronous load of initial data. When that load succeeds, setupComponents runs
 * on the UI executor and initializationFuture completes. Any failure completes it exceptionally
 * instead. Subclasses supply the search provider and the main activity class, and they must set
 * protected collaborators such as appStatistics, uuidManager and activityALC before setup runs.
 */
package de.cyreno.android.common.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.zalnenor.android.FeedAd;
import com.zalnenor.android.FeedAdConfig;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.config.ActivePlanModifier;
import de.cyreno.android.common.ads.config.AdConfig;
import de.cyreno.android.common.ads.config.LocalTimeoutModifier;
import de.cyreno.android.common.ads.config.TestModeModifier;
import de.cyreno.android.common.ads.interstitial.ContentInterstitialAppNavigation;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.cast.CastConnectionProvider;
import de.cyreno.android.common.consent.ConsentOnlyDialogALC;
import de.cyreno.android.common.consent.TrackingConsent;
import de.cyreno.android.common.helper.DisplayImageOptionsFactory;
import de.cyreno.android.common.helper.DurationDebugger;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.iap.ui.ads.IapInHouseAdLiveData;
import de.cyreno.android.common.iap.ui.reminder.IapReminderHelper;
import de.cyreno.android.common.in_house_ads.InHouseAdRegisterKt;
import de.cyreno.android.common.paywall.TestModeInHouseAdLiveData;
import de.cyreno.android.common.push.PushHandler;
import de.cyreno.android.common.push.PushHandlerFactoryRegister;
import de.cyreno.android.common.push.handler.PlatformPush;
import de.cyreno.android.common.search.SearchResultsProvider;
import de.cyreno.android.common.soccer.push.SoccerPushHandlerFactory;
import de.cyreno.android.common.tracking.AppStartPerformanceTracking;
import de.cyreno.android.common.tracking.TrackingALC;
import de.cyreno.android.common.ui.ActivityJob;
import de.cyreno.android.common.ui.CurrentActivityALC;
import de.cyreno.android.common.ui.UITimeUpdateALC;
import de.cyreno.android.common.ui.activities.RedirectActivityInfo;
import de.cyreno.android.common.user.ActingUser;
import de.cyreno.android.common.user.UserDataALC;
import de.tv.android.push.MessageData;
import de.tv.android.push.PushApplication;
import de.tv.android.push.PushDeviceInfo;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collection;
import java.util.function.BiFunction;

import java8.util.Sets;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * The {@link BaseApplication} class is the applications main component where
 * a few things are set up once.
 */

public abstract class BaseApplication extends MultiDexApplication implements PushApplication, RepositoryApplication {
	/**
	 * A dedicated EventBus instance rather than the library's default one, so posters and
	 * subscribers must both use this field to reach each other.
	 */
	public static final EventBus EVENT_BUS = new EventBus();
	protected boolean debug;
	protected ActingUser actingUser;
	protected AppDataALC appDataALC;
	protected UserDataALC userDataALC;
	protected CurrentActivityALC activityALC;
	protected TrackingALC trackingALC;
	protected UITimeUpdateALC uiTimeUpdateALC;
	protected CFApi api;
	protected AdConfig adConfig;
	protected LocalTimeoutModifier localTimeoutModifier;
	protected ActivePlanModifier activePlanModifier;
	protected AppSettings appSettings;
	protected IapReminderHelper iapReminderHelper;
	protected AppStatistics appStatistics;
	protected PushHandlerFactoryRegister pushHandlerFactoryRegister;
	protected PlatformPush platformPush;
	protected UUIDManager uuidManager;

	/**
	 * Accepts cookies only when their domain matches the server that sent them; setup installs it
	 * as the process-wide default handler.
	 */
	private static final CookieManager DEFAULT_COOKIE_MANAGER = new CookieManager();
	static {
		DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}

	/**
	 * Created on the first getRepositories call and reused after that.
	 */
	@Nullable
	private Repositories repositories;
	/**
	 * Set in onCreate, so getAppContext returns null before the application has been created.
	 */
	private static Context appContext;
	/**
	 * Completed only by the asynchronous chain that setup starts, either normally or
	 * exceptionally, so it stays pending if setup is never called.
	 */
	private final CompletableFuture<Void> initializationFuture = new CompletableFuture<>();
	private AppNavigation appNavigation;

	public static Context getAppContext() {
		return appContext;
	}

	public abstract SearchResultsProvider getSearchResultsProvider();

	public abstract Class<? extends Activity> getMainActivityClass();

	@Override
	public void onCreate() {
		super.onCreate();

		// In debug builds, VM-wide violations are logged, and any network access on the main
		// thread crashes the app, so blocking calls on the UI thread surface early.
		if (this.getResources().getBoolean(R.bool.debug)) {
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
					.detectAll()
					.penaltyLog()
					.build()
			);
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectCustomSlowCalls()
					.detectNetwork()
					.penaltyDeathOnNetwork()
					.penaltyLog()
					.build()
			);
		}

		// Ensures that we can use Vector images on older platforms (pre Lollipop).
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

		appContext = this;
		// Built in onCreate rather than in setup, so navigation exists from process start;
		// subclasses change it by overriding initAppNavigation or initMenuTargetFactory.
		appNavigation = initAppNavigation();

		// Create the CastConnectionProvider instance early.
		CastConnectionProvider.INSTANCE.getInstance(this);
	}

	protected AppNavigation initAppNavigation() {
        // The common menu and deeplink navigation is wrapped by the content interstitial
        // navigation, which also receives this application.
        return new ContentInterstitialAppNavigation(
                this,
                new CommonAppNavigation(
                        initMenuTargetFactory(),
                        initDeeplinkTargetFactory()
                )
        );

	}

	private BiFunction<String, Bundle, RedirectActivityInfo> initDeeplinkTargetFactory() {
			return new AppStartDeeplinkRedirectFactory(this);
	}

	/**
	 * Initialize the menu targets, using the default implementation.
	 */
	protected BiFunction<Long, Context, ? extends NavigationTarget> initMenuTargetFactory() {
		return new CommonMenuTargetFactory();
	}

	/**
	 * Reads appStatistics, uuidManager, pushHandlerFactoryRegister and activityALC directly, so
	 * these must already be set or it throws NullPointerException.
	 */
	public void setup() {
		DurationDebugger.getInstance().startTiming("app setup");

		// Install the shared cookie manager as default if it isn't already
		if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
			CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
		}

		trackingALC = new TrackingALC(this);

		AppStartPerformanceTracking.INSTANCE.onAppProcessCreated(this);
		// Clear caches on the first start of a new app version.
		if (appStatistics.getCurrentAppVersionStarts() == 1) {
			clearCaches();
		}

		// Setup the image loader
		configureImageLoader();

		// Set up our feed ad SDK.
		FeedAd.setConfig(FeedAdConfig.newBuilder()
			.setUserId(uuidManager.getUUID())
			.build());
		FeedAd.init(this, getString(R.string.feed_ad_client_token), debug, false);

		// Each factory goes into the register, and onPushMessage later asks the register for a
		// handler for each incoming message.
		StreamSupport.stream(getPushHandlerFactories()).forEach(pushHandlerFactoryRegister::registerPushHandler);

		InHouseAdRegisterKt.registerInHouseAd(TestModeInHouseAdLiveData::new);
		InHouseAdRegisterKt.registerInHouseAd(IapInHouseAdLiveData::new);

		// These callbacks are active from this point on; the data-related ones are added later in
		// setupComponents.
		registerActivityLifecycleCallbacks(activityALC);
		registerActivityLifecycleCallbacks(trackingALC);
		registerActivityLifecycleCallbacks(ActivityJob.INSTANCE);
		registerActivityLifecycleCallbacks(new ConsentOnlyDialogALC(this));

		DurationDebugger.getInstance().stopTiming("app setup");

		// setupComponents runs on the UI executor only after the data has loaded; an exception
		// from loading or from setupComponents skips ahead and completes initializationFuture
		// exceptionally.
		loadInitialData()
				.thenAcceptAsync(o -> setupComponents(), Futures::uiExecutor)
				.whenComplete((v, e) -> {
					if (e == null) {
						initializationFuture.complete(v);
					} else {
						initializationFuture.completeExceptionally(e);
					}
				});
	}

	/**
	 * The result's value is ignored; only whether it completes normally or with an exception
	 * decides if setupComponents runs.
	 */
	protected CompletableFuture<?> loadInitialData() {
		DurationDebugger.getInstance().startTiming("app initial data");
		AppStartPerformanceTracking.INSTANCE.onAppInitStarted(this);

		// The order matters: settings, then the acting user, then the ad config set up with its
		// modifiers (on the UI thread, as they observe live data), then the active plan's first
		// initialization.
		return appSettings.fetch()
				.thenCompose(o -> actingUser.loadInitialData()).thenAcceptAsync(userInfo -> adConfig.setup(
						new TestModeModifier(this),
						localTimeoutModifier,
						activePlanModifier
				), Futures::uiExecutor)
				.thenCompose(o -> activePlanModifier.getInitialInitializationFuture())
				.thenApply(Futures.sideEffect(v -> {
							// thenApply is skipped when an earlier stage fails, so the timing stop
							// and the completion tracking happen only on success.
							DurationDebugger.getInstance().stopTiming("app initial data");
							AppStartPerformanceTracking.INSTANCE.onAppInitCompleted(this);
						}
				));
	}

	/**
	 * Subclasses may override this to add handlers; the default set holds the soccer game and top
	 * news handlers.
	 */
	protected Collection<Function<MessageData, PushHandler>> getPushHandlerFactories() {
		// Sets.of returns an unmodifiable set, so an override must build its own collection rather
		// than add to the one returned here.
		final SoccerPushHandlerFactory soccer = new SoccerPushHandlerFactory();
		return Sets.of(soccer::createGamePushHandler, soccer::createNewsPushHandler);
	}

	@NonNull
	@Override
	public PushDeviceInfo getPushDeviceInfo() {
		return platformPush.getPushDeviceInfo();
	}

	@WorkerThread
	@Override
	public void onPushMessage(@NonNull final MessageData data) {
		// A null handler means no registered factory produced one for this message, and the
		// message is then dropped.
		final PushHandler handler = pushHandlerFactoryRegister.createHandler(data);
		if (handler != null) {
			handler.run(this);
		}
	}

	/**
	 * Registered only after the initial data has loaded, so these callbacks miss any activity
	 * lifecycle events that happened earlier.
	 */
	protected void setupComponents() {
		registerActivityLifecycleCallbacks(appDataALC);
		registerActivityLifecycleCallbacks(userDataALC);
		registerActivityLifecycleCallbacks(uiTimeUpdateALC);

		// Preload tracking consent
		new TrackingConsent().preloadConsent(this);
	}

	protected void configureImageLoader() {
		// Uses four loader threads, at most 100 files in the disk cache, and weakly held memory
		// cache entries that the garbage collector can reclaim.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.threadPoolSize(4)
				.diskCacheFileCount(100)
				.memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(new DisplayImageOptionsFactory().createDefault())
				.build());
	}

	/**
	 * Clears cached data. Does nothing by default.
	 */
	protected void clearCaches() {
	}

	/**
	 * Callers can chain on this future to run code only after setup has loaded the initial data
	 * and set up the components.
	 */
	public CompletableFuture<?> getInitializationFuture() {
		return initializationFuture;
	}

	public AppNavigation getAppNavigation() {
		return appNavigation;
	}

	@NonNull
	@Override
	public synchronized Repositories getRepositories() {
		if (repositories == null) {
			repositories = new RepositoriesImpl(this, api.getCalls(), platformPush.getPushDeviceInfo());
		}
		return repositories;
	}
}
