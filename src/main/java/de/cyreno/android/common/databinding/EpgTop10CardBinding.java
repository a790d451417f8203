/*
 * Declares the views and bindable state of a top-10 EPG card. Eight views are passed in once
 * through the constructor and kept as final public fields. The broadcast, channel, list position,
 * show and item-click listener are held for a binding subclass to read when filling the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.epg.ui.highlights.OnItemClickListener;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;

public abstract class EpgTop10CardBinding extends ViewDataBinding {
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

  @Bindable
  protected Broadcast mBroadcast;

  @Bindable
  protected Channel mChannel;

  /**
   * A primitive int, so it is 0 until set.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected Show mShow;

  @Bindable
  protected OnItemClickListener mClickListener;

  /**
   * Each view arrives already located in the inflated layout; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected EpgTop10CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
}
