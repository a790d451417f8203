/*
 * Declares the binding for one live-ticker row: an icon, a minute-of-play text, a location text
 * and a comment text laid out against an end Barrier, all filled from a single TickerItem. The
 * constructor only stores the views it is given, and setTickerItem is implemented by the subclass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.soccer.ticker.TickerItem;

public abstract class ItemLiveTickerBinding extends ViewDataBinding {
  /**
   * No value is bound to the barrier; it is exposed alongside the other views.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView tickerItemIcon;

  @NonNull
  public final TextView tickerItemLocation;

  @NonNull
  public final TextView tickerItemMinOfPlay;

  @NonNull
  public final TextView tickerItemText;

  /**
   * Set by the subclass's setTickerItem, which also announces the change through
   * notifyPropertyChanged.
   */
  @Bindable
  protected TickerItem mTickerItem;

  protected ItemLiveTickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier endBarrier, ImageView tickerItemIcon, TextView tickerItemLocation, TextView tickerItemMinOfPlay,
      TextView tickerItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endBarrier = endBarrier;
    this.tickerItemIcon = tickerItemIcon;
    this.tickerItemLocation = tickerItemLocation;
    this.tickerItemMinOfPlay = tickerItemMinOfPlay;
    this.tickerItemText = tickerItemText;
  }

  public abstract void setTickerItem(@Nullable TickerItem tickerItem);
}
