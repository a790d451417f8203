/*
 * Holds the views of an in-house ad card, handed in once through the constructor, and the ad it
 * shows; setAd, implemented by a subclass, records the ad and schedules a rebind.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.in_house_ads.InHouseAd;

public abstract class EpgTippsInHouseAdCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View space;

  /**
   * Read at click time by the click callback in EpgTippsInHouseAdCardBindingImpl, which calls
   * onClick on it when it is non-null.
   */
  @Bindable
  protected InHouseAd mAd;

  protected EpgTippsInHouseAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout container, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.space = space;
  }

  public abstract void setAd(@Nullable InHouseAd ad);
}
