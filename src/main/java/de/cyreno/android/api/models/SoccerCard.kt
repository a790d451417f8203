/*
 * Describes one card given in a soccer match: the game period plus card type, player, reason, time
 * and card text. For JSON, the period goes through the serializer and deserializer defined in
 * SoccerGame's companion. For parcels, it travels as its enum constant name. equals and hashCode
 * are written out over all six fields, so two cards are equal only when every field matches.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

@KeepModel(hasCreator = true)
data class SoccerCard(
        @JsonProperty("period") @JsonSerialize(using = SoccerGame.Companion.GamePeriodSerializer::class) @JsonDeserialize(using = SoccerGame.Companion.GamePeriodDeserializer::class) val period: SoccerGame.Period = SoccerGame.Period.Unknown,
        @JsonProperty("card_type") val cardType: String = "",
        @JsonProperty("player") val player: String = "",
        @JsonProperty("reason") val reason: String = "",
        @JsonProperty("time") val time: String = "",
        @JsonProperty("card") val card: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SoccerCard) return false

        if (period != other.period) return false
        if (cardType != other.cardType) return false
        if (player != other.player) return false
        if (reason != other.reason) return false
        if (time != other.time) return false
        if (card != other.card) return false

        return true
    }

    /**
     * Each field's hash is added after the running result is multiplied by 31, so the same values
     * in a different field order give a different hash.
     */
    override fun hashCode(): Int {
        var result = period.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + player.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + card.hashCode()
        return result
    }

    override fun toString(): String {
        return "SoccerCard(period=$period, cardType=$cardType, player=$player, reason=$reason, time=$time, card=$card)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the enum constant name is written; CREATOR rebuilds the period with valueOf, which
        // throws IllegalArgumentException if the name is not a constant of SoccerGame.Period.
        dest.writeString(period.name)
        dest.writeString(this.cardType)
        dest.writeString(this.player)
        dest.writeString(this.reason)
        dest.writeString(this.time)
        dest.writeString(this.card)
    }


    companion object {
        /**
         * CARD_YELLOW and CARD_TYPE_YELLOW hold the same text, "Yellow", so a comparison against
         * either constant matches the same string.
         */
        const val CARD_RED = "Red"
        const val CARD_YELLOW = "Yellow"

        const val CARD_TYPE_RED = "StraightRed"
        const val CARD_TYPE_YELLOW = "Yellow"
        const val CARD_TYPE_YELLOW_RED = "SecondYellow"

        @JvmField
        val CREATOR: Parcelable.Creator<SoccerCard?> = object : Parcelable.Creator<SoccerCard?> {
            override fun createFromParcel(source: Parcel) = SoccerCard(
                    period = SoccerGame.Period.valueOf(source.readString()!!),
                    cardType = source.readString()!!,
                    player = source.readString()!!,
                    reason = source.readString()!!,
                    time = source.readString()!!,
                    card = source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SoccerCard>(size)
        }
    }
}
