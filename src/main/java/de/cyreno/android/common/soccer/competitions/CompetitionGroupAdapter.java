/*
 * Shows a competition's teams as one table per group in a sorted list, and can insert and remove
 * ad rows between the groups. setData splits teams into groups by their group string and adds, for
 * each group, a group header, a table header and one row per team. itemComparator, together with
 * the fixed inner positions 0 to 3, orders rows by group name and then keeps header, table header,
 * teams and ad in that order within a group. The top and bottom cutoffs are set in setData and
 * read when team rows are bound. The ad methods work on whatever rows the list already holds, so
 * ads are requested after setData.
 */
package de.cyreno.android.common.soccer.competitions;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapter;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapterItemViewHolder;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.SoccerCompetitionGroupHeaderBinding;
import de.cyreno.android.common.databinding.SoccerCompetitionTableHeaderBinding;
import de.cyreno.android.common.databinding.SoccerCompetitionTableItemBinding;
import de.cyreno.android.common.soccer.team.SoccerTeamDetailActivity_;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import java8.lang.Integers;
import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.StreamSupport;

class CompetitionGroupAdapter extends SortedRecyclerViewAdapter<CompetitionGroupAdapter.GroupItem>
        implements AdsAdapter {
    /**
     * Orders rows by the natural String order of their group name, then by inner position, so a
     * group's rows stay together. For example, every row of group "A" comes before those of "B",
     * and within "A" the rows run group header (0), table header (1), teams (2), ad (3).
     */
    private static final Comparator<GroupItem> itemComparator = Comparators.thenComparing(
            Comparators.comparing(item -> item.group),
            Comparators.comparingInt(item -> item.groupInnerPosition));

    /**
     * Counts calls to removeAdSlots. Ad view holders read it through a supplier, so they see the
     * current count and not its value when the holder was made.
     */
    private int adsRemovalCounter = 0;
    /**
     * Positions at or below this value are flagged as top teams when a row is bound.
     */
    private int topTeamCutoff;
    /**
     * First position flagged as a bottom team, from setData.
     */
    private int bottomTeamCutoff;

    @Nullable
    private Callback adsCallback;

    /**
     * Items are added to whatever the list already holds and nothing is removed here. Teams whose
     * group is empty or "-" get no rows.
     */
    void setData(@NonNull SoccerCompetition competition, @NonNull Collection<SoccerCompetitionTeam> teams) {
        final int teamCount = teams.size();
        this.topTeamCutoff = competition.getTopTeamCount();
        // Uses the size of the whole collection, including teams later dropped for having no valid
        // group. With 18 teams and a bottom count of 3 this gives 16, so positions 16, 17 and 18
        // are flagged as bottom.
        this.bottomTeamCutoff = teamCount - competition.getBottomTeamCount() + 1;

        // groupingBy keys the map by each team's group string, so each distinct group yields one
        // pair of headers.
        for (Map.Entry<String, List<SoccerCompetitionTeam>> groupEntry : StreamSupport.stream(teams)
                     .filter(this::hasValidGroup)
                     .collect(Collectors.groupingBy(SoccerCompetitionTeam::getGroup))
                     .entrySet()) {
            // Both headers of a group use the group string as their only content, so adding them
            // again for the same group gives the same ids and sort keys.
            updateItem(new GroupHeaderItem(groupEntry.getKey()), true);
            updateItem(new TableHeaderItem(groupEntry.getKey()), true);

            // Team rows are collected into a set and passed together. The sorted list places them
            // by position, then name, inside the group.
            updateItems(StreamSupport.stream(groupEntry.getValue())
                                     .map(TeamItem::new)
                                     .collect(Collectors.toSet()),
                        true);
        }
    }

    /**
     * A team counts as grouped only if its group is neither null, empty nor the literal "-".
     */
    private boolean hasValidGroup(SoccerCompetitionTeam team) {
        return !TextUtils.isEmpty(team.getGroup()) && !"-".equals(team.getGroup());
    }

    @Override
    protected Class<GroupItem> getItemBaseClass() {
        return GroupItem.class;
    }

    @Override
    public void setAdsCallback(@Nullable Callback callback) {
        this.adsCallback = callback;
    }

    @Override
    public void removeAdSlots() {
        // Finds the ad rows first and removes them afterwards, because removing while walking
        // indices would shift later rows and skip some.
        StreamSupport.stream(IntStreams.range(0, getItemCount())
                                       .mapToObj(this::getItem)
                                       .filter(item -> item instanceof AdItem)
                                       .collect(Collectors.toSet()))
                     .forEach(this::removeItem);

        adsRemovalCounter++;
    }

    /**
     * Adds an ad slot to the first group and then to every (frequency + 1)th group.
     */
    @Override
    public void requestAdSlots(int frequency) {
        // Walks the sorted rows and acts only where the group name changes. adCount starts at
        // frequency, so the first group always gets an ad. With frequency 2 and groups A to E: A
        // gets an ad and the counter resets to 0, B takes it to 1, C to 2, and D gets the next ad.
        // With frequency 0, every group gets one.
        String group = null;
        int adCount = frequency;
        for (int i = 0; i < getItemCount(); i++) {
            final GroupItem item = getItem(i);
            // Group names are never null here, because setData drops teams with an empty group.
            // The null start value therefore differs from the first group.
            if (!item.group.equals(group)) {
                group = item.group;
                // An added ad sorts to the end of its own group (inner position 3). When the loop
                // reaches it, its group name matches and it is not counted again.
                if (adCount == frequency) {
                    addItem(new AdItem(group));
                    adCount = 0;
                } else {
                    adCount++;
                }
            }
        }
    }

    /**
     * Base row type. The group name and inner position form the shared sort key used by
     * itemComparator.
     */
    public abstract class GroupItem<F extends ViewHolderFactory> implements SortedItem<F> {
        final String group;
        final int groupInnerPosition;

        GroupItem(String group, int groupInnerPosition) {
            this.group = group;
            this.groupInnerPosition = groupInnerPosition;
        }

        @Override
        public int compareTo(@NonNull SortedItem o) {
            // Throws ClassCastException if the other item is not a GroupItem.
            return itemComparator.compare(GroupItem.this, (GroupItem) o);
        }
    }

    /**
     * First row of each group, with inner position 0.
     */
    private class GroupHeaderItem extends GroupItem<GroupHeaderViewHolderFactory> {

        GroupHeaderItem(String group) {
            super(group, 0);
        }

        @Override
        public boolean compareContents(@NonNull SortedItem o) {
            return true;
        }

        /**
         * The id comes from the group string, so it stays the same for a group across updates.
         */
        @Override
        public long getItemId() {
            return (group + "-title").hashCode();
        }

        @Override
        public int getViewType() {
            return R.id.view_type_soccer_group_header;
        }

        @Override
        public GroupHeaderViewHolderFactory getViewHolderFactory() {
            return new GroupHeaderViewHolderFactory();
        }
    }

    private class GroupHeaderViewHolderFactory implements ViewHolderFactory<GroupHeaderViewHolder> {
        @Override
        public GroupHeaderViewHolder createViewHolder(ViewGroup parent) {
            return new GroupHeaderViewHolder(parent);
        }
    }

    private class GroupHeaderViewHolder extends BindingBaseViewHolder<SoccerCompetitionGroupHeaderBinding> {
        GroupHeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.soccer_competition_group_header);
        }

        @Override
        protected void applyBinding(SoccerCompetitionGroupHeaderBinding binding, RecyclerViewItem item) {
            // Shows the group name in upper case.
            binding.setGroup(((GroupItem) item).group.toUpperCase());
        }
    }

    /**
     * Column header row, placed right after the group header (inner position 1).
     */
    private class TableHeaderItem extends GroupItem<TableHeaderViewHolderFactory> {

        TableHeaderItem(String group) {
            super(group, 1);
        }

        @Override
        public boolean compareContents(@NonNull SortedItem o) {
            return true;
        }

        @Override
        public long getItemId() {
            return (group + "header").hashCode();
        }

        @Override
        public int getViewType() {
            return R.id.view_type_soccer_table_header;
        }

        @Override
        public TableHeaderViewHolderFactory getViewHolderFactory() {
            return new TableHeaderViewHolderFactory();
        }
    }

    private class TableHeaderViewHolderFactory implements ViewHolderFactory<TableHeaderViewHolder> {
        @Override
        public TableHeaderViewHolder createViewHolder(ViewGroup parent) {
            return new TableHeaderViewHolder(parent);
        }
    }

    private class TableHeaderViewHolder extends BindingBaseViewHolder<SoccerCompetitionTableHeaderBinding> {
        TableHeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.soccer_competition_table_header);
        }

        @Override
        protected void applyBinding(SoccerCompetitionTableHeaderBinding binding, RecyclerViewItem item) {
            binding.setShowIndicators(true);
        }
    }

    /**
     * One team's table row (inner position 2) within its group.
     */
    private class TeamItem extends GroupItem<TeamItemViewHolderFactory> {
        private final SoccerCompetitionTeam team;

        TeamItem(SoccerCompetitionTeam team) {
            super(team.getGroup(), 2);
            this.team = team;
        }

        @Override
        public boolean compareContents(@NonNull SortedItem o) {
            // Treats contents as unchanged only when the other row is also a team row and this
            // team's updatedAt is not earlier than the other's.
            return o instanceof TeamItem && !team.getUpdatedAt().isBefore(((TeamItem) o).team.getUpdatedAt());
        }

        @Override
        public long getItemId() {
            // The team id is the stable id, so a team keeps its row identity when its data
            // changes.
            return team.getId().hashCode();
        }

        @Override
        public int compareTo(@NonNull SortedItem o) {
            // Group and inner position decide first. Only between two team rows of the same group
            // does the table position decide, then the name. For example, positions 3 and 5 give a
            // negative result, and two teams both at position 4 are ordered by name.
            int itemCmp = super.compareTo(o);

            final boolean other = o instanceof TeamItem;
            // When the other row is not a team row, both fallbacks are 1. They are used only if
            // itemCmp is 0, which needs the same inner position.
            final int posCmp = other ? Integers.compare(team.getPosition(), ((TeamItem) o).team.getPosition()) : 1;
            final int nameCmp = other ? team.getName().compareTo(((TeamItem) o).team.getName()) : 1;

            return itemCmp == 0 ? (posCmp != 0 ? posCmp : nameCmp)
                                : itemCmp;
        }

        @Override
        public int getViewType() {
            return R.id.view_type_soccer_table_item;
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
            SoccerCompetitionTeam team = ((TeamItem) item).team;
            binding.setTeam(team);
            // With a top count of 4, positions 1 to 4 are flagged.
            binding.setIsTopTeam(team.getPosition() <= topTeamCutoff);
            // The relegation flags are always false for these tables.
            binding.setIsTopRelegationTeam(false);
            binding.setIsBottomTeam(team.getPosition() >= bottomTeamCutoff);
            binding.setIsBottomRelegationTeam(false);
            binding.setShowIndicators(true);
            // Tapping a row opens the team detail screen with a SoccerTeam built from this
            // competition team.
            binding.getRoot()
                   .setOnClickListener(v -> NavigationKt.navigate(v.getContext(),
                                                     new IntentNavigationTarget(SoccerTeamDetailActivity_.intent(
                                                             v.getContext())
                                                                                                         .team(new SoccerTeam(
                                                                                                                 team))
                                                                                                         .get())));
        }
    }

    /**
     * Ad row placed last in its group (inner position 3). Its id comes from the group string, so
     * each group has at most one distinct ad id.
     */
    class AdItem extends GroupItem {
        AdItem(String group) {
            super(group, 3);
        }

        @Override
        public long getItemId() {
            return (group + "ad").hashCode();
        }

        @Override
        public int getViewType() {
            return R.id.view_type_default_mobile_ad;
        }

        @Override
        public boolean compareContents(@NonNull SortedItem o) {
            return true;
        }

        @Override
        public ViewHolderFactory getViewHolderFactory() {
            // The callback and counter are read from the adapter, not copied into the item, so
            // later setAdsCallback calls and removals are seen by holders created afterwards.
            return (parent) -> new AdsAdapterItemViewHolder(parent,
                                                            CompetitionGroupAdapter.this.adsCallback,
                                                            () -> CompetitionGroupAdapter.this.adsRemovalCounter);
        }
    }
}
