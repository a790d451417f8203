/*
 * Abstract data-binding base for one channel item in the cast controller. It exposes six views:
 * the device label, cast icon, channel icon card, image, broadcast progress view and title. It
 * declares five bindable inputs: a selection callback, the item's channel as a plain value, and
 * LiveData for the broadcast, the currently casting channel and the cast device name. A subclass
 * combines these inputs to fill the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.livetv.ui.views.BroadcastProgressView;

import java8.util.function.Consumer;

public abstract class CastControllerItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView castDevice;

  @NonNull
  public final ImageView castIcon;

  @NonNull
  public final CardView channelIcon;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final BroadcastProgressView progressBar;

  @NonNull
  public final TextView title;

  /**
   * The callback takes the selected LiveTvChannel, using the java8.util Consumer rather than
   * java.util.function.
   */
  @Bindable
  protected Consumer<de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel> mOnChannelSelectedListener;

  /**
   * Held as a plain value, unlike the three LiveData inputs, so a change to it reaches the views
   * only through a new setChannel call.
   */
  @Bindable
  protected LiveTvChannels.LiveTvChannel mChannel;

  @Bindable
  protected LiveData<Broadcast> mBroadcast;

  /**
   * Separate from mChannel: this LiveData gives the channel being cast, while mChannel is the
   * channel this item shows.
   */
  @Bindable
  protected LiveData<Channel> mCastingChannel;

  @Bindable
  protected LiveData<String> mCastDeviceName;

  /**
   * The six view references are final and set once here, before any setter can run.
   */
  protected CastControllerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView castDevice, ImageView castIcon, CardView channelIcon, ImageView imageContainer,
      BroadcastProgressView progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castDevice = castDevice;
    this.castIcon = castIcon;
    this.channelIcon = channelIcon;
    this.imageContainer = imageContainer;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Every setter accepts null.
   */
  public abstract void setOnChannelSelectedListener(@Nullable Consumer<LiveTvChannels.LiveTvChannel> onChannelSelectedListener);

  public abstract void setChannel(@Nullable LiveTvChannels.LiveTvChannel channel);

  public abstract void setBroadcast(@Nullable LiveData<Broadcast> broadcast);

  public abstract void setCastingChannel(@Nullable LiveData<Channel> castingChannel);

  public abstract void setCastDeviceName(@Nullable LiveData<String> castDeviceName);
}
