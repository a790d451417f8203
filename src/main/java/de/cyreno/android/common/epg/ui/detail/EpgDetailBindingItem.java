/*
 * Base for the rows of the EPG detail list. Each subclass names a data-binding layout and fills
 * its variables, while this class inflates the binding, wraps it in a holder and applies the
 * values at once. Show, broadcast and channel are shared fields, set only by the three-argument
 * constructor.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;

abstract class EpgDetailBindingItem<T extends ViewDataBinding> implements EpgDetailItemAdapter
{
	Show      show;
	Broadcast broadcast;
	Channel   channel;

	EpgDetailBindingItem()
	{
	}

	public EpgDetailBindingItem(final Show show, final Broadcast broadcast, final Channel channel)
	{
		this.show = show;
		this.broadcast = broadcast;
		this.channel = channel;
	}

	/**
	 * Keeps the binding beside its holder, so binding a row needs no new lookup.
	 */
	private static class BoundViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder
	{
		private final T binding;

		public BoundViewHolder(T binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@LayoutRes
	protected abstract int getLayoutResourceId();

	protected abstract void onBindVariables(T binding);

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent)
	{
		T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResourceId(), parent, false);
		return new BoundViewHolder<>(binding);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder)
	{
		// The cast assumes the holder came from this item's onCreateViewHolder.
		T binding = ((BoundViewHolder<T>) holder).binding;
		onBindVariables(binding);
		// Applies the values now instead of on the next frame, so the row is measured with its
		// data in place.
		binding.executePendingBindings();
	}
}
