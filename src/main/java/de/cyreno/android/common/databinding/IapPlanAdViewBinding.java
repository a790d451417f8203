/*
 * Abstract binding for a plan advertisement layout. It holds a bindable ad and a bindable channel
 * collection, and exposes three views: the choose button and the title as TextViews, and a
 * ChannelIconList. No setters are declared here; IapPlanAdViewBindingImpl adds setAd and
 * setChannels.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.IapAd;
import de.cyreno.android.common.epg.ui.views.ChannelIconList;

import java.util.Collection;

public abstract class IapPlanAdViewBinding extends ViewDataBinding
{
	@Bindable
	protected IapAd mAd;
	@Bindable
	protected Collection<Channel> mChannels;
	@NonNull
	public final TextView btnChoose;
	@NonNull
	public final ChannelIconList channelsView;
	@NonNull
	public final TextView title;

	protected IapPlanAdViewBinding(Object _bindingComponent, View _root,
								   int _localFieldCount,
								   TextView btnChoose, ChannelIconList channelsView,
								   TextView title)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.btnChoose = btnChoose;
		this.channelsView = channelsView;
		this.title = title;
	}
}
