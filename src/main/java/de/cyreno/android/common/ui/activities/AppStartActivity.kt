/*
 * Runs the app's start screen: it initializes the app, may hold the user on a paywall, may play a
 * pre-app interstitial, preloads data for the target screen, and then opens the main activity and,
 * if requested, a redirect activity on top of it. onCreate sets up the window, the background tint
 * and two transition scenes. It then launches the init-and-paywall coroutine, and onStart launches
 * the ad coroutine. Two CompletableDeferreds link them: the paywall step releases the ad, and
 * navigation waits for both the ad and the preload. The scene LiveData switches the layout between
 * the loading and paywall scenes.
 */
package de.cyreno.android.common.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.jakewharton.processphoenix.ProcessPhoenix
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.config.AdConfig
import de.cyreno.android.common.ads.config.AdType
import de.cyreno.android.common.ads.config.LocalTimeoutModifier
import de.cyreno.android.common.ads.interstitial.InterstitialAdLoader
import de.cyreno.android.common.api.connector.CFApi
import de.cyreno.android.common.app.AppSettings
import de.cyreno.android.common.app.AppStatistics
import de.cyreno.android.common.app.BaseActivity
import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.data.preloader.DataPreloadHelper
import de.cyreno.android.common.databinding.ActivityAppStartBinding
import de.cyreno.android.common.databinding.ActivityAppStartSceneLoadingBinding
import de.cyreno.android.common.databinding.ActivityAppStartScenePaywallBinding
import de.cyreno.android.common.helper.logExecutionTime
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil
import de.cyreno.android.common.helper.live_data.debounce
import de.cyreno.android.common.iap.v3.IapStoreDataManager
import de.cyreno.android.common.paywall.AutoPaywallDisabled
import de.cyreno.android.common.paywall.PaywallState
import de.cyreno.android.common.paywall.PaywallViewModel
import de.cyreno.android.common.tracking.AppStartPerformanceTracking
import de.cyreno.android.common.ui.CurrentActivityALC
import de.cyreno.android.common.ui.error.UIException
import de.cyreno.android.common.ui.util.DimensionConverter
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoaderFactory
import de.tv.android.crash_reporting.CrashReporterInstance
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.system.exitProcess
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity
@AutoPaywallDisabled
open class AppStartActivity : BaseActivity() {

    /**
     * Set for a launch after a crash; when true, showPreAppAd never plays the ad.
     */
    @Extra
    @JvmField
    var startedAfterCrash: Boolean = false

    @JvmField
    @Inject
    var api: CFApi? = null

    @JvmField
    @Inject
    var appSettings: AppSettings? = null

    @Inject
    lateinit var appStatistics: AppStatistics

    @Inject
    lateinit var adConfig: AdConfig

    @Inject
    lateinit var debugOverrideUtil: DebugOverrideUtil

    @Inject
    lateinit var currentActivityALC: CurrentActivityALC

    @Inject
    lateinit var iapStoreDataManager: IapStoreDataManager

    @Inject
    lateinit var preloadHelper: DataPreloadHelper

    private val paywallViewModel: PaywallViewModel by viewModels()

    /**
     * Key for the redirect lookup; the redirectActivity getter overwrites it with the host of a
     * matching deeplink URI.
     */
    @Extra
    @JvmField
    var redirectActivityId: String? = null

    /**
     * -1 means no notification; any other value is cancelled in onCreate.
     */
    @Extra
    @JvmField
    var notificationId: Int = -1

    /**
     * Only adds a Logcat error entry when init fails.
     */
    @Extra
    @JvmField
    var debug: Boolean = false

    private lateinit var layout: ActivityAppStartBinding

    /**
     * Resolved once in onCreate; preloadData and startNextActivity both read it, so the preloaded
     * class matches the one that is opened.
     */
    private var redirectActivityInfo: RedirectActivityInfo? = null

    private enum class SCENE {
        PAYWALL,
        LOADING
    }

    /**
     * Starts at LOADING; the onCreate observer applies distinctUntilChanged, so setting the same
     * scene twice does not replay the transition.
     */
    private val scene = MutableLiveData(SCENE.LOADING)

