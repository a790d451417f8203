/*
 * Identifies a user by id plus a numeric source code and carries a screenName for display; an
 * instance comes from JSON, from a CommentUser or from a Parcel. Although it is declared as a data
 * class, its equals and hashCode are written out to compare only id and source. Two instances that
 * differ only in screenName therefore count as equal, even though toString shows the difference.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

@KeepModel(hasCreator = true)
data class RelatedUser(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("source") val source: Int = SOURCE_CYRENO,
        @JsonProperty("screen_name") val screenName: String = ""
) : Parcelable {

    /**
     * Converts the CommentUser's text source to a numeric code through getSourceFromString, then
     * delegates to the primary constructor.
     */
    constructor(user: CommentUser) : this(user.userId, getSourceFromString(user.source), user.screenName)

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RelatedUser

        if (id != other.id) return false
        if (source != other.source) return false

        return true
    }


    /**
     * For the default id "" and source 3, the hash is 0 * 31 + 3 = 3.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + source

    override fun toString() = "RelatedUser(id=$id, source=$source, screenName=$screenName)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeInt(this.source)
        dest.writeString(this.screenName)
    }

    companion object {

        const val SOURCE_UNKNOWN = 0
        const val SOURCE_TWITTER = 1
        const val SOURCE_CYRENO = 3

        /**
         * The match ignores case: "tw" gives 1, "cc" gives 3, and any other string gives
         * SOURCE_UNKNOWN, which is 0.
         */
        @JvmStatic
        private fun getSourceFromString(source: String) = when {
            "TW".equals(source, ignoreCase = true) -> SOURCE_TWITTER
            "CC".equals(source, ignoreCase = true) -> SOURCE_CYRENO
            else -> SOURCE_UNKNOWN
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RelatedUser?> = object : Parcelable.Creator<RelatedUser?> {
            override fun createFromParcel(source: Parcel) = RelatedUser(
                    id = source.readString()!!,
                    source = source.readInt(),
                    screenName = source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<RelatedUser>(size)
        }
    }
}
