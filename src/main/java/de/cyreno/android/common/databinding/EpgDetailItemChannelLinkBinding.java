/*
 * Declares the live-stream link button and the channel icon as public final views, plus broadcast
 * and channel variables whose setters subclasses must supply. No getters are declared, so the
 * stored values are reachable only from subclasses and this package.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;

public abstract class EpgDetailItemChannelLinkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLiveStreamLink;

  @NonNull
  public final ImageView channelIcon;

  @Bindable
  protected Broadcast mBroadcast;

  @Bindable
  protected Channel mChannel;

  /**
   * Both views come in from the subclass constructor and stay fixed afterwards.
   */
  protected EpgDetailItemChannelLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLiveStreamLink, ImageView channelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveStreamLink = btnLiveStreamLink;
    this.channelIcon = channelIcon;
  }

  public abstract void setBroadcast(@Nullable Broadcast broadcast);

  public abstract void setChannel(@Nullable Channel channel);
}
