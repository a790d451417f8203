/*
 * Drives a toolbar menu item that switches notifications on or off for one or more notifiable
 * items. A bindNotifiable overload merges a flow of the notifiable and its notification state with
 * the working flag into a state flow. It then keeps collecting that flow so each change
 * invalidates the options menu. onPrepareOptionsMenu reads the latest state to set the item's
 * enabled flag, visibility and icon, and onCreateOptionsMenu installs the click handler that asks
 * for permission and then writes the new setting through the repository. Until a bind call has
 * produced state, the menu treats the state as uninitialized.
 */
package de.cyreno.android.common.notification

import android.app.Application
import android.view.Menu
import androidx.annotation.DrawableRes
import androidx.core.app.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import de.cyreno.android.common.app.dataRepositories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

class NotificationToolbarIconViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Latest snapshot of the bound notifiable, its notification state and whether a toggle is
     * running.
     */
    private data class State(
        val notifiable: Notifiable?,
        val notificationState: NotificationState,
        val working: Boolean
    )

    /**
     * True while a toggle is in progress; because it is part of the combined state, flipping it
     * also invalidates the menu.
     */
    val notificationWorking = MutableStateFlow(false)

    /**
     * Stays null until bindNotifiable has received its first value, and is replaced on every later
     * bind.
     */
    private var state: StateFlow<State>? = null

    suspend fun bindNotifiable(data: Flow<Pair<Notifiable?, NotificationState>>, triggerInvalidateOptionsMenu: () -> Unit) {
        // An upstream error becomes a pair with no notifiable and NOT_AVAILABLE, so clicks are
        // then ignored; stateIn suspends until the first value arrives.
        state = combine(data.catch { emit(null to NotificationState.NOT_AVAILABLE) }, notificationWorking) { (notifiable, notificationState), working ->
                State(notifiable = notifiable, notificationState = notificationState, working = working)
            }
            .stateIn(viewModelScope + Dispatchers.Main)

        // Suspends for as long as the caller's coroutine lives, calling the callback for every new
        // state.
        state!!.collectLatest { triggerInvalidateOptionsMenu() }
    }

    suspend fun bindNotifiable(notifiable: Notifiable, triggerInvalidateOptionsMenu: () -> Unit) {
        bindNotifiable(
            app.dataRepositories.notifications.getNotificationState(notifiable).map { notifiable to it },
            triggerInvalidateOptionsMenu
        )
    }

    /**
     * combine waits until every per-item flow has emitted, then hands reduce the latest pair of
     * each item so it can choose one notifiable and state for the icon.
     */
    suspend fun bindNotifiable(
        notifiables: Iterable<Notifiable>,
        reduce: (Array<Pair<Notifiable, NotificationState>>) -> Pair<Notifiable?, NotificationState>,
        triggerInvalidateOptionsMenu: () -> Unit
    ) {
        bindNotifiable(
            combine(
                notifiables.map { app.dataRepositories.notifications.getNotificationState(it).map<NotificationState, Pair<Notifiable, NotificationState>> {
                    state -> it to state }
                } as Iterable<Flow<Pair<Notifiable, NotificationState>>>,
                reduce
            ),
            triggerInvalidateOptionsMenu
        )
    }

    interface Callbacks {
        suspend fun preSetNotificationPredicate(notifiable: Notifiable, targetEnabledState: Boolean): Boolean = true

        fun onNotificationChanged(notifiable: Notifiable, notificationEnabled: Boolean)

        fun onNotificationsBlocked()
    }

    fun onCreateOptionsMenu(
        menu: Menu?,
        itemId: Int,
        activity: ComponentActivity,
        notificationRepository: NotificationRepository,
        notificationPermission: NotificationPermission,
        callbacks: Callbacks
    ): Boolean {
        menu?.findItem(itemId)?.let { item ->
            item.setOnMenuItemClickListener {
                // A click is ignored (returns false) when nothing is bound or a toggle is already
                // running.
                val state = state?.value?.takeIf { it.notifiable != null && !it.working }

                if (state?.notifiable != null) {
                    // INACTIVE means the click enables notifications; ACTIVE or any other state
                    // means it disables them.
                    val targetEnabledState = state.notificationState == NotificationState.INACTIVE

                    activity.lifecycleScope.launchWhenCreated {

                        when {
                            // Permission already granted
                            notificationPermission.getPermissionState(activity) == PermissionState.ALLOWED -> {}

                            // Ask the user for permission, if needed
                            else -> when (notificationPermission.askForPermission()) {
                                // On denial the working flag is never raised, so the item stays
                                // enabled.
                                PermissionState.DENIED -> return@launchWhenCreated
                                PermissionState.BLOCKED -> {
                                    callbacks.onNotificationsBlocked()
                                    return@launchWhenCreated
                                }
                                else -> {}
                            }
                        }

                        // Raised before the predicate runs, so the item is disabled while the
                        // suspend calls are pending.
                        notificationWorking.value = true

                        if (callbacks.preSetNotificationPredicate(notifiable = state.notifiable, targetEnabledState = targetEnabledState)) {
                            // A failing write is swallowed: only success reports the change, and
                            // the flag is reset either way.
                            runCatching {
                                notificationRepository.setNotification(state.notifiable, active = targetEnabledState)
                            }.onSuccess {
                                callbacks.onNotificationChanged(state.notifiable, targetEnabledState)
                            }
                        }

                        notificationWorking.value = false
                    }
                    // The click counts as handled as soon as the work is launched, before its
                    // outcome is known.
                    true
                } else false
            }
            // Returns true whenever the item exists, even though clicks may later be ignored.
            return true
        }
        return false
    }

    fun onPrepareOptionsMenu(menu: Menu, itemId: Int, @DrawableRes enabledIcon: Int, @DrawableRes disabledIcon: Int, visibilityPredicate: () -> Boolean = { true }): Boolean {
        menu.findItem(itemId)?.let { item ->
            val notificationState = state?.value?.notificationState ?: NotificationState.UNINITIALIZED

            // Alter the menu item according to the state
            item.isEnabled = notificationState < NotificationState.UNINITIALIZED && !notificationWorking.value
            // Relies on enum order, so only states declared before UNINITIALIZED make the item
            // usable.
            item.isVisible = notificationState < NotificationState.UNINITIALIZED && visibilityPredicate()
            // Every state other than ACTIVE, including the unbound case, shows the disabled icon.
            item.setIcon(
                if (notificationState == NotificationState.ACTIVE) enabledIcon
                else disabledIcon
            )
        }
        return true
    }
}
