/*
 * Holds the app's remote configuration as Jackson reads it from JSON, with a default for each
 * absent key, and makes it Parcelable so it can pass between Android components. Equality and
 * hashing for both the config and its nested clickout entries depend on a single key field, not on
 * all properties. The writeToParcel methods and the CREATOR readers must handle fields in exactly
 * the same order. The clickout list travels as a count followed by each entry.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.DateTime

/**
 * When updated_at is absent, updatedAt takes the time the instance was built, so whether two such
 * configs are equal depends on when each was created.
 */
data class AppConfig (
        @JsonProperty("collect_tcf_consent_on_appstart")
        val collectTcfConsentOnAppstart: Boolean = false,

        @JsonProperty("community_serversidemuting_enabled")
        val communityServersidemutingEnabled: Boolean = false,

        @JsonProperty("contentinterstitials_enabled")
        val contentinterstitialsEnabled: Boolean = false,

        @JsonProperty("iapads_enabled")
        val iapadsEnabled: Boolean = false,

        @JsonProperty("paywall_enabled")
        val paywallEnabled: Boolean = false,

        @JsonProperty("paywall_mode")
        val paywallMode: String = "paywall-first",

        @JsonProperty("paywall_testmode_duration")
        val paywallTestmodeDuration: Int = 0,

        @JsonProperty("paywall_testmode_enabled")
        val paywallTestmodeEnabled: Boolean = false,

        @JsonProperty("soccercompetition_clickout")
        val soccercompetitionClickout: List<CompetitionClickout> = emptyList(),

        @JsonProperty("soccercompetitionstab_competition_id")
        val soccercompetitionstabCompetitionId: String? = null,

        @JsonProperty("soccercompetitionstab_enabled")
        val soccercompetitionstabEnabled: Boolean = false,

        @JsonProperty("soccercompetitionstab_name")
        val soccercompetitionstabName: String? = null,

        @JsonProperty("soccerevent_conversionbanner_enabled")
        val soccereventConversionbannerEnabled: Boolean = false,

        @JsonProperty("soccerevent_plays_livetv")
        val soccereventPlaysLivetv: Boolean = false,

        @JsonProperty("soccertab_enabled")
        val soccertabEnabled: Boolean = false,

        @JsonProperty("soccertab_name")
        val soccertabName: String? = null,

        @JsonProperty("tcf_consent_ttl")
        val tcfConsentTtl: Int = 0,

        @JsonProperty("tcf_redisplay_token")
        val tcfRedisplayToken: String = "",

        @JsonProperty("updated_at")
        val updatedAt: DateTime = DateTime.now()
) : ApiModel(), Parcelable {
    // Maps a soccer competition to an Android package and scheme, with a flag saying whether the
    // entry is enabled.
    data class CompetitionClickout (
            @JsonProperty("android_package")
            val androidPackage: String = "",

            @JsonProperty("android_scheme")
            val androidScheme: String = "",

            @JsonProperty("competition_id")
            val competitionId: String = "",

            @JsonProperty("enabled")
            val enabled: Boolean = false
    ) : Parcelable {
        // Clickouts are identified by their competition only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass, rather than using an `is` check, means an instance of a
            // subclass is never equal to a CompetitionClickout.
            if (javaClass != other?.javaClass) return false
            other as CompetitionClickout
            if (competitionId != other.competitionId) return false
            return true
        }

        /**
         * Matches equals by hashing only competitionId. For example, two entries for the same
         * competition, one enabled and one not, are equal, so a set keeps only one of them.
         */
        override fun hashCode() = competitionId.hashCode()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(androidPackage)
            parcel.writeString(androidScheme)
            parcel.writeString(competitionId)
            // The Boolean is stored as 1 or 0. The reader treats any nonzero value as true.
            parcel.writeInt(if(enabled) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CompetitionClickout> {
            /**
             * Reads the three strings and the flag in writeToParcel's order. The !! assertions
             * hold because each of those strings is non-nullable when it is written.
             */
            override fun createFromParcel(parcel: Parcel) =
                CompetitionClickout(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()!=0)

            override fun newArray(size: Int) = arrayOfNulls<CompetitionClickout>(size)
        }
    }

    // Configs are identified by their update time only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AppConfig
        // Joda's DateTime equality compares both the instant and the chronology, including the
        // time zone, so the same moment in two zones does not count as equal.
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode() = updatedAt.hashCode()

    // Field order here is the contract with createFromParcel. Inserting or reordering a write
    // without the matching read shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(collectTcfConsentOnAppstart) 1 else 0)
        parcel.writeInt(if(communityServersidemutingEnabled) 1 else 0)
        parcel.writeInt(if(contentinterstitialsEnabled) 1 else 0)
        parcel.writeInt(if(iapadsEnabled) 1 else 0)
        parcel.writeInt(if(paywallEnabled) 1 else 0)
        parcel.writeString(paywallMode)
        parcel.writeInt(paywallTestmodeDuration)
        parcel.writeInt(if(paywallTestmodeEnabled) 1 else 0)
        // The size goes first so the reader knows how many clickout records follow before the next
        // field.
        parcel.writeInt(soccercompetitionClickout.size)
        for (clickout in soccercompetitionClickout) clickout.writeToParcel(parcel, flags)
        // This and the other nullable strings may be null, and readString gives that null back on
        // the reading side.
        parcel.writeString(soccercompetitionstabCompetitionId)
        parcel.writeInt(if(soccercompetitionstabEnabled) 1 else 0)
        parcel.writeString(soccercompetitionstabName)
        parcel.writeInt(if(soccereventConversionbannerEnabled) 1 else 0)
        parcel.writeInt(if(soccereventPlaysLivetv) 1 else 0)
        parcel.writeInt(if(soccertabEnabled) 1 else 0)
        parcel.writeString(soccertabName)
        parcel.writeInt(tcfConsentTtl)
        parcel.writeString(tcfRedisplayToken)
        // DateTime is written through Java serialization. The reader casts the value back, and
        // that cast fails if the order is off.
        parcel.writeSerializable(updatedAt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        /**
         * Arguments are positional and follow the constructor's parameter order, which must also
         * match the write order. The !! is applied only to paywallMode and tcfRedisplayToken, the
         * two non-nullable strings.
         */
        override fun createFromParcel(parcel: Parcel) =
                AppConfig(
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()!=0,
                        parcel.readInt().let { size -> ArrayList<CompetitionClickout>(size).apply { repeat(size) { add(CompetitionClickout.createFromParcel(parcel)) } } },
                        parcel.readString(),
                        parcel.readInt()!=0,
                        parcel.readString(),
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readSerializable() as DateTime)

        override fun newArray(size: Int) = arrayOfNulls<AppConfig>(size)
    }
}
