/*
 * Declares the card and title views and the two bound inputs of a card layout: a collection of
 * channel/broadcast EPG entries and a callback taking a channel and a broadcast. A subclass
 * implements both setters and passes the values on to its own views when it rebinds.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;

import java.util.Collection;

import java8.util.function.BiConsumer;

public abstract class SoccerLivetvLinkBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  /**
   * Assigned only through setEpgData. The view update happens later, when the subclass rebinds.
   */
  @Bindable
  protected Collection<ChannelBroadcastContainer> mEpgData;

  @Bindable
  protected BiConsumer<Channel, Broadcast> mOnClickListener;

  protected SoccerLivetvLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.title = title;
  }

  public abstract void setEpgData(@Nullable Collection<ChannelBroadcastContainer> epgData);

  public abstract void setOnClickListener(@Nullable BiConsumer<Channel, Broadcast> onClickListener);
}
