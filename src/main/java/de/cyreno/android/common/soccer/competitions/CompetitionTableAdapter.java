/*
 * Shows a competition's league table as a sorted recycler list. setData builds a relegation helper
 * from the competition and its teams, clears the list, and adds one header row plus one row per
 * team. Row order comes from the items' compareTo: the header compares as smaller than everything,
 * and team rows compare by table position, so the header stays on top. Team rows read the
 * adapter's current helper when they are bound, so setData must run before any team row binds.
 * Tapping a team row opens the team detail screen for that team.
 */
package de.cyreno.android.common.soccer.competitions;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.SoccerCompetitionTableHeaderBinding;
import de.cyreno.android.common.databinding.SoccerCompetitionTableItemBinding;
import de.cyreno.android.common.soccer.team.SoccerTeamDetailActivity_;
import de.cyreno.android.common.soccer.util.TeamRelegationHelper;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

import java.util.Collection;

import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import lombok.val;

class CompetitionTableAdapter extends SortedRecyclerViewAdapter<SortedItem> {
    private TeamRelegationHelper relegationHelper;

    @Override
    protected Class<SortedItem> getItemBaseClass() {
        return SortedItem.class;
    }

    /**
     * The helper is replaced before the items change, so rows bound from the new data see
     * highlight flags computed for this competition and team collection.
     */
    void setData(@NonNull SoccerCompetition competition, @NonNull Collection<SoccerCompetitionTeam> teams) {
        this.relegationHelper = new TeamRelegationHelper(competition, teams);

        clearItems();

        addItem(new HeaderItem());

        // Each team becomes one TeamItem. The type witness makes the mapped stream produce
        // SortedItem, so the list can be passed straight to addItems.
        val items = StreamSupport.stream(teams).<SortedItem>map(TeamItem::new).collect(Collectors.toList());
        addItems(items);
    }

    private class HeaderItem implements SortedItem<HeaderViewHolderFactory> {
        @Override
        public int getViewType() {
            return R.id.view_type_soccer_table_header;
        }

        @Override
        public HeaderViewHolderFactory getViewHolderFactory() {
            return new HeaderViewHolderFactory();
        }

        @Override
        public boolean compareContents(@NonNull SortedItem newItem) {
            return true;
        }

        /**
         * Returns -1 whatever it is compared with. Together with TeamItem returning 1 against any
         * non-team item, this keeps the header above every team row.
         */
        @Override
        public int compareTo(@NonNull SortedItem o) {
            return -1;
        }

        @Override
        public long getItemId() {
            return 0;
        }
    }

    private class HeaderViewHolderFactory implements ViewHolderFactory<HeaderViewHolder> {
        @Override
        public HeaderViewHolder createViewHolder(ViewGroup parent) {
            return new HeaderViewHolder(parent);
        }
    }

    private class HeaderViewHolder extends BindingBaseViewHolder<SoccerCompetitionTableHeaderBinding> {
        HeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.soccer_competition_table_header);
        }

        @Override
        protected void applyBinding(SoccerCompetitionTableHeaderBinding binding, RecyclerViewItem item) {
            // The header always enables the indicator column, matching the team rows, which also
            // set it to true.
            binding.setShowIndicators(true);
        }
    }

    private class TeamItem implements SortedItem<TeamItemViewHolderFactory> {
        private final SoccerCompetitionTeam team;

        TeamItem(SoccerCompetitionTeam team) {
            this.team = team;
        }

        @Override
        public int getViewType() {
            return R.id.view_type_soccer_table_item;
        }

        @Override
        public long getItemId() {
            // The row id comes only from the team id's hash code, so the same team keeps the same
            // id across repeated setData calls.
            return team.getId().hashCode();
        }

        @Override
        public int compareTo(@NonNull SortedItem other) {
            if (other instanceof TeamItem) {
                val otherItem = (TeamItem) other;
                // Lower table positions sort first. For example, position 3 against position 7
                // gives a negative result, so the third-placed team is listed above the seventh.
                return Integer.compare(team.getPosition(), otherItem.team.getPosition());
            } else {
                return 1;
            }
        }

        @Override
        public boolean compareContents(@NonNull SortedItem newItem) {
            // Decides whether an existing row must be rebound. Only points, games played, goals
            // got and goals shot are compared, and Objects.equals treats two nulls as equal. A
            // non-team item always counts as changed.
            if (newItem instanceof TeamItem) {
                val otherItem = (TeamItem) newItem;
                return Objects.equals(team.getPoints(), otherItem.team.getPoints())
                        && Objects.equals(team.getGamesPlayed(), otherItem.team.getGamesPlayed())
                        && Objects.equals(team.getGoalsGot(), otherItem.team.getGoalsGot())
                        && Objects.equals(team.getGoalsShot(), otherItem.team.getGoalsShot());
            } else {
                return false;
            }
        }

        @Override
        public TeamItemViewHolderFactory getViewHolderFactory() {
            return new TeamItemViewHolderFactory();
        }
    }

    private class TeamItemViewHolderFactory implements ViewHolderFactory<TeamItemViewHolder> {
        @Override
        public TeamItemViewHolder createViewHolder(ViewGroup parent) {
            return new TeamItemViewHolder(parent);
        }
    }

    private class TeamItemViewHolder extends BindingBaseViewHolder<SoccerCompetitionTableItemBinding> {
        TeamItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.soccer_competition_table_item);
        }

        @Override
        protected void applyBinding(SoccerCompetitionTableItemBinding binding, RecyclerViewItem item) {
            val team = ((TeamItem) item).team;
            binding.setTeam(team);
            // The four highlight flags are looked up on the enclosing adapter's helper at bind
            // time, so they reflect the last setData call rather than the data the item was
            // created with.
            binding.setIsTopTeam(CompetitionTableAdapter.this.relegationHelper.isTopTeam(team));
            binding.setIsTopRelegationTeam(CompetitionTableAdapter.this.relegationHelper.isTopRelegationTeam(team));
            binding.setIsBottomTeam(CompetitionTableAdapter.this.relegationHelper.isBottomTeam(team));
            binding.setIsBottomRelegationTeam(CompetitionTableAdapter.this.relegationHelper.isBottomRelegationTeam(team));

            binding.setShowIndicators(true);

            // A new listener is set on every bind. It wraps the competition team in a SoccerTeam
            // for the detail screen's intent and navigates with the clicked view's context.
            binding.getRoot().setOnClickListener(view -> NavigationKt.navigate(view.getContext(),
                    new IntentNavigationTarget(
                            SoccerTeamDetailActivity_.intent(view.getContext())
                                    .team(new SoccerTeam(team))
                                    .get())));
        }
    }
}
