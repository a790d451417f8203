/*
 * Builds a list item that links to a league table and carries a few of its rows as a preview.
 * createTop4 picks the four best positions, and createTeamSnapshot picks the rows around one team
 * plus the leader. Both return null for competitions that are not of type "league", and
 * createTeamSnapshot falls back to createTop4 when the team has no row. ViewFactory binds the
 * competition, the rows, the optional relegation helper and the click callback into a data-binding
 * layout, and a click hands the competition back to the callback.
 */
package de.cyreno.android.common.soccer.ui.list_items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerTableLinkBinding;
import de.cyreno.android.common.soccer.util.TeamRelegationHelper;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;

import java.util.Collection;
import java.util.List;

import java8.lang.Integers;
import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class TableLinkItem extends SortedPositionItem<TableLinkItem.ViewFactory> {
	@NonNull
	private final Consumer<SoccerCompetition> onClickListener;
	private final SoccerCompetition competition;
	private final Collection<SoccerCompetitionTeam> teams;
	@Nullable
	private final TeamRelegationHelper relegationHelper;

	/**
	 * Returns null unless the competition type is exactly "league".
	 */
	@Nullable
	public static TableLinkItem createTop4(int position, @NonNull SoccerCompetition competition, @NonNull Collection<SoccerCompetitionTeam> allTeams, @NonNull Consumer<SoccerCompetition> onClickListener) {
		if ("league".equals(competition.getCompetitionType())) {
			// Sorts by ascending position only to choose which rows are kept, so a table with
			// fewer than four rows yields all of them. No relegation helper is attached to this
			// preview.
			final Collection<SoccerCompetitionTeam> top4 = StreamSupport.stream(allTeams)
					.sorted((o1, o2) -> Integers.compare(o1.getPosition(), o2.getPosition()))
					.limit(4)
					.collect(Collectors.toSet());

			return new TableLinkItem(position, competition, top4, onClickListener, null);
		}
		return null;
	}

	@Nullable
	public static TableLinkItem createTeamSnapshot(int position, @NonNull SoccerTeam team, @NonNull SoccerCompetition competition, @NonNull Collection<SoccerCompetitionTeam> allTeams, @NonNull Consumer<SoccerCompetition> onClickListener) {
		if (!"league".equals(competition.getCompetitionType())) {
			return null;
		}
		// Rows are matched by team id, and the first match wins.
		final SoccerCompetitionTeam teamInCompetition = StreamSupport.stream(allTeams)
				.filter((t) -> t.getTeamId().equals(team.getId()))
				.findFirst()
				.orElse(null);

		if (teamInCompetition == null) {
			return createTop4(position, competition, allTeams, onClickListener);
		}
		// Keeps the leader, the team itself and the rows one place above and below it, in
		// allTeams' iteration order. A team in 5th keeps positions 1, 4, 5 and 6, and a team in
		// 1st keeps positions 1 and 2.
		List<SoccerCompetitionTeam> teamsInCompetition = StreamSupport.stream(allTeams)
				.filter((t) -> t.getPosition() == 1 || t.equals(teamInCompetition) || t.getPosition() >= teamInCompetition.getPosition() - 1 && t.getPosition() <= teamInCompetition.getPosition() + 1)
				.collect(Collectors.toList());

		// When the selection exceeds half the table (integer division), it is cut to at most two
		// entries on each side of the team. For a team at index 3 of six selected rows, subList(1,
		// 6) is kept.
		if (teamsInCompetition.size() > allTeams.size() / 2) {
			teamsInCompetition = teamsInCompetition.subList(
					Math.max(0, teamsInCompetition.indexOf(teamInCompetition) - 2),
					Math.min(teamsInCompetition.size(), teamsInCompetition.indexOf(teamInCompetition) + 3)
			);
		}

		// The helper is built from the whole table, so highlight cutoffs depend on the full team
		// count, not on the preview rows.
		return new TableLinkItem(position, competition, teamsInCompetition, onClickListener, new TeamRelegationHelper(competition, allTeams));
	}

	public TableLinkItem(int position, @NonNull SoccerCompetition competition, @NonNull Collection<SoccerCompetitionTeam> teams, @NonNull Consumer<SoccerCompetition> onClickListener, @Nullable TeamRelegationHelper relegationHelper) {
		super(position);
		this.competition = competition;
		this.teams = teams;
		this.onClickListener = onClickListener;
		this.relegationHelper = relegationHelper;
	}

	@Override
	public int getViewType() {
		return R.id.view_type_soccer_table_link_item;
	}

	@Override
	public ViewFactory getViewHolderFactory() {
		return new ViewFactory();
	}

	/**
	 * Never reports equal contents, so any comparison counts as a change.
	 */
	@Override
	public boolean compareContents(@NonNull SortedItem other) {
		return false;
	}

	static class ViewFactory extends BindingViewHolderFactory<SoccerTableLinkBinding, TableLinkItem> {
		ViewFactory() {
			// The lambda runs on each bind and reads the item passed in, so one factory serves
			// every item.
			super(R.layout.soccer_table_link, TableLinkItem.class, (binding, item) -> {
				final SoccerTableLinkBinding b = (SoccerTableLinkBinding) binding;
				b.setButtonText(b.getRoot().getContext().getString(R.string.goto_soccer_table));
				b.setRelegationStrategy(item.relegationHelper);
				b.setCompetition(item.competition);
				b.setTeams(item.teams);
				// The listener captures this item, so a click always reports the competition of
				// the item last bound to the view.
				b.setOnTableLinkClickListener(view -> item.onClickListener.accept(item.competition));
			});
		}
	}
}
