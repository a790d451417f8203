/*
 * List item that shows a team's upcoming games in a ViewPager with a circle indicator and links to
 * the team's schedule. The pager adapter is filled from the games in the constructor. ViewFactory
 * is a non-static inner class, so it reads that adapter and the team straight from the enclosing
 * item. All wiring happens in createViewHolder, and the bind lambda is empty.
 */
package de.cyreno.android.common.soccer.ui.list_items;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.ItemMyteamNextGamePagerBinding;
import de.cyreno.android.common.soccer.schedule.SoccerTeamScheduleActivity_;
import de.cyreno.android.common.soccer.team.GameTeamsBroadcastContainer;
import de.cyreno.android.common.soccer.team.SoccerTeamDetailNextGamesPagerAdapter;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;

import java.util.ArrayList;
import java.util.Collection;

import java8.util.function.Consumer;

public class NextGamesPagerItem extends SortedPositionItem<NextGamesPagerItem.ViewFactory>
{
	private SoccerTeam soccerTeam;
	private SoccerTeamDetailNextGamesPagerAdapter adapter;

	public NextGamesPagerItem(final int position, final Context context, @NonNull Collection<GameTeamsBroadcastContainer> games, @NonNull final Consumer<Intent> showMoreCallback, @NonNull final SoccerTeam soccerTeam)
	{
		super(position);
		this.soccerTeam = soccerTeam;
		ArrayList<GameTeamsBroadcastContainer> nextGames = new ArrayList<>();
		// An empty collection keeps the empty list; otherwise the games are copied into a new list
		// before going to the adapter.
		if(games.size() > 0)
		{
			nextGames = new ArrayList<>(games);
		}
		adapter = new SoccerTeamDetailNextGamesPagerAdapter(showMoreCallback, context);
		adapter.setData(nextGames);
	}

	@Override
	public int getViewType()
	{
		return R.id.view_type_next_games_pager_item;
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

	/**
	 * Being an inner class, each factory is tied to the item that created it, so holders it builds
	 * use that item's adapter and team.
	 */
	class ViewFactory extends BindingViewHolderFactory<ItemMyteamNextGamePagerBinding, NextGamesPagerItem>
	{
		ViewFactory()
		{
			super(R.layout.item_myteam_next_game_pager,
				  NextGamesPagerItem.class,
				  (binding, self) -> {
				  });
		}

		@Override
		public BindingBaseViewHolder<ItemMyteamNextGamePagerBinding> createViewHolder(ViewGroup parent)
		{
			final BindingBaseViewHolder<ItemMyteamNextGamePagerBinding> viewHolder = super.createViewHolder(parent);
			final ItemMyteamNextGamePagerBinding binding = viewHolder.getBinding();
			binding.nextGamePager.setAdapter(adapter);
			// The indicator is hidden for zero or one page and is attached to the pager only when
			// there are at least two.
			if(adapter.getCount() < 2)
			{
				binding.circleIndicatorNextGame.setVisibility(View.GONE);
			}
			else
			{
				binding.circleIndicatorNextGame.setViewPager(binding.nextGamePager);
				binding.circleIndicatorNextGame.setVisibility(View.VISIBLE);
			}
			// Opens the team schedule screen filtered to this item's team, through the shared
			// navigation helper.
			binding.setOnTableLinkClickListener(v -> NavigationKt.navigate(v.getContext(), new IntentNavigationTarget(SoccerTeamScheduleActivity_.intent(v.getContext()).filterTeam(soccerTeam).get())));
			return viewHolder;
		}
	}
}