    /**
     * Completed after the paywall step; the ad coroutine in onStart waits on it, so no ad plays
     * while the paywall decision is pending.
     */
    private lateinit var preAppAdReady: CompletableDeferred<Unit>
    /**
     * Completed after the ad step; awaitAll in onCreate waits on it before navigating.
     */
    private lateinit var preAppAdComplete: CompletableDeferred<Unit>
    /**
     * Handle to the latest ad coroutine, kept so onStop can cancel it.
     */
    private var currentPreAppAd: Job? = null

    private lateinit var mainActivityClass: Class<out Activity>

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppStartPerformanceTracking.onAppStartScreenCreated(this)

        layout = DataBindingUtil.setContentView(this, R.layout.activity_app_start)

        // The loader is built here because showPreAppAd uses it later and it is a lateinit
        // property.
        val interstitialAdPlacementId = debugOverrideUtil.getAdPlacementId(R.string.ad_mediation_preapp)
        val factory = InterstitialAdPresenterLoaderFactory()
        interstitialAdLoader = InterstitialAdLoader(this, interstitialAdPlacementId,
                factory::createInterstitialAdPresenterLoader, false, false)

        // Lays content out behind the system bars so the background fills the whole screen.
        run {
            val window = window

            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // Tints the background with the overlay colour at alpha 128 of 255, about half opacity; Q
        // and later use the COLOR blend mode, older versions fall back to SRC_ATOP.
        findViewById<ImageView>(R.id.background)?.also { imageView ->
            val color = ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.splashColorOverlay), 128)
            val filter: ColorFilter? = if (SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color,
                        BlendModeCompat.COLOR)
            } else {
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            imageView.colorFilter = filter
        }

        // The layout runs edge to edge, so the scene root gets bottom padding equal to the
        // navigation bar height to keep content above the bar.
        run {
            val contentSceneRoot = layout.contentSceneRoot
            val navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navBarHeight = if (navBarId > 0) {
                resources.getDimensionPixelSize(navBarId)
            } else /* fallback when the system dimension is not available */ {
                DimensionConverter.dpToPx(48)
            }
            contentSceneRoot.setPadding(
                contentSceneRoot.paddingLeft, contentSceneRoot.paddingTop,
                contentSceneRoot.paddingRight, navBarHeight
            )
        }

        // Both scenes share the same root and are inflated unattached; TransitionManager.go swaps
        // them in.
        val sceneLoading = Scene(
                layout.contentSceneRoot,
                ActivityAppStartSceneLoadingBinding.inflate(layoutInflater, layout.contentSceneRoot, false).root
        )
        val scenePaywall = Scene(
                layout.contentSceneRoot,
                ActivityAppStartScenePaywallBinding.inflate(layoutInflater, layout.contentSceneRoot, false).root
        )
        // All parts run together for 420 ms; ChangeBounds and the logo transition target only the
        // scene root, while the fades apply to all views.
        val sceneChange = TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(ChangeBounds().setDuration(420).addTarget(R.id.contentSceneRoot))
                .addTransition(Fade(Fade.OUT).setDuration(420))
                .addTransition(Fade(Fade.IN).setDuration(420))
                .addTransition(AppLogoTransition(layout.logo, layout.root)
                        .setDuration(420)
                        .addTarget(R.id.contentSceneRoot))

        scene.distinctUntilChanged().observe(this) { id: SCENE? ->
            when (id) {
                SCENE.LOADING -> TransitionManager.go(sceneLoading, sceneChange)
                SCENE.PAYWALL -> TransitionManager.go(scenePaywall, sceneChange)
                null -> Unit
            }
        }

        // Created before any coroutine starts; onStart runs after onCreate, so its await never
        // hits an uninitialized lateinit.
        preAppAdReady = CompletableDeferred()
        preAppAdComplete = CompletableDeferred()

        mainActivityClass = (application as BaseApplication).mainActivityClass

        // Must run before the coroutines, because the getter can rewrite redirectActivityId from
        // the deeplink.
        redirectActivityInfo = redirectActivity

        if (notificationId != -1) {
            NotificationManagerCompat.from(this).cancel(notificationId)
        }

        // Init runs as soon as the screen is created; it does not wait for the screen to be
        // visible.
        lifecycleScope.launchWhenCreated {
            try {
                val tracker = logExecutionTime("app_start", "initializeApp")
                initializeApp(application as BaseApplication)
                LocalTimeoutModifier.resetContentInterstitialPageViewCounter(this@AppStartActivity)
                tracker.complete()
            } catch (e: Throwable) {
                // A screen destroyed while init ran shows no failure.
                if (!isActive) return@launchWhenCreated
                // Shows the error dialog; the flow stops here, so neither the paywall nor
                // navigation run.
                onAppInitFailed(e)
                return@launchWhenCreated
            }
            // Paywall, ad release and navigation run only while the screen is started; they
            // suspend while it is stopped.
            whenStarted {
                val paywallTracker = logExecutionTime("app_start", "ensurePaywall")
                showPaywall()
                paywallTracker.complete()
                // Releases the ad coroutine started in onStart.
                preAppAdReady.complete(Unit)
                // Preloading runs at the same time as the ad; navigation waits until both finish,
                // so the slower one sets the delay.
                awaitAll(
                        async {
                            val preloadTracker = logExecutionTime("app_start", "preloadData")
                            preloadData()
                            preloadTracker.complete()
                        },
                        preAppAdComplete
                )
                startNextActivity()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A new coroutine is launched on every start; if the ad already completed, showPreAppAd
        // skips playAd, so a later start does not play a second ad.
        currentPreAppAd = lifecycleScope.launchWhenStarted {
            preAppAdReady.await() // wait until the paywall step has finished

            val tracker = logExecutionTime("app_start", "showPreAppAd")
            showPreAppAd()
            tracker.complete()
            preAppAdComplete.complete(Unit)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping only this screen leaves the ad job running; it is cancelled only when
        // currentActivityALC reports no running activity. A cancelled job leaves preAppAdComplete
        // open until the next onStart launches a new one.
        if (!currentActivityALC.isActivityRunning()) {
            currentPreAppAd?.cancel() // cancel once no activity of the app is running anymore
        }
    }

    /**
     * Reports the failure to the crash reporter and offers a retry or close choice.
     */
    private fun onAppInitFailed(throwable: Throwable) {
        val crashlytics = CrashReporterInstance.getInstance(getString(R.string.app_name))
        crashlytics.log("app init failed")
        crashlytics.recordException(throwable)
        if (debug) {
            Log.e("AppStart", "app init failed", throwable)
        }
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.generic_error))
                .setMessage(UIException.normalize(this, throwable).message)
                .setPositiveButton(R.string.retry_loading_data) { _, _ -> this@AppStartActivity.restartApp() }
                .setNegativeButton(R.string.generic_close) { _, _ ->
                    finishAndRemoveTask()
                    // Ends the whole process after the task is removed, so no partly initialized
                    // state remains.
                    exitProcess(0)
                }
                .show()
    }

    private fun restartApp() {
        // Restarts the process with a fresh start intent built without the current extras, so
        // redirect and notification extras are not carried over.
        ProcessPhoenix.triggerRebirth(this, AppStartActivity_.intent(this).get())
    }

    /**
     * Suspends until the debounced paywall state allows the app to continue.
     */
    private suspend fun showPaywall() {
        AppStartPerformanceTracking.onPaywallStarted(this)

        suspendCancellableCoroutine<Unit> { coroutine ->
            val paywallState = debounce(paywallViewModel.getState(iapStoreDataManager), 250L)
            val paywallStateObserver = object : Observer<PaywallState?> {
                override fun onChanged(state: PaywallState?) {
                    Log.d("app_start", "onChanged: paywall state: $state")
                    // Null states are ignored and the wait continues.
                    if (state == null) return
                    // Only paywall-first mode with showPaywall set shows the paywall scene and
                    // keeps waiting; any other state, for example showPaywall true with another
                    // mode, resumes at once and detaches the observer.
                    if (state.showPaywall && "paywall-first" == state.paywallMode) {
                        scene.value = SCENE.PAYWALL
                    } else {
                        coroutine.resume(Unit)
                        paywallState.removeObserver(this)
                    }
                }
            }
            try {
                // Bound to the activity lifecycle, so the observer only gets updates while the
                // screen is started.
                paywallState.observe(this, paywallStateObserver)
            } catch (ex: CancellationException) {
                paywallState.removeObserver(paywallStateObserver)
            }
        }

        AppStartPerformanceTracking.onPaywallComplete(this)
    }

    /**
     * Wrapped in tracking calls so the step is timed even when no ad plays.
     */
    private suspend fun showPreAppAd() {
        AppStartPerformanceTracking.onPreAppAdStarted(this)

        val isPreAppEnabled = adConfig.isEnabled(AdType.PRE_APP)
        // No ad on the first start, for example when currentAppStarts is 1, nor after a crash, nor
        // when PRE_APP ads are disabled.
        if (isPreAppEnabled && appStatistics.currentAppStarts > 1 && !startedAfterCrash) {
            // Skips the ad if an earlier run already completed the ad step.
            if (!preAppAdComplete.isCompleted) interstitialAdLoader.playAd(this, true)
        }

        AppStartPerformanceTracking.onPreAppAdComplete(this)
    }

    private lateinit var interstitialAdLoader: InterstitialAdLoader

    /**
     * Preloads for the class that will be opened; when it has no preloader, the method returns at
     * once and the scene stays as it is.
     */
    private suspend fun preloadData() {
        val clazz = redirectActivityInfo?.activityClass ?: mainActivityClass
        if (!preloadHelper.hasPreloader(clazz)) return

        AppStartPerformanceTracking.onPreLoadStarted(this)

        // Switches back from the paywall scene, if shown, to the loading scene while data loads.
        scene.value = SCENE.LOADING
        suspendCancellableCoroutine<Unit> { coroutine ->
            try {
                // exceptionally turns a failed preload into normal completion, so thenAccept
                // always resumes and a preload error never blocks navigation.
                preloadHelper.preloadData(clazz).exceptionally { _: Throwable? -> }.thenAccept { coroutine.resume(Unit) }
            } catch (ex: CancellationException) {
                // ignore
            }
        }

        AppStartPerformanceTracking.onPreLoadComplete(this)
    }

    /**
     * Check if an intent was given that requests to start a distinct activity. If so return the activity info
     * otherwise null.
     */
    private val redirectActivity: RedirectActivityInfo?
        get() {
            val intent = intent
            // An explicit redirect intent takes priority over the deeplink and the redirect id.
            val redirectIntent = intent.getRedirect(this)
            if (redirectIntent != null) {
                return StaticActivityInfo(redirectIntent)
            }
            val uri = intent.data
            // A URI with the app's deeplink scheme replaces any redirectActivityId extra with its
            // host.
            if (uri != null && uri.scheme == getString(R.string.deeplink_scheme)) {
                redirectActivityId = uri.host
            }
            return redirectActivityId?.let {
                // When the intent has no extras, an empty Bundle is passed to the navigation
                // lookup.
                val extras = intent.extras ?: Bundle()
                appNavigation.getAppStartRedirectActivityClass(it, extras)
            }
        }

    private fun startNextActivity() {
        AppStartPerformanceTracking.onAppStartComplete(this)

        // SINGLE_TOP with CLEAR_TOP reuses an existing main activity and clears anything above it.
        val mainActivityIntent = Intent(this, mainActivityClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val redirectActivityIntent = redirectActivityInfo?.getIntent(this)
        Log.d("app_start", "startNextActivity: $redirectActivityIntent")
        if (redirectActivityIntent == null) {
            startActivity(mainActivityIntent)
        } else {
            // The main activity sits below the redirect target, so going back from the redirect
            // returns to the main screen.
            startActivities(arrayOf(mainActivityIntent, redirectActivityIntent))
        }

        // Finishing keeps the start screen out of the back stack.
        finish()
    }
}
