/*
 * A sign-on provider builds a login button and names its tracking event.
 */
package de.tv.android.sso

import android.view.View
import android.view.ViewGroup

interface SSOProvider {
    fun createLoginButton(parent: ViewGroup, onLoginResult: (Result<String>) -> Unit): View
    val loginTrackingEvent: String
}
