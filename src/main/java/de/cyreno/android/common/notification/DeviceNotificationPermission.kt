/*
 * Turns the runtime notification permission request into a suspending call tied to an activity's
 * lifecycle. A lifecycle observer registers the permission launcher on create, publishes the
 * current state on every start, and unregisters the launcher on destroy. Launcher results and
 * start checks both go into one shared flow, from which askForPermission takes its answer.
 */
package de.cyreno.android.common.notification

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take

class DeviceNotificationPermission(activity: AppCompatActivity) : NotificationPermission {
    companion object {
        /**
         * Lives in the companion, so every instance shares it; it has no replay, so only
         * collectors already waiting receive a state, and the one-slot buffer lets tryEmit succeed
         * without suspending.
         */
        private val permissionStateStore = MutableSharedFlow<PermissionState>(extraBufferCapacity = 1)
    }

    private var launcher: ActivityResultLauncher<String>? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Registration happens in onCreate because registerForActivityResult must be
                // called before the activity is started.
                launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    // we cannot distinguish between a denial with or without details, but we could be able to guess by checking shouldShowRequestPermissionRationale()
                    permissionStateStore.tryEmit(if (it) PermissionState.ALLOWED else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) PermissionState.DENIED else PermissionState.BLOCKED)
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                // Emits on every start, so a pending askForPermission can also resume with this
                // state, for example after returning from settings.
                checkPermissionState(activity)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                launcher?.unregister()
                launcher = null
            }
        })
    }

    override fun getPermissionState(context: Context): PermissionState {
        // Only reports whether notifications are enabled, so it returns ALLOWED or DENIED and
        // never BLOCKED.
        return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) PermissionState.ALLOWED else PermissionState.DENIED
    }

    override suspend fun askForPermission(): PermissionState {
        // Before onCreate or after onDestroy the launcher is null and nothing launches, yet the
        // call still waits for the next emitted state, such as one from onStart.
        launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        // Suspends until the next state is emitted after collection starts; states emitted earlier
        // are not replayed.
        return permissionStateStore.take(1).firstOrNull() ?: PermissionState.DENIED
    }

    private fun checkPermissionState(context: Context) {
        permissionStateStore.tryEmit(getPermissionState(context))
    }
}
