package de.cyreno.android.common.soccer.push.team

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.CompetitionHeaderIconBinding
import de.cyreno.android.common.databinding.SoccerTeamPushItemBinding
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder

/**
 * Lists the competitions, each followed by its teams, with a check mark on every team that has an
 * active team alert. Tapping a team reports the new checked state to the listener, which decides
 * whether the alert is stored; the mark follows the stored alerts through [setNotificationIds].
 */
class SoccerTeamPushOverviewFragmentAdapter : RecyclerView.Adapter<BoundViewHolder<*>>() {

    /**
     * Sealed, so the `when` branches over rows need no else case.
     */
    private sealed class Row
    private class CompetitionRow(val competition: SoccerCompetition) : Row()
    /**
     * Observable, so setNotificationIds can flip a check mark through data binding without
     * notifying the adapter.
     */
    private class TeamRow(val team: SoccerCompetitionTeam, val selected: ObservableBoolean) : Row()

    private var data: Map<SoccerCompetition, List<SoccerCompetitionTeam>> = emptyMap()
    private var notificationIds: Set<String> = emptySet()
    private var rows: List<Row> = emptyList()
    private var onCheckedChangeListener: ((SoccerCompetitionTeam, Boolean) -> Unit)? = null

    fun setData(data: Map<SoccerCompetition, List<SoccerCompetitionTeam>>) {
        // Check marks come from the notificationIds stored at this moment, so ids set before the
        // data still apply. Example: competitions at positions 2 and 1, with teams "B" and "A"
        // under position 1. The rows become header 1, A, B, header 2, and so on.
        this.data = data
        // Competitions in their configured order, teams by name.
        rows = data.entries
            .sortedBy { it.key.position }
            .flatMap { (competition, teams) ->
                listOf<Row>(CompetitionRow(competition)) +
                        teams.sortedBy { it.name }.map { TeamRow(it, ObservableBoolean(it.teamId in notificationIds)) }
            }
        // The row list is rebuilt completely, so a full refresh is needed.
        notifyDataSetChanged()
    }

    /**
     * The team ids with an active team alert. Only the check marks change, so the list keeps its
     * position.
     */
    fun setNotificationIds(ids: Collection<String>) {
        // Duplicate ids collapse. An empty collection clears every mark.
        notificationIds = ids.toSet()
        // Touches only existing rows. Rows built later read notificationIds in setData.
        rows.filterIsInstance<TeamRow>().forEach { it.selected.set(it.team.teamId in notificationIds) }
    }

    fun setOnCheckedChangeListener(listener: (SoccerCompetitionTeam, Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    override fun getItemCount(): Int = rows.size

    /**
     * View types are resource ids, so they cannot clash with other adapters' types.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is CompetitionRow -> R.id.view_type_soccer_competition_header
        is TeamRow -> R.id.view_type_soccer_team_push_item
    }

    /**
     * Only the two types from getItemViewType are valid. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoundViewHolder<*> = when (viewType) {
        R.id.view_type_soccer_competition_header -> BoundViewHolder<CompetitionHeaderIconBinding>(parent, R.layout.competition_header_icon)
        R.id.view_type_soccer_team_push_item -> BoundViewHolder<SoccerTeamPushItemBinding>(parent, R.layout.soccer_team_push_item)
        else -> throw IllegalStateException("unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: BoundViewHolder<*>, position: Int) {
        when (val row = rows[position]) {
            is CompetitionRow -> (holder.binding as CompetitionHeaderIconBinding).setCompetition(row.competition)
            is TeamRow -> (holder.binding as SoccerTeamPushItemBinding).apply {
                setTeam(row.team)
                setSelected(row.selected)
                // Rebound on every bind, so a recycled row reports the team it shows now.
                root.setOnClickListener { onCheckedChangeListener?.invoke(row.team, !row.selected.get()) }
            }
        }
        // Binds at once instead of on the next frame, so a recycled row never briefly shows the
        // previous team.
        holder.binding.executePendingBindings()
    }
}
