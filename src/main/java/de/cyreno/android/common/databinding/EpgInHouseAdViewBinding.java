/*
 * Declares the frame that shows an in-house ad and the ad variable it binds. setInHouseAd is
 * abstract, so callers can set the ad through the base type.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.in_house_ads.InHouseAd;

public abstract class EpgInHouseAdViewBinding extends ViewDataBinding {

  @Bindable
  protected InHouseAd mInHouseAd;
  @NonNull
  public final FrameLayout container;

  protected EpgInHouseAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setInHouseAd(@Nullable InHouseAd inHouseAd);
}
