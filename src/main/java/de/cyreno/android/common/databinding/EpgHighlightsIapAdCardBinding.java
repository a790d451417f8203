/*
 * Declares the views and the ad variable for an ad card. The card, a container and a space view
 * are handed in by the implementing binding in that order and stay fixed for the binding's
 * lifetime.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.in_house_ads.InHouseAd;

public abstract class EpgHighlightsIapAdCardBinding extends ViewDataBinding {

  @Bindable
  protected InHouseAd mAd;
  @NonNull
  public final CardView card;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final View space;

  protected EpgHighlightsIapAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout container, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.space = space;
  }
}
