/*
 * Declares the native ad EPG binding: references to the channel icon card, the clickTarget button
 * and imageContainer, plus the bindable NativeAdData. imageContainer is marked nullable, unlike
 * the other two views, so code that reads it must check for null first.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdEpgBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView channelIcon;
    @NonNull
    public final Button clickTarget;
    @Nullable
    public final android.widget.FrameLayout imageContainer;

    /**
     * Holds the ad data that an implementing class binds into these views.
     */
    @Bindable
    protected de.cyreno.android.common.ads.mobile.native_ads.NativeAdData mData;

    protected NativeAdEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView channelIcon, Button clickTarget, FrameLayout imageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelIcon = channelIcon;
        this.clickTarget = clickTarget;
        this.imageContainer = imageContainer;
    }

}
