/*
 * Connects the module's tracking calls to a TrackingHub and a crash reporter, running as an
 * application lifecycle callback. The top-level sendEvent functions post onto EVENT_BUS. The
 * constructor registers this instance on that bus and on the acting user's bus, so events posted
 * before construction have no subscriber. New-style events go straight to the hub, while legacy
 * events are first converted into new ones, and user data changes update the user id in both hub
 * and crash reporter. The first activity creation starts AppsFlyer, and every activity start emits
 * a screen-view event through the same bus.
 */
package de.cyreno.android.common.tracking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import de.cyreno.android.common.R
import de.cyreno.android.common.api.connector.CFApi_
import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.app.SimpleALC
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_
import de.cyreno.android.common.user.ActingUser
import de.cyreno.android.common.user.ActingUser_
import de.tv.android.crash_reporting.CrashReporter
import de.tv.android.crash_reporting.CrashReporterInstance
import de.tv.android.tracking.TrackingEvent
import de.tv.android.tracking.TrackingHub
import de.tv.android.tracking.event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import de.cyreno.android.common.tracking.events.TrackingEvent as CFTrackingEvent

/**
 * A bus instance of its own rather than the EventBus default, shared by every sender and
 * subscriber in the module.
 */
internal val EVENT_BUS = EventBus()

fun sendEvent(trackingEvent: TrackingEvent) {
    EVENT_BUS.post(trackingEvent)
}

fun sendEvent(trackingEvent: CFTrackingEvent) {
    EVENT_BUS.post(trackingEvent)
}

class TrackingALC(private val app: BaseApplication) : SimpleALC() {

    private val actingUser: ActingUser = ActingUser_.getInstance_(app)
    private var didInitAppsFlyer = false
    private val hub: TrackingHub
    private val crashReporter: CrashReporter

    init {
        // The debug override only affects the hub; the bus registrations below happen either way.
        val trackingEnabled = !DebugOverrideUtil_.getInstance_(app).isTrackingDisabled
        val cfApi = CFApi_.getInstance_(app).methods()
        hub = TrackingHub(app, trackingEnabled, cfApi)
        crashReporter = CrashReporterInstance.getInstance(app.resources.getString(R.string.app_name))

        // Each constructed instance subscribes, so with two instances every event would reach two
        // hubs.
        EVENT_BUS.register(this)
        ActingUser.EVENT_BUS.register(this)
    }

    @Subscribe
    fun onUserDataChanged(@Suppress("UNUSED_PARAMETER") event: ActingUser.UserDataChangedEvent?) {
        // The event payload is ignored and the acting user is read again, so any change notice
        // resyncs both targets. Logged out, the crash keys are blanked with empty strings and the
        // hub id is cleared with null.
        if (actingUser.isLoggedIn) {
            val userInfo = actingUser.userInfo
            crashReporter.setKeyValue("user_name", userInfo.screenName)
            crashReporter.setKeyValue("user_mail", userInfo.email)
            crashReporter.setUserId(userInfo.id)
            hub.setUserId(userInfo.id)
        } else {
            crashReporter.setKeyValue("user_name", "")
            crashReporter.setKeyValue("user_mail", "")
            crashReporter.setUserId("")
            hub.setUserId(null)
        }
    }

    @Subscribe
    fun onEvent(trackingEvent: TrackingEvent) {
        hub.onEvent(trackingEvent)
    }

    /* <de.cyreno.android.common.tracking.events> ------------------------------------------------------------------ */
    @Subscribe
    fun onEvent(legacyEvent: CFTrackingEvent) {
        // The action comes from the event if set, otherwise from the first entry of its string
        // array resource. A missing resource or an empty array throws, and the event is then
        // dropped without reaching the hub.
        val action = try {
            legacyEvent.action ?: app.resources.getStringArray(legacyEvent.eventResourceId)[0]
        } catch (throwable: Throwable) {
            // just ignore, this is the old tracking
            return
        }
        // The legacy params map is used both as params and, through its "label" entry, as the
        // label, so the label also stays inside params.
        onEvent(event(action) {
            label = legacyEvent.params?.get("label")
            params = legacyEvent.params
        })
    }
    /* </de.cyreno.android.common.tracking.events> ----------------------------------------------------------------- */

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)

        initAppsFlyer(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)

        // Nothing is sent when the activity's class name cannot be reduced to a screen name and
        // the call returns null.
        createScreenViewEvent(activity)?.let { sendEvent(it) }
    }

    private fun initAppsFlyer(context: Context) {
        // Stops the SDK from being set up again on every later activity creation of this instance.
        if (didInitAppsFlyer) {
            return
        }
        // All four conversion callbacks are empty, so attribution results arrive but are not used
        // here.
        AppsFlyerLib.getInstance().init(context.getString(R.string.appsflyer_dev_key), object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(map: Map<String, Any>) {
            }

            override fun onConversionDataFail(s: String) {
            }

            override fun onAppOpenAttribution(map: Map<String, String>) {
            }

            override fun onAttributionFailure(s: String) {
            }

        }, context.applicationContext)
        AppsFlyerLib.getInstance().start(app)
        // Set only after start returns, so if init or start throws, the next activity creation
        // tries again.
        didInitAppsFlyer = true
    }
}
