/*
 * Carries the author of a comment as read from JSON, and parcels it as six values in a fixed order
 * that CREATOR reads back in the same order. Identity rests on userId, source and userIdTw only.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class CommentUser(
    @JsonProperty("user_id") val userId: String = "",
    @JsonProperty("screen_name") val screenName: String = "",
    @JsonProperty("image") val image: String = "",
    @JsonProperty("source") val source: String = "",
    @JsonProperty("is_verified") val isVerified: Boolean = false,
    @JsonProperty("user_id_tw") val userIdTw: String = "",
) : Parcelable {

    /**
     * screenName, image and isVerified are ignored, so two users with the same ids and source but
     * a different name or picture are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentUser
        if (userId != other.userId) return false
        if (source != other.source) return false
        if (userIdTw != other.userIdTw) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the multiply-by-31 step, so
        // equal users get equal hash codes.
        var result = userId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + userIdTw.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun toString(): String =
        "CommentUser(" +
                "userId=$userId, " +
                "screenName=$screenName, " +
                "image=$image, " +
                "source=$source, " +
                "isVerified=$isVerified, " +
                "userIdTw=$userIdTw)"

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(userId)
        writeString(screenName)
        writeString(image)
        writeString(source)
        // The flag is written as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        writeInt(if (isVerified) 1 else 0)
        writeString(userIdTw)
    }

    companion object CREATOR : Parcelable.Creator<CommentUser> {
        /**
         * Arguments are read by position, so their order must match the writes above: userId,
         * screenName, image, source, isVerified, userIdTw.
         */
        override fun createFromParcel(source: Parcel) = CommentUser(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<CommentUser>(size)
    }

}
