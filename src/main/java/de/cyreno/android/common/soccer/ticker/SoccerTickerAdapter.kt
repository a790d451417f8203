/*
 * Shows live ticker entries, arriving as paged data, in a list where each row's layout binding
 * receives its TickerItem. The diff callback keys rows by the comment id. It redraws a row only
 * when its minute of play, its text or its extra "title" entry changes. Link handling is set up
 * once per created view holder rather than on every bind, so recycled rows keep clickable links.
 */
package de.cyreno.android.common.soccer.ticker

import android.text.method.LinkMovementMethod
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.ItemLiveTickerBinding
import de.cyreno.android.common.helper.UseExternalLinks
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder

class SoccerTickerAdapter : PagingDataAdapter<TickerItem, BoundViewHolder<ItemLiveTickerBinding>>(object : DiffUtil.ItemCallback<TickerItem>() {
	override fun areItemsTheSame(oldItem: TickerItem, newItem: TickerItem) = oldItem.comment.id == newItem.comment.id
	override fun areContentsTheSame(oldItem: TickerItem, newItem: TickerItem) = oldItem.minOfPlay == newItem.minOfPlay && oldItem.comment.text == newItem.comment.text && oldItem.comment.extra["title"] == newItem.comment.extra["title"]
}) {
	
	// Every row uses the same layout, so the layout resource id also serves as the single view
	// type.
	override fun getItemViewType(position: Int) = R.layout.item_live_ticker
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BoundViewHolder<ItemLiveTickerBinding>(parent, R.layout.item_live_ticker).apply {
		// The transformation and movement method together let links inside the ticker text react
		// to taps.
		binding.tickerItemText.transformationMethod = UseExternalLinks.instance
		binding.tickerItemText.movementMethod = LinkMovementMethod.getInstance()
	}
	
	override fun onBindViewHolder(holder: BoundViewHolder<ItemLiveTickerBinding>, position: Int) {
		val item = getItem(position)!!
		holder.binding.setTickerItem(item)
	}
	
}
