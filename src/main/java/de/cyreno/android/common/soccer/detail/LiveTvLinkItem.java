/*
 * Shows a card listing a game's broadcasts from EPG data and decides what a tap on a channel does.
 * When live TV is enabled and the channel supports it, a player intent is requested for that
 * channel, and navigation to it runs once the request completes. Otherwise the channel is passed
 * to onItemClickListener. The item keeps the context, stream helper and settings so the click
 * handler can reach them long after binding.
 */
package de.cyreno.android.common.soccer.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.AppSettings;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.SoccerLivetvLinkBinding;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;

import java.util.Collection;

import java8.util.function.Consumer;

class LiveTvLinkItem extends SortedPositionItem<LiveTvLinkItem.ViewFactory> {

	@NonNull private final Context context;
	@NonNull private final SoccerGame game;
	@NonNull private final LiveStreamUtils liveStreamUtils;

	@NonNull private final Collection<ChannelBroadcastContainer> epgData;
	@NonNull private final AppSettings appSettings;
	@NonNull private final Consumer<Channel> onItemClickListener;

	LiveTvLinkItem(int order, @NonNull Context context, @NonNull SoccerGame game, @NonNull LiveStreamUtils liveStreamUtils, @NonNull Collection<ChannelBroadcastContainer> epgData, @NonNull AppSettings appSettings, @NonNull Consumer<Channel> onItemClickListener) {
		super(order);
		this.context = context;
		this.game = game;
		this.liveStreamUtils = liveStreamUtils;
		this.epgData = epgData;
		this.appSettings = appSettings;
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getViewType() {
		return R.id.view_type_soccer_livetv_link_item;
	}

	@Override
	public ViewFactory getViewHolderFactory() {
		return new ViewFactory();
	}

	@Override
	public boolean compareContents(@NonNull SortedItem other) {
		// always rebind
		return false;
	}

	static class ViewFactory extends BindingViewHolderFactory<SoccerLivetvLinkBinding, LiveTvLinkItem> {
		ViewFactory() {
			super(R.layout.soccer_livetv_link, LiveTvLinkItem.class, (binding, item) -> {
				binding.setEpgData(item.epgData);
				binding.setOnClickListener((channel, broadcast) -> {
					// Both conditions must hold; a channel without live TV, or live TV switched
					// off, falls back to onItemClickListener.
					if (item.liveStreamUtils.isLiveTvEnabled() && channel.getLivetv()) {
						// The third argument is the negated soccer-event-plays-live-TV setting,
						// read at click time, so a changed setting applies to the next tap.
						// Navigation happens only after the returned future delivers the intent.
						item.liveStreamUtils.requestPlayerIntent(item.context,
						                                         channel,
						                                         !item.appSettings.get().getSoccereventPlaysLivetv()
						).thenAcceptAsync(intent -> NavigationKt.navigate(item.context, new IntentNavigationTarget(intent)));
					} else {
						item.onItemClickListener.accept(channel);
					}
				});
			});

		}
	}
}
