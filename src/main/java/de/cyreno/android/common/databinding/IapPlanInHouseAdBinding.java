/*
 * Declares the in-house ad layout's views (a choose button, a channel icon list and a title) with
 * a bindable ad and an action-button click listener. Inflates that layout through the data binding
 * library.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.ui.views.ChannelIconList;
import de.cyreno.android.common.iap.ui.ads.IapInHouseAd;

public abstract class IapPlanInHouseAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final ChannelIconList channelsView;

  @NonNull
  public final TextView title;

  @Bindable
  protected IapInHouseAd mAd;

  @Bindable
  protected View.OnClickListener mOnActionButtonClicked;

  /**
   * Receives views already found by a subclass; _localFieldCount is the number of observed values
   * passed on to ViewDataBinding.
   */
  protected IapPlanInHouseAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChoose, ChannelIconList channelsView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.channelsView = channelsView;
    this.title = title;
  }

  public abstract void setAd(@Nullable IapInHouseAd Ad);

  @NonNull
  public static IapPlanInHouseAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes one is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IapPlanInHouseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IapPlanInHouseAdBinding>inflateInternal(inflater, R.layout.iap_plan_in_house_ad, root, attachToRoot, bindingComponent);
  }
}
