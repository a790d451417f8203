/*
 * Declares the views and bindable inputs of an EPG tip card. The layout's views are handed in once
 * through the constructor and kept as final public fields. The five inputs are set later through
 * abstract setters. The implementing subclass records each change and schedules a rebind that
 * pushes the values into the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;

import org.joda.time.DateTime;

public abstract class EpgTippsCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView broadcastImage;

  @NonNull
  public final TextView broadcastTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final FrameLayout headerImage;

  @NonNull
  public final LiveStreamBadge liveStreamBadge;

  /**
   * In EpgTippsCardBindingImpl, true makes one text view VISIBLE and false makes it GONE.
   */
  @Bindable
  protected boolean mIsHero;

  /**
   * Together with mBroadcast and mNow, this decides whether the start time is hidden: only when
   * utils reports live TV enabled and the broadcast runs at mNow.
   */
  @Bindable
  protected LiveStreamUtils mUtils;

  @Bindable
  protected Broadcast mBroadcast;

  @Bindable
  protected DateTime mNow;

  @Bindable
  protected Channel mChannel;

  /**
   * The subclass passes each view after locating it in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable fields it tracks.
   */
  protected EpgTippsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView broadcastImage, TextView broadcastTitle, CardView card, ImageView channelImage,
      TextView channelName, LinearLayout descriptionContainer, FrameLayout headerImage,
      LiveStreamBadge liveStreamBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastImage = broadcastImage;
    this.broadcastTitle = broadcastTitle;
    this.card = card;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.descriptionContainer = descriptionContainer;
    this.headerImage = headerImage;
    this.liveStreamBadge = liveStreamBadge;
  }

  public abstract void setIsHero(boolean isHero);

  public abstract void setUtils(@Nullable LiveStreamUtils utils);

  public abstract void setBroadcast(@Nullable Broadcast broadcast);

  public abstract void setNow(@Nullable DateTime now);

  public abstract void setChannel(@Nullable Channel channel);
}
