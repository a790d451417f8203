/*
 * Wraps the session key from a login reply, read from the JSON key session_key, and carries it
 * through a Parcel; the key may be null, and equals, hashCode and parcelling all accept that.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

@KeepModel(hasCreator = true)
class LoginResponse @JvmOverloads constructor(
        @JsonProperty("session_key") val sessionKey: String? = null
) : ApiModel(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoginResponse

        if (sessionKey != other.sessionKey) return false

        return true
    }

    /**
     * A null key hashes to 0, so two responses without a key are equal and share that hash.
     */
    override fun hashCode(): Int = sessionKey?.hashCode() ?: 0



    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.sessionKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse?> = object : Parcelable.Creator<LoginResponse?> {
            // There is no !! here, so a null key written by writeToParcel comes back as null.
            override fun createFromParcel(source: Parcel) = LoginResponse(
                    sessionKey = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LoginResponse>(size)
        }
    }
}
