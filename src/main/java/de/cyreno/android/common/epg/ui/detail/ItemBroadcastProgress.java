/*
 * Row that hands the broadcast to its layout's binding. The layout expressions decide how progress
 * is drawn from it.
 */
package de.cyreno.android.common.epg.ui.detail;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailItemProgressBinding;

class ItemBroadcastProgress extends EpgDetailBindingItem<EpgDetailItemProgressBinding>
{
	private Broadcast broadcast;

	public ItemBroadcastProgress(final Broadcast broadcast)
	{
		this.broadcast = broadcast;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_progress;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemProgressBinding binding)
	{
		binding.setBroadcast(broadcast);
	}
}
