/*
 * Stores the consent UI token from the config and tells whether a given token differs from the
 * stored one. A missing stored token always counts as expired.
 */
@file:JvmName("TokenKt")

package de.cyreno.android.common.consent

import android.content.Context

import androidx.core.content.edit
import androidx.preference.PreferenceManager

private const val KEY_TOKEN = "CF_CMP_UI_TOKEN"

fun saveCMPToken(context: Context, token: String) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    prefs.edit {
        putString(KEY_TOKEN, token)
    }
}

fun isCMPTokenExpired(context: Context, currentToken: String): Boolean {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    val savedToken = prefs.getString(KEY_TOKEN, null)
    return savedToken != currentToken
}
