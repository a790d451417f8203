/*
 * Supplies header slider images for a live TV detail page and puts a play icon over the first
 * image. That icon becomes clickable only while the broadcast is on air. A tap asks for a player
 * intent for the channel and navigates to it once the future completes. Every other position uses
 * the base header behaviour.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.livetv.LiveStreamUtils_;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;
import de.cyreno.android.common.ui.activities.ImageSliderHeaderActivity;

import org.joda.time.DateTime;

class LiveTvHeaderImageAdapter extends ImageSliderHeaderActivity.HeaderAdapter {
	private final Broadcast broadcast;
	private final Channel channel;


	public LiveTvHeaderImageAdapter(final Context context, final Broadcast broadcast, final Channel channel) {
		super(context.getResources().getDimensionPixelSize(R.dimen.imageHeaderHeight));

		this.broadcast = broadcast;
		this.channel = channel;
	}


	@Override
	public ImageSliderHeaderActivity.HeaderItem onCreateViewHolder(final ViewGroup parent, int viewType){
		// Position 0 is the only one mapped to view type 0, so only the first header gets the
		// layout with the play icon and click target.
		if(viewType == 0){
			return new FirstHeaderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_header_item_livetv, parent, false));
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(final ImageSliderHeaderActivity.HeaderItem holder, int position) {
		if(position == 0){
			final FirstHeaderItem headerItem = (FirstHeaderItem) holder;
			// The click listener is attached only when both channel and broadcast are present and
			// the broadcast covers the current time; otherwise the first header shows its image
			// without play behaviour.
			if(this.channel != null && this.broadcast != null && this.broadcast.runsDuringTime(DateTime.now())) {
				headerItem.icon.setChannel(channel);
				headerItem.icon.setBroadcast(broadcast);
				headerItem.clickTarget.setOnClickListener(view -> {
					final Context context = view.getContext();
					// The player intent arrives through a future, and navigation is run through
					// Futures::uiExecutor rather than on whichever thread completed that future.
					LiveStreamUtils_.getInstance_(context).requestPlayerIntent(context, channel)
							.thenAcceptAsync(intent -> NavigationKt.navigate(context, new IntentNavigationTarget(intent)), Futures::uiExecutor);
				});
			}
		}

		// Runs for every position, including 0, so the base class still binds the header image
		// under the play icon.
		super.onBindViewHolder(holder, position);
	}

	@Override
	public int getItemViewType(final int position){
		return (position == 0) ? 0 : 1;
	}

	private class FirstHeaderItem extends ImageSliderHeaderActivity.HeaderItem {
		View clickTarget;
		LiveStreamPlayIcon icon;

		public FirstHeaderItem(final View itemView) {
			super(itemView);
			clickTarget = itemView.findViewById(R.id.clickTarget);
			icon = itemView.findViewById(R.id.playIcon);
		}
	}
}
