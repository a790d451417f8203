/*
 * Declares a channel card binding: nine child views exposed as public final fields, and six
 * bindable inputs for a shortcut flag, three callbacks, a channel and an observable broadcast. The
 * constructor only forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores the view references passed in. Writing the inputs and updating the
 * views is left to the abstract setters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.ui.views.BroadcastProgressView;
import de.cyreno.android.common.livetv.ui.views.LiveStreamFeatureFrameLayout;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

@SuppressWarnings("WeakerAccess")
public abstract class LivestreamChannelCardBinding extends ViewDataBinding {

  /**
   * Each view reference is set once in the constructor and marked non-null, so callers can use it
   * directly after the binding is built.
   */
  @NonNull public final LiveStreamFeatureFrameLayout addToHomeScreen;

  @NonNull public final ImageView broadcastImage;

  @NonNull public final BroadcastProgressView broadcastProgress;

  @NonNull public final TextView broadcastTitle;

  @NonNull public final ImageView channelImage;

  @NonNull public final TextView channelName;

  @NonNull public final LinearLayout descriptionContainer;

  @NonNull public final FrameLayout headerImage;

  @NonNull public final Barrier progressGuide;

  /**
   * Inputs kept for the subclass. The click callbacks receive the Channel, and the broadcast
   * callback also receives the Broadcast.
   */
  @Bindable protected boolean mIsShortcutSupported;

  @Bindable protected BiConsumer<Channel, Broadcast> mOnBroadcastClickListener;

  @Bindable protected Consumer<Channel> mOnChannelClickListener;

  @Bindable protected Consumer<Channel> mOnShortcutClickListener;

  /**
   * The broadcast is the only LiveData input, so its value can change without another setter call.
   * The channel is a plain value that changes only through setChannel.
   */
  @Bindable protected LiveData<Broadcast> mBroadcast;

  @Bindable protected Channel mChannel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the view arguments are
   * stored in the order given.
   */
  protected LivestreamChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveStreamFeatureFrameLayout addToHomeScreen, ImageView broadcastImage,
      BroadcastProgressView broadcastProgress, TextView broadcastTitle, ImageView channelImage,
      TextView channelName, LinearLayout descriptionContainer, FrameLayout headerImage,
      Barrier progressGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToHomeScreen = addToHomeScreen;
    this.broadcastImage = broadcastImage;
    this.broadcastProgress = broadcastProgress;
    this.broadcastTitle = broadcastTitle;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.descriptionContainer = descriptionContainer;
    this.headerImage = headerImage;
    this.progressGuide = progressGuide;
  }

  public abstract void setIsShortcutSupported(boolean isShortcutSupported);

  public abstract void setOnBroadcastClickListener(@Nullable BiConsumer<Channel, Broadcast> onBroadcastClickListener);

  public abstract void setOnChannelClickListener(@Nullable Consumer<Channel> onChannelClickListener);

  public abstract void setOnShortcutClickListener(@Nullable Consumer<Channel> onShortcutClickListener);

  public abstract void setBroadcast(@Nullable LiveData<Broadcast> broadcast);

  public abstract void setChannel(@Nullable Channel channel);
}
