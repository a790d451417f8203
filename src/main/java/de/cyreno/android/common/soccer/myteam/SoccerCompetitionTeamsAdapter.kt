/*
 * Shows a header, then the competitions ordered by position, and expands the selected competition
 * into its teams sorted by name. submitData stores the map, and selection changes arrive through
 * LiveData; both rebuild the whole list in refreshListState, and ListAdapter diffs the new list
 * against the previous one. View types 0, 1 and 2 tie each item to its holder.
 */
package de.cyreno.android.common.soccer.myteam

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam

class SoccerCompetitionTeamsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onCompetitionSelected: (SoccerCompetition) -> Unit,
    private val onTeamSelected: (SoccerCompetitionTeam) -> Unit
) : ListAdapter<Item, ItemViewHolder<*, *>>(object : DiffUtil.ItemCallback<Item>() {
    /**
     * Two rows are the same only if they have the same concrete class and id, so a team and a
     * competition that share an id stay distinct.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.javaClass == newItem.javaClass && oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }
}) {
    private val selectedCompetition = MutableLiveData<SoccerCompetition?>(null)
    private var data = emptyMap<SoccerCompetition, List<SoccerCompetitionTeam>>()

    init {
        // The observer receives the initial null once the owner becomes active, which triggers the
        // first build; each later selection toggle triggers a rebuild too.
        selectedCompetition.observe(lifecycleOwner) {
            refreshListState()
        }
    }

    fun submitData(data: Map<SoccerCompetition, List<SoccerCompetitionTeam>>) {
        this.data = data
        refreshListState()
    }

    private fun refreshListState() {
        val list = mutableListOf<Item>(HeaderItem())
        // The sorted map compares keys by position only, so competitions with equal positions
        // collapse into one entry.
        data.toSortedMap(compareBy { it.position }).forEach { (competition, teams) ->
            list.add(CompetitionItem(competition))
            if (competition == selectedCompetition.value) {
                teams.sortedWith(compareBy { it.name }).mapTo(list) { TeamItem(it) }
            }
        }
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return when (viewType) {
            0 -> HeaderViewHolder(parent)
            1 -> CompetitionViewHolder(parent) { competition ->
                selectedCompetition.value = if (selectedCompetition.value == competition) null else competition
                onCompetitionSelected(competition)
            }
            2 -> TeamViewHolder(parent) { team ->
                onTeamSelected(team)
            }
            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*, *>, position: Int) {
        // The layout's LiveData expressions update only when the binding has a lifecycle owner, so
        // it is set before each bind.
        holder.binding.lifecycleOwner = lifecycleOwner
        holder.onBindViewHolder(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
