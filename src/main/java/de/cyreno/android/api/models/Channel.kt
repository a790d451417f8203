/*
 * Represents a TV channel. Jackson fills it from JSON, and any key missing from the JSON keeps the
 * constructor default of an empty string, false, 0 or an empty list. It also travels between
 * Android components as a Parcelable, where writeToParcel and CREATOR must handle the fields in
 * the same order. Identity and hashing rest on id alone, while ordering uses channelNumber or a
 * case-insensitive name. getBestAvailableImage chooses among the plain, medium and large image
 * fields.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Comparator

data class Channel(
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("in_epg")
    val inEpg: Boolean = false,
    @JsonProperty("image")
    val image: String = "",
    @JsonProperty("image_medium")
    val imageMedium: String = "",
    @JsonProperty("image_colored")
    val imageColored: String = "",
    @JsonProperty("image_colored_medium")
    val imageColoredMedium: String = "",
    @JsonProperty("image_colored_light")
    val imageColoredLight: String = "",
    @JsonProperty("image_large")
    val imageLarge: String = "",
    @JsonProperty("image_xlarge")
    val imageXlarge: String = "",
    @JsonProperty("hashtags")
    val hashtags: List<String> = emptyList(),
    @JsonProperty("facebook_fan_id")
    val facebookFanId: String = "",
    @JsonProperty("facebook_fan_url")
    val facebookFanUrl: String = "",
    @JsonProperty("facebook_id")
    val facebookId: String = "",
    @JsonProperty("facebook_url")
    val facebookUrl: String = "",
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("slug")
    val slug: String = "",
    @JsonProperty("twitter_account")
    val twitterAccount: String = "",
    @JsonProperty("homepage")
    val homepage: String = "",
    @JsonProperty("zattoo_id")
    val zattooId: String = "",
    @JsonProperty("zattoo_url")
    val zattooUrl: String = "",
    @JsonProperty("livetv")
    val livetv: Boolean = false,
    @JsonProperty("channel_number")
    val channelNumber: Int = 0,
    @JsonProperty("live_pro_stream_types")
    val liveProStreamTypes: List<String> = emptyList(),
    @JsonProperty("live_stream_types")
    val liveStreamTypes: List<String> = emptyList(),
    @JsonProperty("is_default_apps")
    val isDefaultApps: List<String> = emptyList(),
    @JsonProperty("live_has_drm")
    val liveHasDrm: Boolean = false
) : ApiModel(), Parcelable, Comparable<Channel> {
    // Quality levels for getBestAvailableImage; SMALL always resolves to the plain image field.
    enum class CHANNEL_IMAGE_SIZE {
        SMALL, MEDIUM, LARGE
    }

    @JsonIgnore
    fun getBestAvailableImage(): String {
        // With LARGE, the lookup tries imageLarge, then imageMedium, then image.
        return getBestAvailableImage(CHANNEL_IMAGE_SIZE.LARGE)
    }

    @JsonIgnore
    fun getBestAvailableImage(desired_quality: CHANNEL_IMAGE_SIZE): String {
        // An empty string counts as unavailable. For example, MEDIUM with an empty imageMedium
        // returns image, and imageLarge is never checked. The result is empty when image is also
        // empty.
        return if (desired_quality == CHANNEL_IMAGE_SIZE.LARGE && imageLarge.isNotEmpty()) {
            imageLarge
        } else if ((desired_quality == CHANNEL_IMAGE_SIZE.MEDIUM || desired_quality === CHANNEL_IMAGE_SIZE.LARGE) && imageMedium.isNotEmpty()) {
            imageMedium
        } else image
    }

    // Only id takes part in equality, so two channels with the same id but different names are
    // equal, and a HashSet or map key keeps only one of them.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Channel

        if (id != other.id) return false

        return true
    }

    // Hashes only id so that it stays consistent with equals.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Orders by channelNumber alone. Channels without a number share the default 0, and distinct
    // ids with the same number compare as 0.
    override fun compareTo(other: Channel): Int {
        return channelNumber.compareTo(other.channelNumber)
    }

    override fun describeContents(): Int = 0

    // This write order is the parcel format that createFromParcel reads back in sequence. A field
    // added or moved here needs the same position in CREATOR, or every later read shifts. Booleans
    // are stored as the ints 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeInt(if (inEpg) 1 else 0)
        writeString(image)
        writeString(imageMedium)
        writeString(imageColored)
        writeString(imageColoredMedium)
        writeString(imageColoredLight)
        writeString(imageLarge)
        writeString(imageXlarge)
        writeStringList(hashtags)
        writeString(facebookFanId)
        writeString(facebookFanUrl)
        writeString(facebookId)
        writeString(facebookUrl)
        writeString(name)
        writeString(slug)
        writeString(twitterAccount)
        writeString(homepage)
        writeString(zattooId)
        writeString(zattooUrl)
        writeInt(if (livetv) 1 else 0)
        writeInt(channelNumber)
        writeStringList(liveProStreamTypes)
        writeStringList(liveStreamTypes)
        writeStringList(isDefaultApps)
        writeInt(if (liveHasDrm) 1 else 0)
    }

    companion object {
        /**
         * Delegates to compareTo, so sorting is ascending by channel number.
         */
        val COMPARE_CHANNEL_NUMBER: Comparator<Channel> = Comparator<Channel> { lhs, rhs -> lhs.compareTo(rhs) }
        /**
         * Both names are lowercased before comparing, so "arte" sorts before "ZDF", whereas a
         * plain comparison would put uppercase letters first.
         */
        val COMPARE_CHANNEL_NAME = Comparator<Channel> { lhs, rhs -> lhs.name.lowercase().compareTo(rhs.name.lowercase()) }
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel {
                // Reads back in exactly the order writeToParcel wrote. A nonzero int becomes true,
                // and each !! throws NullPointerException if the parcel yields a null string or
                // list.
                return Channel(
                    id = parcel.readString()!!,
                    inEpg = parcel.readInt() != 0,
                    image = parcel.readString()!!,
                    imageMedium = parcel.readString()!!,
                    imageColored = parcel.readString()!!,
                    imageColoredMedium = parcel.readString()!!,
                    imageColoredLight = parcel.readString()!!,
                    imageLarge = parcel.readString()!!,
                    imageXlarge = parcel.readString()!!,
                    hashtags = parcel.createStringArrayList()!!,
                    facebookFanId = parcel.readString()!!,
                    facebookFanUrl = parcel.readString()!!,
                    facebookId = parcel.readString()!!,
                    facebookUrl = parcel.readString()!!,
                    name = parcel.readString()!!,
                    slug = parcel.readString()!!,
                    twitterAccount = parcel.readString()!!,
                    homepage = parcel.readString()!!,
                    zattooId = parcel.readString()!!,
                    zattooUrl = parcel.readString()!!,
                    livetv = parcel.readInt() != 0,
                    channelNumber = parcel.readInt(),
                    liveProStreamTypes = parcel.createStringArrayList()!!,
                    liveStreamTypes = parcel.createStringArrayList()!!,
                    isDefaultApps = parcel.createStringArrayList()!!,
                    liveHasDrm = parcel.readInt() != 0,
                )
            }

            // Creates a null-filled array, as the Parcelable contract requires when reading arrays
            // of channels.
            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
