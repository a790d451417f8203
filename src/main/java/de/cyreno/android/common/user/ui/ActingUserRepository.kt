/*
 * Exposes the logged-in user's info as a flow, starting from ActingUser's current state and
 * updated from its event bus. The value is null while the user has no id.
 */
package de.cyreno.android.common.user.ui

import android.content.Context
import de.cyreno.android.api.models.UserInfo
import de.cyreno.android.common.user.ActingUser
import de.cyreno.android.common.user.ActingUser_
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.Subscribe

/**
 * Emits the current user info
 */
class ActingUserRepository(context: Context) {

    private val userFlow: MutableStateFlow<UserInfo?>

    val userInfo: Flow<UserInfo?>

    init {
        val user = ActingUser_.getInstance_(context)
        userFlow = MutableStateFlow(
                value = user.loggedInUserInfo
        )
        userInfo = userFlow

        // Registration comes after userFlow is assigned, so events are only handled once the flow
        // exists.
        ActingUser.EVENT_BUS.register(this)
    }

    @Subscribe
    fun onUserDataChanged(event: ActingUser.UserDataChangedEvent) {
        // A StateFlow skips values equal to the current one, so collectors see an emission only
        // when the info changes.
        userFlow.value = event.actingUser.loggedInUserInfo
    }

}
