/*
 * Row showing a channel, with an optional broadcast, and a button that asks the live-stream helper
 * for a player intent and then navigates to it. Without a broadcast the channel icon is centred
 * vertically; with one, it is aligned to the top.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.EpgDetailItemChannelLinkBinding;
import de.cyreno.android.common.livetv.LiveStreamUtils_;

class ItemChannelLink extends EpgDetailBindingItem<EpgDetailItemChannelLinkBinding>
{
	private Channel channel;
	private Broadcast broadcast;

	public ItemChannelLink(final Channel channel, @Nullable final Broadcast broadcast)
	{
		this.channel = channel;
		this.broadcast = broadcast;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_channel_link;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemChannelLinkBinding binding)
	{
		binding.setChannel(channel);
		binding.setBroadcast(broadcast);

		// The params are changed in place and set back so the layout applies the new gravity. The
		// cast requires the icon's parent to be a LinearLayout.
		final LinearLayout.LayoutParams channel_icon_layout_params = (LinearLayout.LayoutParams) binding.channelIcon.getLayoutParams();
		channel_icon_layout_params.gravity = broadcast == null ? Gravity.CENTER_VERTICAL : Gravity.TOP;
		binding.channelIcon.setLayoutParams(channel_icon_layout_params);

		binding.btnLiveStreamLink.setOnClickListener(v ->
		{
			final Context context = v.getContext();
			// The player intent arrives asynchronously, and navigation runs in thenAcceptAsync
			// only after the request completes with an intent.
			LiveStreamUtils_.getInstance_(context)
				.requestPlayerIntent(context, this.channel)
				.thenAcceptAsync(intent -> NavigationKt.navigate(context, new IntentNavigationTarget(intent)));
		});
	}
}
