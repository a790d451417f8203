package de.cyreno.android.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Provides empty default bodies for most callbacks. This interface can be extended instead of implementing
 * [Application.ActivityLifecycleCallbacks]
 */
interface DefaultActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Only onActivityCreated is left abstract, so implementers must still provide it.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
}
