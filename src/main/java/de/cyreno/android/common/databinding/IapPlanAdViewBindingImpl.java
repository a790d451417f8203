/*
 * Fills the ad's texts into the title and the choose button, and decides whether the channel icon
 * list is visible. setAd and setChannels store their value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the mask, derives extra bits for intermediate conditions, and
 * updates only the views whose inputs changed.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.IapAd;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.epg.ui.views.ChannelIconList;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import java.util.Collection;

public class IapPlanAdViewBindingImpl extends IapPlanAdViewBinding
{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}

	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * Bit 0x1 marks channels, 0x2 the ad and 0x4 a full rebind. executeBindings adds bits 0x8 to
	 * 0x40 to its local copy as branch markers and never stores them back.
	 */
	private long mDirtyFlags = -1L;

	public IapPlanAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private IapPlanAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Binding index 1 maps to title, 2 to channelsView and 3 to btnChoose, with 0 as the root
		// layout.
		super(bindingComponent, root, 0, (TextView)bindings[3], (ChannelIconList)bindings[2], (TextView)bindings[1]);
		this.btnChoose.setTag(null);
		this.channelsView.setTag(null);
		this.mboundView0 = (ConstraintLayout)bindings[0];
		this.mboundView0.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		if (BR.channels == variableId)
		{
			setChannels((Collection<Channel>)variable);
		} else if (BR.ad == variableId)
		{
			setAd((IapAd)variable);
		} else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setChannels(@Nullable Collection<Channel> Channels)
	{
		this.mChannels = Channels;
		synchronized (this)
		{
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.channels);
		super.requestRebind();
	}

	public void setAd(@Nullable IapAd Ad)
	{
		this.mAd = Ad;
		synchronized (this)
		{
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.ad);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Collection<Channel> channels = mChannels;
		IapAd ad = mAd;
		String adUiText = null;
		String adUiCalltoaction = null;
		boolean showChannels = false;
		boolean adUiModeChannelsJavaLangStringEquals = false;
		String adUiMode = null;

		// Any change recomputes the mode test. A null ad leaves the mode null, so the test is
		// false and the channel list ends up hidden.
		if ((dirtyFlags & 0x7L) != 0)
		{
			if (ad != null)
			{
				// read ad.uiMode
				adUiMode = ad.getUiMode();
			}

			// read "channels".equals(ad.uiMode)
			adUiModeChannelsJavaLangStringEquals = ("channels").equals(adUiMode);
			if ((dirtyFlags & 0x7L) != 0)
			{
				if (adUiModeChannelsJavaLangStringEquals)
				{
					dirtyFlags |= 0x40L;
				} else
				{
					dirtyFlags |= 0x20L;
				}
			}
		}
		if ((dirtyFlags & 0x6L) != 0)
		{
			if (ad != null)
			{
				// read ad.uiText
				adUiText = ad.getUiText();
				// read ad.uiCalltoaction
				adUiCalltoaction = ad.getUiCalltoaction();
			}
		}
		// Bit 0x40 is set only in "channels" mode, so only then are the channels inspected; in any
		// other mode showChannels stays false.
		if ((dirtyFlags & 0x40L) != 0)
		{
			showChannels = (channels) != (null);
		}

		if ((dirtyFlags & 0x7L) != 0)
		{
			if (adUiModeChannelsJavaLangStringEquals)
			{
				if ((dirtyFlags & 0x7L) != 0)
				{
					if (showChannels)
					{
						dirtyFlags |= 0x10L;
					} else
					{
						dirtyFlags |= 0x8L;
					}
				}
			} else
			{
				showChannels = false;
			}
		}
		boolean channelsEmpty = false;

		// Bit 0x10 means the mode is "channels" and channels is non-null. channelsEmpty is then
		// reused to hold its negation, so it is true when the collection has items.
		if ((dirtyFlags & 0x10L) != 0)
		{
			if (channels != null)
			{
				// read channels.empty()
				channelsEmpty = channels.isEmpty();
			}

			// read !(channels.empty())
			channelsEmpty = !(channelsEmpty);
		}
		// The list is visible only when the mode is "channels" and the collection is non-null and
		// non-empty. For example, mode "channels" with an empty list first gives showChannels
		// true, then false here, so the list is hidden.
		if ((dirtyFlags & 0x7L) != 0)
		{
			if (showChannels)
			{
				showChannels = channelsEmpty;
			}
		}

		// The texts change only with the ad or on a full rebind; a new channel collection leaves
		// them untouched.
		if ((dirtyFlags & 0x6L) != 0)
		{
			CustomBindingAdapter.setText(this.btnChoose, adUiCalltoaction);
			CustomBindingAdapter.setText(this.title, adUiText);
		}
		if ((dirtyFlags & 0x7L) != 0)
		{
			CustomBindingAdapter.setVisibility(this.channelsView, showChannels);
		}
		// Whenever channels change or everything is rebound, the list receives the collection,
		// even null, whatever its visibility.
		if ((dirtyFlags & 0x5L) != 0)
		{
			this.channelsView.setChannels(channels);
		}
	}
}
