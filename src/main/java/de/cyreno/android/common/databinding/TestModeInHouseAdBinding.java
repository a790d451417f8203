/*
 * Abstract binding for the test-mode in-house ad layout that holds the ad, expiry and price-tag
 * variables and inflates the layout through the data binding runtime. A subclass applies the
 * variables to the views.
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
import androidx.lifecycle.LiveData;

import de.cyreno.android.common.R;
import de.cyreno.android.common.in_house_ads.InHouseAd;

public abstract class TestModeInHouseAdBinding extends ViewDataBinding {
    @NonNull
    public static TestModeInHouseAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestModeInHouseAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TestModeInHouseAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_mode_in_house_ad, root, attachToRoot, component);
    }

    protected TestModeInHouseAdBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setExpiry(@Nullable String property);

    public abstract void setPriceTag(@Nullable LiveData<String> property);

    /**
     * Unlike expiry and price tag, the ad has no abstract setter declared here.
     */
    @Bindable
    protected InHouseAd mAd;

    @Bindable
    protected String mExpiry;

    @Bindable
    protected LiveData<String> mPriceTag;

  /**
   * Returns the value last stored by setExpiry, or null before any call.
   */
  @Nullable
  public String getExpiry() {
    return mExpiry;
  }
}
