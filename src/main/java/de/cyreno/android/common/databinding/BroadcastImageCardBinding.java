/*
 * Declares the two bindable values of a broadcast card, a broadcast and a channel, with getters
 * returning the last value stored; the subclass implements the setters and writes the broadcast's
 * image, title and time span into its own views.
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
 * A small card of a coming broadcast: its image, title and time.
 */
public abstract class BroadcastImageCardBinding extends ViewDataBinding {
  @Bindable
  protected de.cyreno.android.api.models.Broadcast mBroadcast;

  @Bindable
  protected de.cyreno.android.api.models.Channel mChannel;

  /**
   * No view is exposed to callers, so the constructor takes only the base arguments.
   */
  protected BroadcastImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast broadcast);

  @Nullable
  public de.cyreno.android.api.models.Broadcast getBroadcast() {
    return mBroadcast;
  }

  public abstract void setChannel(@Nullable de.cyreno.android.api.models.Channel channel);

  @Nullable
  public de.cyreno.android.api.models.Channel getChannel() {
    return mChannel;
  }

}
