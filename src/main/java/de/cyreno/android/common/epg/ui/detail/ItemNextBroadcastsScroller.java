/*
 * Row holding a horizontal list of upcoming broadcasts, each paired with its channel. Tapping a
 * card reports that pair to the listener given at construction. One inner adapter is created per
 * row item and is reattached on every bind, reading the list by position.
 */
package de.cyreno.android.common.epg.ui.detail;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.BroadcastImageCardBinding;
import de.cyreno.android.common.databinding.EpgDetailItemBroadcastsScrollerBinding;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;
import de.cyreno.android.common.ui.util.view_holder.BoundItemAdapter;

import java.util.List;

import java8.util.function.BiConsumer;

class ItemNextBroadcastsScroller extends EpgDetailBindingItem<EpgDetailItemBroadcastsScrollerBinding>
{
	/**
	 * The inner adapter reads this list directly, with no copy.
	 */
	private List<Pair<Broadcast, Channel>>         nextBroadcasts;
	private ItemAdapter                            adapter;
	@NonNull
	private final BiConsumer<Broadcast, Channel> onItemClickListener;

	public ItemNextBroadcastsScroller(final List<Pair<Broadcast, Channel>> nextBroadcasts, @NonNull final BiConsumer<Broadcast, Channel> onItemClickListener)
	{
		this.nextBroadcasts = nextBroadcasts;
		this.onItemClickListener = onItemClickListener;
		// Built once, so rebinding the row reuses the same adapter and its stable ids.
		adapter = new ItemAdapter();
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_broadcasts_scroller;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemBroadcastsScrollerBinding binding)
	{
		// A new horizontal layout manager is set on every bind.
		binding.list.setLayoutManager(new LinearLayoutManager(binding.list.getContext(), LinearLayoutManager.HORIZONTAL, false));
		// The decoration is added only once per view, so spacing stays the same when this item is
		// rebound into a view.
		if (binding.list.getItemDecorationCount() == 0)
		{
			binding.list.addItemDecoration(new SpacingDecoration(0, DimensionConverter.dpToPx(8)));
		}
		binding.list.setAdapter(adapter);
	}

	private class ItemAdapter extends BoundItemAdapter<BroadcastImageCardBinding>
	{
		public ItemAdapter()
		{
			// Stable ids must be enabled before the adapter gains observers, which is why this
			// happens in the constructor.
			setHasStableIds(true);
		}

		@Override
		protected int getLayoutResourceId()
		{
			return R.layout.broadcast_image_card;
		}

		@Override
		protected void onBindVariables(@NonNull final BroadcastImageCardBinding binding, final int position)
		{
			final Pair<Broadcast, Channel> next_broadcast = nextBroadcasts.get(position);
			binding.setBroadcast(next_broadcast.first);
			binding.setChannel(next_broadcast.second);

			// Captures the pair for this position, so the click reports the card bound here.
			binding.getRoot().setOnClickListener(v -> onItemClickListener.accept(next_broadcast.first, next_broadcast.second));
		}

		@Override
		public int getItemCount()
		{
			return nextBroadcasts.size();
		}

		@Override
		public long getItemId(final int position)
		{
			// Uses the hash of the broadcast's id, so a card's id follows its broadcast rather
			// than its position.
			return nextBroadcasts.get(position).first.getId().hashCode();
		}
	}
}
