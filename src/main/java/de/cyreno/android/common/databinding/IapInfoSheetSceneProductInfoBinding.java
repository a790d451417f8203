/*
 * Declares the bindable state of a product-info scene, together with four views exposed as public
 * fields. The state is the plan and product, store product info, price and disclaimer text, a
 * consumables flag, and two click callbacks. Each abstract setter matches one of the eight
 * @Bindable fields by name.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.epg.ui.views.ChannelIconList;
import de.cyreno.android.common.ui.views.HtmlTextView;
import de.tv.android.iap.StoreProductInfo;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

public abstract class IapInfoSheetSceneProductInfoBinding extends ViewDataBinding {

    @Bindable
    protected CharSequence mDisclaimer;

    /**
     * This is a primitive, so it is false rather than null until it is set.
     */
    @Bindable
    protected boolean mHasConsumables;

    /**
     * The callback types come from java8.util.function and have the same Consumer and BiConsumer
     * shapes as java.util.function. The subscription callback receives both the plan and the
     * product.
     */
    @Bindable
    protected Consumer<IapPlan> mOnConsumablesClickListener;

    @Bindable
    protected BiConsumer<IapPlan, IapProduct> mOnSubscriptionClickListener;

    @Bindable
    protected IapPlan mPlan;

    @Bindable
    protected String mPriceText;

    @Bindable
    protected IapProduct mSubscription;

    @Bindable
    protected StoreProductInfo mSubscriptionInfo;

    /**
     * These are public final fields fixed by the constructor, so callers can use these views
     * directly.
     */
    @NonNull
    public final LinearLayout btnBuy;

    @NonNull
    public final HtmlTextView btnOneTimePurchase;

    @NonNull
    public final ChannelIconList channelsList;

    @NonNull
    public final TextView disclaimerView;

    /**
     * Subclass constructors pass the views in this order: buy-button layout, one-time-purchase
     * text, channel list, disclaimer.
     */
    protected IapInfoSheetSceneProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnBuy, HtmlTextView btnOneTimePurchase, ChannelIconList channelsList, TextView disclaimerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnOneTimePurchase = btnOneTimePurchase;
        this.channelsList = channelsList;
        this.disclaimerView = disclaimerView;
    }

    public abstract void setDisclaimer(@Nullable CharSequence disclaimer);

    public abstract void setHasConsumables(boolean hasConsumables);

    public abstract void setOnConsumablesClickListener(@Nullable Consumer<IapPlan> onConsumablesClickListener);

    public abstract void setOnSubscriptionClickListener(@Nullable BiConsumer<IapPlan, IapProduct> onSubscriptionClickListener);

    public abstract void setPlan(@Nullable IapPlan plan);

    public abstract void setPriceText(@Nullable String priceText);

    public abstract void setSubscription(@Nullable IapProduct subscription);

    public abstract void setSubscriptionInfo(@Nullable StoreProductInfo subscriptionInfo);
}
