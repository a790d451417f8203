/*
 * Declares the native ad banner binding: the clickTarget button reference and the bindable
 * NativeAdData, which the implementing class fills.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBannerBinding extends ViewDataBinding {
    @NonNull
    public final Button clickTarget;

    @Bindable
    protected de.cyreno.android.common.ads.mobile.native_ads.NativeAdData mData;

    protected NativeAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button clickTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickTarget = clickTarget;
    }

}
