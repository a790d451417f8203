/*
 * Holds a ping reply: client country code, client IP, a pong flag and a Long timestamp, each with
 * a default when the JSON key is absent. The four fields round-trip through a Parcel in a fixed
 * order.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

@KeepModel(hasCreator = true)
class Ping(
        @JsonProperty("client_country_code") val clientCountryCode: String = "",
        @JsonProperty("client_ip") val clientIp: String = "",
        @JsonProperty("pong") val pong: Boolean = false,
        @JsonProperty("timestamp") val timestamp: Long = 0L
) : ApiModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.clientCountryCode)
        dest.writeString(this.clientIp)
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel maps any
        // non-zero value back to true.
        dest.writeInt(if (this.pong) 1 else 0)
        dest.writeLong(this.timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ping?> = object : Parcelable.Creator<Ping?> {
            override fun createFromParcel(source: Parcel) = Ping(
                    clientCountryCode = source.readString()!!,
                    clientIp = source.readString()!!,
                    pong = source.readInt() != 0,
                    timestamp = source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<Ping>(size)
        }
    }
}
