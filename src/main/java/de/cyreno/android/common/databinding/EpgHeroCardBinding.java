/*
 * Declares the views and variables of a hero card layout. The views are a broadcast image and
 * title, a channel image and name, a description container, a header image area and a live stream
 * badge. They are bound against a broadcast, its channel, the current time, an item click listener
 * and a LiveStreamUtils helper. Every setter is abstract, so the layout's subclass stores each
 * value and applies it in its own binding pass.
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
import de.cyreno.android.common.epg.ui.highlights.OnItemClickListener;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;

import org.joda.time.DateTime;

/**
 * Unlike the other binding bases here, it offers no getters, so a variable set through this type
 * cannot be read back through it.
 */
public abstract class EpgHeroCardBinding extends ViewDataBinding {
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
   * These protected fields hold the bound values; the subclass assigns them in its setters.
   */
  @Bindable
  protected Broadcast mBroadcast;

  @Bindable
  protected Channel mChannel;

  @Bindable
  protected OnItemClickListener mClickListener;

  @Bindable
  protected DateTime mNow;

  @Bindable
  protected LiveStreamUtils mUtils;

  /**
   * The eight views arrive already located by the subclass and are kept in final fields for the
   * binding's lifetime.
   */
  protected EpgHeroCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setBroadcast(@Nullable Broadcast broadcast);

  public abstract void setChannel(@Nullable Channel channel);

  public abstract void setClickListener(@Nullable OnItemClickListener clickListener);

  public abstract void setNow(@Nullable DateTime now);

  public abstract void setUtils(@Nullable LiveStreamUtils utils);
}
