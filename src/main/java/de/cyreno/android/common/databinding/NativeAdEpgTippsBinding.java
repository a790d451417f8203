/*
 * Defines the binding contract for a native ad card: a public, final clickTarget button set in the
 * constructor and a bindable NativeAdData variable kept in mData.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;

/**
 * A native ad among the tips: image, advertiser badge, title, text and call to action.
 */
public abstract class NativeAdEpgTippsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button clickTarget;

  @Bindable
  protected de.cyreno.android.common.ads.mobile.native_ads.NativeAdData mData;

  protected NativeAdEpgTippsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button clickTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickTarget = clickTarget;
  }

  /**
   * Abstract: the concrete binding stores the value and schedules the rebind.
   */
  public abstract void setData(@Nullable de.cyreno.android.common.ads.mobile.native_ads.NativeAdData data);

  /**
   * Returns mData as last assigned, or null if none was set.
   */
  @Nullable
  public de.cyreno.android.common.ads.mobile.native_ads.NativeAdData getData() {
    return mData;
  }

}
