/*
 * Builds a list item that links to the group table of a group-stage cup for one team.
 * createForTeam checks the competition type and the team's group, narrows the teams to that group
 * and builds a relegation helper for them. The view factory binds the button text, helper,
 * competition and teams, and a click handler that passes the competition to the consumer.
 * compareContents always returns false, so the item is always treated as changed.
 */
package de.cyreno.android.common.soccer.ui.list_items;

import android.text.TextUtils;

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

import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class GroupLinkItem extends SortedPositionItem<GroupLinkItem.ViewFactory>
{
	@Nullable
	private final TeamRelegationHelper relegationHelper;
	@NonNull
	private final SoccerCompetition competition;
	@NonNull
	private final Collection<SoccerCompetitionTeam> teams;
	@NonNull
	private final String groupName;
	@NonNull
	private final Consumer<SoccerCompetition> onClickListener;

	@Nullable
	public static GroupLinkItem createForTeam(final int position,
											  @NonNull final SoccerTeam team,
											  @NonNull final SoccerCompetition competition,
											  @NonNull final Collection<SoccerCompetitionTeam> teams,
											  @NonNull final Consumer<SoccerCompetition> onClickListener)
	{
		// Only competitions of type "group_cup" get a link; any other type yields null, which
		// callers must handle.
		if(!"group_cup".equals(competition.getCompetitionType()))
		{
			return null;
		}
		// Matches the team by id; if several entries share the id, the first one found is used.
		final SoccerCompetitionTeam competitionTeam = StreamSupport.stream(teams).filter(t -> t.getTeamId().equals(team.getId())).findFirst().orElse(null);
		// A missing entry, an empty group or the "-" placeholder yields no item.
		if(competitionTeam == null || TextUtils.isEmpty(competitionTeam.getGroup()) || "-".equals(competitionTeam.getGroup()))
		{
			return null;
		}
		// Includes the team itself. Collecting into a set drops the original order and any
		// duplicate entries.
		final Collection<SoccerCompetitionTeam> relevantTeams = StreamSupport.stream(teams).filter(t -> competitionTeam.getGroup().equals(t.getGroup())).collect(Collectors.toSet());
		return new GroupLinkItem(position,
								 competition,
								 relevantTeams,
								 competitionTeam.getGroup(),
								 onClickListener,
								 new TeamRelegationHelper(competition, relevantTeams));
	}

	/**
	 * Accepts a null relegation helper, which is handed to the binding unchanged.
	 */
	public GroupLinkItem(int position,
						 @NonNull SoccerCompetition competition,
						 @NonNull Collection<SoccerCompetitionTeam> teams,
						 @NonNull String groupName,
						 @NonNull Consumer<SoccerCompetition> onClickListener,
						 @Nullable TeamRelegationHelper relegationHelper)
	{
		super(position);
		this.competition = competition;
		this.teams = teams;
		this.groupName = groupName;
		this.onClickListener = onClickListener;
		this.relegationHelper = relegationHelper;
	}

	@Override
	public int getViewType()
	{
		return R.id.view_type_soccer_table_link_item;
	}

	@Override
	public ViewFactory getViewHolderFactory()
	{
		return new ViewFactory();
	}

	@Override
	public boolean compareContents(@NonNull SortedItem item)
	{
		return false;
	}

	static class ViewFactory extends BindingViewHolderFactory<SoccerTableLinkBinding, GroupLinkItem>
	{
		ViewFactory()
		{
			super(R.layout.soccer_table_link,
				  GroupLinkItem.class,
				  (binding, self) -> {
					  // The group name is formatted into the soccer_competition_group string
					  // resource.
					  binding.setButtonText(binding.getRoot().getContext().getString(R.string.soccer_competition_group, self.groupName));
					  binding.setRelegationStrategy(self.relegationHelper);
					  binding.setCompetition(self.competition);
					  binding.setTeams(self.teams);
					  // The click reports the competition, not the group; the receiver gets no
					  // group name from this handler.
					  binding.setOnTableLinkClickListener(v -> self.onClickListener.accept(self.competition));
				  });
		}
	}

}
