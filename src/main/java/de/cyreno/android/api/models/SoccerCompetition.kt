/*
 * Models one soccer competition that is read from JSON through Jackson's property names and passed
 * between Android components as a Parcelable. Parcelize generates the parcel code, and the two
 * DateTime fields go through DateTimeParceler. Equality and hashing use only id, so two copies
 * with the same id but different names or images count as one in sets and maps.
 */
package de.cyreno.android.api.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import de.cyreno.android.api.parcelers.DateTimeParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * Numbers and flags default to 0 or false and the maps and set to empty, but the String fields
 * have no default. Both game timestamps default to DateTime(0L), the Unix epoch, so an absent date
 * reads as 1970 rather than null.
 */
@Parcelize
data class SoccerCompetition(
    @JsonProperty("id") val id: Int = 0,
    @JsonProperty("season_id") val seasonId: Int = 0,
    @JsonProperty("opta_competition_id") val optaCompetitionId: Int = 0,
    @JsonProperty("competition_name") val competitionName: String,
    @JsonProperty("top_team_relegation_count") val topTeamRelegationCount: Int = 0,
    @JsonProperty("bottom_team_relegation_count") val bottomTeamRelegationCount: Int = 0,
    @JsonProperty("top_team_count") val topTeamCount: Int = 0,
    @JsonProperty("in_standings") val inStandings: Boolean = false,
    @JsonProperty("color") val color: String,
    @JsonProperty("gameday_count") val gamedayCount: Int = 0,
    @JsonProperty("bottom_team_count") val bottomTeamCount: Int = 0,
    @JsonProperty("in_my_team") val inMyTeam: Boolean = false,
    @JsonProperty("group_count") val groupCount: Int = 0,
    @JsonProperty("is_visible") val isVisible: Boolean = false,
    @JsonProperty("competition_type") val competitionType: String,
    @JsonProperty("position") val position: Int = 0,
    @JsonProperty("ranking_hint") val rankingHint: String,
    @JsonProperty("gameday_short_titles") val gamedayShortTitles: Map<String, String> = emptyMap(),
    @JsonProperty("gameday_titles") val gamedayTitles: Map<String, String> = emptyMap(),
    @JsonProperty("earliest_game_at") @TypeParceler<DateTime, DateTimeParceler>() val earliestGameAt: DateTime = DateTime(0L),
    @JsonProperty("latest_game_at") @TypeParceler<DateTime, DateTimeParceler>() val latestGameAt: DateTime = DateTime(0L),
    @JsonProperty("image_small_phone_white") val imageSmallPhoneWhite: String,
    @JsonProperty("image_medium_phone_gray") val imageMediumPhoneGray: String,
    @JsonProperty("image_small_phone_gray") val imageSmallPhoneGray: String,
    @JsonProperty("image_medium_phone_white") val imageMediumPhoneWhite: String,
    @JsonProperty("image_large_phone_gray") val imageLargePhoneGray: String,
    @JsonProperty("image_large_phone_white") val imageLargePhoneWhite: String,
    @JsonProperty("in_team_pushes") val inTeamPushes: Boolean = false,
    @JsonProperty("in_apps") val inApps: Set<String> = emptySet()
) : Parcelable {
    // Competitions are identified by id alone
    override fun equals(other: Any?) = if (this === other) true else
        other?.javaClass == javaClass && id == (other as SoccerCompetition).id

    // Returning id keeps hashCode consistent with equals: two copies with id 7 both hash to 7 and
    // become one entry in a HashSet.
    override fun hashCode() = id

    // Holds a list response and falls back to an empty list. Its generated equals compares the
    // lists element by element, which uses the id-based equals above.
    data class ListWrapper(@JsonProperty val competitions: List<SoccerCompetition> = emptyList()) : ApiModel()
}
