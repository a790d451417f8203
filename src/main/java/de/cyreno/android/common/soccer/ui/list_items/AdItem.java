/*
 * List item that places a mobile ad at a fixed sort position. Each instance draws a random id once
 * and hands it to the ad view holder through a supplier. Its contents always compare as equal, so
 * it is never treated as changed.
 */
package de.cyreno.android.common.soccer.ui.list_items;

import androidx.annotation.NonNull;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapter;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapterItemViewHolder;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

public class AdItem extends SortedPositionItem
{
	private final AdsAdapter.Callback adsCallback;
	private int randomId;

	public AdItem(int position, final AdsAdapter.Callback adsCallback)
	{
		super(position);
		this.adsCallback = adsCallback;
		// Math.random() gives a value in [0, 1), so the id falls in [0, Integer.MAX_VALUE) and
		// stays fixed for this item's lifetime.
		this.randomId = (int) (Math.random() * Integer.MAX_VALUE);
	}

	@Override
	public int getViewType()
	{
		return R.id.view_type_default_mobile_ad;
	}

	@Override
	public ViewHolderFactory getViewHolderFactory()
	{
		return parent -> new AdsAdapterItemViewHolder(parent, adsCallback, () -> randomId);
	}

	@Override
	public boolean compareContents(@NonNull SortedItem item)
	{
		return true;
	}

}
