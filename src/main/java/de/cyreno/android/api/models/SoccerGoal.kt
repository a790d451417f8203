/*
 * Holds one goal read from JSON, with every missing field falling back to a default; period is
 * written and read by the serializer and deserializer pair nested in SoccerGame's companion. It is
 * Parcelable, so it can be passed between Android components.
 */
package de.cyreno.android.api.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoccerGoal(
    @JsonProperty("period")
    @JsonSerialize(using=SoccerGame.Companion.GamePeriodSerializer::class)
    @JsonDeserialize(using=SoccerGame.Companion.GamePeriodDeserializer::class)
    val period: SoccerGame.Period = SoccerGame.Period.Unknown,
    @JsonProperty("player")
    val player: String = "",
    @JsonProperty("score")
    val score: String = "",
    @JsonProperty("time")
    val time: String = "",
    @JsonProperty("type")
    val type: String = "",
) : Parcelable {

    /**
     * Derived from type at construction and true when type matches "Own" in any case, so "OWN"
     * gives true and an empty type gives false. It is kept out of both JSON and the parcel, so it
     * is recomputed from type whenever an instance is rebuilt.
     */
    @IgnoredOnParcel
    @JsonIgnore
    val isOwnGoal: Boolean = TYPE_OWN_GOAL.equals(type, ignoreCase = true)

    companion object {
        private const val TYPE_OWN_GOAL = "Own"
    }
}
