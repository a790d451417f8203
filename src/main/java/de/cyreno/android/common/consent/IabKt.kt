/*
 * Reads, writes and clears TCF consent values kept in the default shared preferences under the
 * IABTCF_ prefix. readConsentString treats a string as expired by its saved time and, when
 * expired, removes every prefixed key. applyConsentUpdates writes values supplied by the server.
 */
@file:JvmName("IabKt")

package de.cyreno.android.common.consent

import android.content.Context

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import de.cyreno.android.common.app.AppSettings_

private const val CONSENT_PREFIX = "IABTCF_"

fun readGdprApplies(context: Context): Boolean {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(CONSENT_PREFIX + "gdprApplies", 0) == 1
}

fun readConsentString(context: Context): String? {
    val appSettings = AppSettings_.getInstance_(context).get()
    val consentTTL = appSettings.tcfConsentTtl
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val consentString = prefs.getString(CONSENT_PREFIX + "TCString", null)

    if (consentString == null)
        return null

    // check consent age
    if (consentTTL > 0 &&
        prefs.getLong(CONSENT_PREFIX + "consentSavedAt", 0) + consentTTL < System.currentTimeMillis()) {
        deleteConsentData(context)
        return null
    }

    return consentString
}

fun applyConsentUpdates(context: Context, updates: Map<String, Any>) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val editor = prefs.edit()

    for ((key, value) in updates) {
        // Only Int and String values are written. Values of any other type are skipped silently.
        when (value) {
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
        }
    }

    editor.apply()
}

fun deleteConsentData(context: Context) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    // The keys are collected first, so the editor never changes the map that is being filtered.
    val keysToDelete = prefs.all.keys.filter {
        it.startsWith(CONSENT_PREFIX)
    }

    prefs.edit {
        for (key in keysToDelete) {
            remove(key)
        }
    }
}
