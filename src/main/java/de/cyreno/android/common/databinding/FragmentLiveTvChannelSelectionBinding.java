/*
 * Declares the channel-selection binding. It exposes the channel pager view and holds three
 * LiveData inputs: the next channel, the previous channel and whether the UI is visible. Each
 * input is set through an abstract setter, so the concrete binding can start observing it and
 * schedule a rebind. The getters only return the stored field, which is null until a setter has
 * run.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;

/**
 * The channel pager of the live TV player with the names of the previous and next channel.
 */
public abstract class FragmentLiveTvChannelSelectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager channelPager;

  /**
   * Written only by setNextChannel in the subclass; while it is null the next-channel label gets
   * no name and a visibility of false.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> mNextChannel;

  @Bindable
  protected androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> mPrevChannel;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mUiVisible;

  /**
   * _localFieldCount tells the base binding how many observable inputs need observer slots; the
   * concrete binding passes 3.
   */
  protected FragmentLiveTvChannelSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager channelPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelPager = channelPager;
  }

  public abstract void setNextChannel(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> nextChannel);

  @Nullable
  public androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> getNextChannel() {
    return mNextChannel;
  }

  public abstract void setPrevChannel(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> prevChannel);

  @Nullable
  public androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> getPrevChannel() {
    return mPrevChannel;
  }

  public abstract void setUiVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> uiVisible);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getUiVisible() {
    return mUiVisible;
  }

}
