/*
 * Models one soccer match from the API. Jackson maps snake_case JSON keys onto the constructor
 * properties, and every property has a default, so a payload missing a key still builds an object.
 * The period goes through a custom serializer pair that stores the enum constant's name. The
 * object also travels between Android components as a Parcelable: writeToParcel writes fields in a
 * fixed sequence and Creator reads them back in exactly that sequence, so the two must always
 * change together. Equality and hashing look only at the id.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import de.cyreno.android.api.parcelers.DateTimeParceler
import java.io.IOException
import org.joda.time.DateTime

/**
 * Nested event collections such as substitutions, goals, shootout, cards and lineup default to
 * empty instances rather than null, so callers can read them without null checks.
 */
data class SoccerGame(
    @JsonProperty("id")
    val id: Long = 0,
    @JsonProperty("season_id")
    val seasonId: Int = 0,
    @JsonProperty("show_id")
    val showId: String = "",
    @JsonProperty("competition")
    val competition: String = "",
    @JsonProperty("opta_competition_id")
    val optaCompetitionId: String = "",
    @JsonProperty("external_id")
    val externalId: String = "",
    @get:JvmName("getRoundType")
    @JsonProperty("round_type")
    val roundType: String = "",
    @JsonProperty("team_A_id")
    val teamAId: Int = 0,
    @JsonProperty("team_B_id")
    val teamBId: Int = 0,
    @get:JvmName("getTeamAPlaceholder")
    @JsonProperty("team_A_placeholder")
    val teamAPlaceholder: String = "",
    @get:JvmName("getTeamBPlaceholder")
    @JsonProperty("team_B_placeholder")
    val teamBPlaceholder: String = "",
    @get:JvmName("getTeamAScore")
    @JsonProperty("team_A_score")
    val teamAScore: Int = 0,
    @get:JvmName("getTeamBScore")
    @JsonProperty("team_B_score")
    val teamBScore: Int = 0,
    @get:JvmName("getProTeamACheckins")
    @JsonProperty("pro_team_A_checkins")
    val proTeamACheckins: Int = 0,
    @get:JvmName("getProTeamBCheckins")
    @JsonProperty("pro_team_B_checkins")
    val proTeamBCheckins: Int = 0,
    @JsonProperty("neutral_checkins")
    val neutralCheckins: Int = 0,
    @JsonProperty("venue_name")
    val venueName: String = "",
    @JsonProperty("venue_city")
    val venueCity: String = "",
    @JsonProperty("venue_url")
    val venueUrl: String = "",
    @JsonProperty("venue_attendance")
    val venueAttendance: Int = 0,
    @JsonProperty("venue_capacity")
    val venueCapacity: Int = 0,
    @JsonProperty("gameday")
    val gameday: Int = 0,
    @JsonProperty("starttime")
    val starttime: DateTime = DateTime(0L),
    @JsonProperty("updated_at")
    val updatedAt: DateTime = DateTime(0L),
    @JsonDeserialize(using = GamePeriodDeserializer::class)
    @JsonSerialize(using = GamePeriodSerializer::class)
    @JsonProperty("period")
    val period: Period = Period.Unknown,
    @JsonProperty("substitutions")
    val substitutions: SoccerGameSubstitution = SoccerGameSubstitution(),
    @JsonProperty("goals")
    val goals: SoccerGameGoal = SoccerGameGoal(),
    @get:JvmName("getPenaltyShootout")
    @JsonProperty("penalty_shootout")
    val penaltyShootout: SoccerGamePenaltyShootoutShot = SoccerGamePenaltyShootoutShot(),
    @JsonProperty("cards")
    val cards: SoccerGameCard = SoccerGameCard(),
    @JsonProperty("lineup")
    val lineup: SoccerGameLineup = SoccerGameLineup(),
    @get:JvmName("getReferee")
    @JsonProperty("referee")
    val referee: String = "",
    @JsonProperty("has_live_ticker")
    val hasLiveTicker: Boolean = false,
    @JsonProperty("has_conference_ticker")
    val hasConferenceTicker: Boolean = false,
    @get:JvmName("getScoreSuffix")
    @JsonProperty("score_suffix")
    val scoreSuffix: String = ""
) : ApiModel(), Parcelable {

    // Computed once at construction from period and excluded from JSON. It is true for FirstHalf,
    // HalfTime, SecondHalf, the extra-time halves and ShootOut, so a game in HalfTime counts as
    // running. It is false for PreMatch, FullTime, Abandoned, Postponed and Unknown.
    @get:JvmName("isRunning")
    @JsonIgnore
    val isRunning: Boolean = period != Period.PreMatch &&
            period != Period.FullTime &&
            period != Period.Abandoned &&
            period != Period.Postponed &&
            period != Period.Unknown

    override fun describeContents(): Int = 0

    // The write sequence is the read contract: Creator.createFromParcel consumes values
    // positionally. Inserting, removing or reordering a write here without the matching change
    // there shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeInt(seasonId)
        writeString(showId)
        writeString(competition)
        writeString(optaCompetitionId)
        writeString(externalId)
        writeString(roundType)
        writeInt(teamAId)
        writeInt(teamBId)
        writeString(teamAPlaceholder)
        writeString(teamBPlaceholder)
        writeInt(teamAScore)
        writeInt(teamBScore)
        writeInt(proTeamACheckins)
        writeInt(proTeamBCheckins)
        writeInt(neutralCheckins)
        writeString(venueName)
        writeString(venueCity)
        writeString(venueUrl)
        writeInt(venueAttendance)
        writeInt(venueCapacity)
        writeInt(gameday)
        // Each DateTime takes the slot that DateTimeParceler.create reads back in Creator.
        with(DateTimeParceler) { starttime.write(dest, flags) }
        with(DateTimeParceler) { updatedAt.write(dest, flags) }
        // Stored by constant name; the reader's Period.valueOf throws for any name that is not a
        // current constant.
        writeString(period.name)
        // Each nested model writes its fields inline into the same parcel. Its CREATOR must read
        // back exactly what it wrote, or the fields after it are misaligned.
        substitutions.writeToParcel(dest, flags)
        goals.writeToParcel(dest, flags)
        penaltyShootout.writeToParcel(dest, flags)
        cards.writeToParcel(dest, flags)
        lineup.writeToParcel(dest, flags)
        writeString(referee)
        // Booleans are encoded as 1 or 0 and decoded with != 0.
        writeInt((if (hasLiveTicker) 1 else 0))
        writeInt((if (hasConferenceTicker) 1 else 0))
        writeString(scoreSuffix)
    }

    // Constant names double as wire values. Both the JSON deserializer and the parcel reader
    // resolve them with valueOf, so renaming a constant changes which API strings are recognised.
    enum class Period {
        Unknown,
        ExtraFirstHalf,
        ExtraSecondHalf,
        FirstHalf,
        FullTime,
        PreMatch,
        SecondHalf,
        ShootOut,
        HalfTime,
        Abandoned,
        Postponed,
    }

    // Two games with the same id are equal even if their scores or periods differ. This lets a
    // refreshed copy of a game replace the stale one in sets and maps.
    override fun equals(other: Any?) = when {
        this === other -> true
        SoccerGame::class.java != other?.javaClass -> false
        else -> if (other is SoccerGame) {
            id == other.id
        } else false
    }

    // Hashes only the id, which keeps it consistent with equals.
    override fun hashCode(): Int = id.hashCode()

    class Creator : Parcelable.Creator<SoccerGame> {
        override fun createFromParcel(source: Parcel): SoccerGame {
            // Arguments are positional and follow the constructor order, which matches the write
            // sequence. Each !! throws if a string slot reads back as null.
            return SoccerGame(
                source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                DateTimeParceler.create(source),
                DateTimeParceler.create(source),
                Period.valueOf(source.readString()!!),
                SoccerGameSubstitution.CREATOR.createFromParcel(source),
                SoccerGameGoal.CREATOR.createFromParcel(source),
                SoccerGamePenaltyShootoutShot.CREATOR.createFromParcel(source),
                SoccerGameCard.CREATOR.createFromParcel(source),
                SoccerGameLineup.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!
            )
        }

        // Returns a null-filled array of the requested size for the Parcelable framework.
        override fun newArray(size: Int): Array<SoccerGame?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up reflectively when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SoccerGame> = Creator()

        class GamePeriodSerializer : JsonSerializer<Period>() {
            @Throws(IOException::class)
            override fun serialize(period: Period, jsonGenerator: JsonGenerator, serializerProvider: SerializerProvider) {
                // Writes the bare constant name, for example HalfTime becomes the JSON string
                // "HalfTime".
                jsonGenerator.writeString(period.name)
            }
        }

        class GamePeriodDeserializer : JsonDeserializer<Period>() {
            @Throws(IOException::class)
            override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): Period {
                // Reads the current token as a plain String with a fresh mapper, so the value can
                // be matched against the enum without any enum-specific handling.
                val mapper = ObjectMapper()
                val value = mapper.readValue(jsonParser, String::class.java)

                // unknown period names fall back to Unknown
                return try {
                    // valueOf is case-sensitive and exact. For example, "firstHalf" or a name the
                    // API adds later does not match, so it is caught below and becomes Unknown,
                    // and isRunning is then false.
                    Period.valueOf(value)
                } catch (e: IllegalArgumentException) {
                    Period.Unknown
                }
            }
        }
    }
}
