/*
 * Declares the views and bound variables of an overlay link. The views are a channel name, a cta
 * TextView, a live stream badge and a play icon. The inputs are a broadcast, a channel and a
 * callback taking a Context and a Channel.
 */
package de.cyreno.android.common.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;

import java8.util.function.BiConsumer;

public abstract class SoccerLivetvOverlayLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView cta;

  @NonNull
  public final LiveStreamBadge liveStreamBadge;

  @NonNull
  public final LiveStreamPlayIcon playIcon;

  @Bindable
  protected Broadcast mBroadcast;

  @Bindable
  protected Channel mChannel;

  @Bindable
  protected BiConsumer<Context, Channel> mOnClickListener;

  /**
   * No abstract setters are declared here. The subclass defines setBroadcast, setChannel and
   * setOnClickListener itself.
   */
  protected SoccerLivetvOverlayLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelName, TextView cta, LiveStreamBadge liveStreamBadge,
      LiveStreamPlayIcon playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.cta = cta;
    this.liveStreamBadge = liveStreamBadge;
    this.playIcon = playIcon;
  }
}
