/*
 * Holds one penalty shootout shot read from JSON, with empty-string defaults, and can be passed as
 * a Parcelable.
 */
package de.cyreno.android.api.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoccerPenaltyShootoutShot(
    @JsonProperty("player")
    val player: String = "",
    @JsonProperty("outcome")
    val outcome: String = "",
) : Parcelable {

    /**
     * True only when outcome equals "SCORED" ignoring case, so "scored" counts and an empty
     * outcome does not; it is rebuilt from outcome rather than stored.
     */
    @IgnoredOnParcel
    @JsonIgnore
    val scored: Boolean = OUTCOME_SCORED.equals(outcome, ignoreCase = true)

    companion object {
        private const val OUTCOME_SCORED = "SCORED"
    }
}
