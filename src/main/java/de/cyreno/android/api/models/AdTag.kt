/*
 * Describes one ad placement from the API. Jackson maps it from JSON and it can be passed between
 * Android components as a Parcelable, carrying the error fields inherited from ApiModel. Tags sort
 * by position, while equality and hashing depend on id alone. So two tags with the same id but
 * different positions are equal, yet compareTo does not return 0 for them.
 */
package de.cyreno.android.api.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

/**
 * Every parameter has a default, so an AdTag can be built with no arguments at all. Only
 * requestProbability defaults to 100 rather than zero, false or empty.
 */
@Parcelize
class AdTag(
    @JsonProperty("id")                 val id: String = "",
    @JsonProperty("placement_id")       val placementId: String = "",
    @JsonProperty("ad_type")            val adType: String = "",
    @JsonProperty("updated_at")         val updatedAt: DateTime? = null,
    @JsonProperty("tag")                val tag: String = "",
    @JsonProperty("position")           val position: Int = 0,
    @JsonProperty("sdk")                val sdk: String = "",
    @JsonProperty("no_ads_override")    val noAdsOverride: Boolean = false,
    @JsonProperty("in_cellular")        val inCellular: Boolean = false,
    @JsonProperty("throttling_interval") val throttlingInterval: Int = 0,
    @JsonProperty("request_probability") val requestProbability: Int = 100,
    @JsonProperty("autoreload")          val autoreload: Boolean = false,
    @JsonProperty("width")               val width: Int = 0,
    @JsonProperty("height")              val height: Int = 0,
    @JsonProperty("header_overrides")    val headerOverrides: Map<String, String> = emptyMap()
) : ApiModel(), Comparable<AdTag>, Parcelable {

    /**
     * Fixed string names for ad networks and ad types, reachable without an instance; nothing in
     * this class reads them.
     */
    companion object {
        const val AD_NETWORK_SMART_AD_SERVER = "smartadserver"
        const val AD_NETWORK_GOOGLE_DFP = "google-dfp"
        const val AD_NETWORK_GOOGLE_IMA = "google-ima"
        const val AD_NETWORK_FACEBOOK_AUDIENCE = "facebook"
        const val AD_NETWORK_FACEBOOK_INSTREAM = "facebook-instream"
        const val AD_NETWORK_FEEDAD = "feedad"
        const val AD_NETWORK_FEEDCLIP = "feedclip"
        const val AD_NETWORK_MNG = "mng"

        const val AD_TYPE_BANNER = "banner"
        const val AD_TYPE_NATIVE = "native"
        const val AD_TYPE_INTERSTITIAL = "interstitial"
        const val AD_TYPE_VIDEO_BANNER = "video"
    }

    /**
     * Orders ascending by position, so a tag at 1 sorts before one at 3. Tags with equal positions
     * return 0 even when their ids differ, which makes this ordering inconsistent with equals.
     */
    override fun compareTo(other: AdTag): Int {
        return this.position.compareTo(other.position)
    }

    // Tags are identified by their id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class rather than an is-check, so an instance of any subclass is
        // never equal to an AdTag.
        if (other?.javaClass != AdTag::class.java) return false
        other as AdTag
        if (id != other.id) return false
        return true
    }

    /**
     * Uses the id alone, matching equals, so equal tags always share a hash.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
