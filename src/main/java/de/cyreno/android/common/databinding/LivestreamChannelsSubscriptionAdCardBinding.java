/*
 * Declares the in-house ad card binding: public references to the card, container and space views
 * plus the bindable InHouseAd, with setAd left to the implementing class.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LivestreamChannelsSubscriptionAdCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final View space;

    /**
     * Holds the ad that the implementing class's setter stores and its click handler reads.
     */
    @Bindable
    protected de.cyreno.android.common.in_house_ads.InHouseAd mAd;

    protected LivestreamChannelsSubscriptionAdCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.cardview.widget.CardView card, androidx.constraintlayout.widget.ConstraintLayout container,
        View space) {
        // The implementing class passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.space = space;
    }
    public abstract void setAd(@Nullable de.cyreno.android.common.in_house_ads.InHouseAd Ad);

}
