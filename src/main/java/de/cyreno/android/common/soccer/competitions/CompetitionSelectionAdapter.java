/*
 * Backs the competition checklist, with rows sorted by competition position and selection state
 * kept per competition id. setCompetitions replaces both the row list and the selection from a map
 * of competition to selected. Ticking a box updates the selection, and a long press selects one
 * competition alone or inverts the selection. getSelection returns the ids currently marked true.
 */
package de.cyreno.android.common.soccer.competitions;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerCompetitionFilterItemBinding;
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.lang.Integers;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CompetitionSelectionAdapter extends RecyclerView.Adapter<BoundViewHolder<ViewDataBinding>> {

    /**
     * Row order, sorted ascending by position in setCompetitions.
     */
    private List<SoccerCompetition> competitions = Collections.emptyList();
    /**
     * Keyed by competition id, not by row index. Entries can hold false after being unticked.
     */
    private SparseBooleanArray selection = new SparseBooleanArray();

    CompetitionSelectionAdapter() {
        // Stable ids are competition ids (see getItemId).
        this.setHasStableIds(true);
    }

    public void setCompetitions(Map<SoccerCompetition, Boolean> competitionsSelection) {
        this.competitions = StreamSupport.stream(competitionsSelection.keySet())
                                         .sorted((first, second) -> Integers.compare(first.getPosition(),
                                                                                     second.getPosition()))
                                         .collect(Collectors.toList());
        // The size is only an initial capacity. The array starts empty, and only competitions
        // marked true get entries.
        this.selection = new SparseBooleanArray(this.competitions.size());

        StreamSupport.stream(competitionsSelection.entrySet())
                     .filter(Map.Entry::getValue)
                     .map(entry -> entry.getKey().getId())
                     .forEach(id -> selection.put(id, true));
        this.notifyDataSetChanged();
    }

    /**
     * Skips entries stored as false, so unticked competitions are left out even though their keys
     * remain.
     */
    public Set<Integer> getSelection() {
        final Set<Integer> indices = new HashSet<>();
        for (int i = 0; i < selection.size(); i++) {
            if (selection.valueAt(i)) {
                indices.add(selection.keyAt(i));
            }
        }

        return indices;
    }

    @Override
    public long getItemId(int position) {
        return this.competitions.get(position)
                                .getId();
    }

    @Override
    public BoundViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int position) {
        return new BoundViewHolder<>(parent, R.layout.soccer_competition_filter_item);
    }

    @Override
    public void onBindViewHolder(BoundViewHolder<ViewDataBinding> holder, int position) {
        SoccerCompetition competition = this.competitions.get(position);

        // Competitions without an entry count as not selected.
        boolean selected = this.selection.get(competition.getId(), false);

        SoccerCompetitionFilterItemBinding binding = ((SoccerCompetitionFilterItemBinding) holder.getBinding());
        binding.setCompetition(competition);
        binding.setSelected(selected);
        binding.setOnSelectionListener(isSelected -> {
            // Writes to the selection and updates this binding directly without notifying the
            // adapter, so other rows are not rebound.
            this.selection.put(competition.getId(), isSelected);
            binding.setSelected(isSelected);
        });

        binding.setOnLongClickListener(this::onSingleSelection);
    }

    /**
     * Selects only the given competition; if it already is the only selected one, inverts the selection.
     */
    private boolean onSingleSelection(SoccerCompetition selectedCompetition) {
        // True only if this competition is selected and no other one is. With A, B and C where
        // only A is selected, a long press on A gives true. With just one competition, the empty
        // reduce falls back to true, so the result is false and it stays selected.
        final boolean selectedOnlyItem = this.selection.get(selectedCompetition.getId(), false) &&
                                                 !StreamSupport.stream(this.competitions)
                                                               .filter(c -> !c.equals(selectedCompetition))
                                                               .map(c -> this.selection.get(c.getId(), false))
                                                               .reduce((a, b) -> a || b)
                                                               .orElse(true);

        // When selectedOnlyItem is false, only the pressed competition is selected. When it is
        // true, every selection flips: for A, B and C with only A selected, pressing A gives A
        // false, B true and C true.
        StreamSupport.stream(this.competitions)
                     .forEach(c -> this.selection.put(c.getId(), c.equals(selectedCompetition) != selectedOnlyItem));
        this.notifyDataSetChanged();

        // Returning true reports the long press as handled.
        return true;
    }

    @Override
    public int getItemCount() {
        return this.competitions.size();
    }
}
