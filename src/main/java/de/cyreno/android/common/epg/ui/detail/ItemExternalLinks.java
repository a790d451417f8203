/*
 * Row that hands a channel and a show to the links layout, either of which may be null, together
 * with the string helper used by the layout expressions. The helper is fetched from the root
 * view's context on every bind.
 */
package de.cyreno.android.common.epg.ui.detail;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailItemLinksBinding;
import de.cyreno.android.common.helper.StringUtil_;

class ItemExternalLinks extends EpgDetailBindingItem<EpgDetailItemLinksBinding>
{
	private Channel channel;
	private Show show;

	public ItemExternalLinks(@Nullable final Channel channel, @Nullable final Show show)
	{
		this.channel = channel;
		this.show = show;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_links;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemLinksBinding binding)
	{
		binding.setChannel(channel);
		binding.setShow(show);
		binding.setUtils(StringUtil_.getInstance_(binding.getRoot().getContext()));
	}
}
