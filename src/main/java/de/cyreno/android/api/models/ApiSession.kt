/*
 * Holds an API session's key, user and expiry, read from JSON and passable as a Parcelable.
 * Equality and hashing use only userId and sessionKey, so sessionExpiry and user are ignored.
 */
package de.cyreno.android.api.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
class ApiSession (
        @JsonProperty("session_expiry") val sessionExpiry: DateTime = DateTime.now(),
        @JsonProperty("user_id") val userId: String? = null,
        @JsonProperty("user") val user: String? = null,
        @JsonProperty("session_key") val sessionKey: String = ""
) : ApiModel(), Parcelable {

    // Sessions are compared by user id and session key only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ApiSession::class.java) return false
        other as ApiSession
        if (userId != other.userId) return false
        if (sessionKey != other.sessionKey) return false
        return true
    }

    override fun hashCode(): Int {
        // A null userId counts as 0, so a session with no user and key "k" hashes to
        // "k".hashCode(). This stays consistent with equals.
        return (userId?.hashCode() ?: 0) * 31 + sessionKey.hashCode()
    }
}
