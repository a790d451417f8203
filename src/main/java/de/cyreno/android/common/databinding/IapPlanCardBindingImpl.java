/*
 * Binds an eight-view plan card to a purchase plan, its product, a price string, a flag for the
 * one-time purchase button, two selection callbacks and an observed channel collection. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears those bits under the object lock, then updates only the views whose inputs
 * changed. The channel LiveData is watched as local field 0, so a new value comes back through
 * onFieldChange and marks the channel bit. Taps on the card and on the purchase button reach
 * _internalCallbackOnClick, which reads the current fields and calls the matching callback.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IapPlanCardBindingImpl extends IapPlanCardBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    /**
     * Both this and sViewsWithIds are null, so mapBindings gets no included layouts and no extra
     * id-only views to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final de.cyreno.android.common.iap.ui.views.IapFeatureList mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final de.cyreno.android.common.epg.ui.views.ChannelIconList mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * mCallback34 is built with source id 1 and mCallback35 with id 2. Each routes clicks back
     * into _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public IapPlanCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for eight slots, indices 0 to 7, over the root's view tree and hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IapPlanCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the channels LiveData, is
        // used. The base class receives the views at indices 7 and 1.
        super(bindingComponent, root, 1
            , (de.cyreno.android.common.ui.views.HtmlTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null once the view has been found. setRootTag then
        // records this binding on the root so it can be looked up from the view later.
        this.btnOneTimePurchase.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.cyreno.android.common.iap.ui.views.IapFeatureList) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.cyreno.android.common.epg.ui.views.ChannelIconList) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 2);
        // These ids decide the branch taken in _internalCallbackOnClick. The listeners are
        // attached to views only in executeBindings, under the full-invalidation bit.
        mCallback34 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first bind pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit; every mask tested in executeBindings
                // includes it, so every view group is refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter after the last pass, means the views
            // still lag behind the fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter, casting the object. A wrong type fails with
     * ClassCastException, and a null showConsumableLink fails when unboxed. Unknown ids return
     * false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.cyreno.android.common.BR.productInfo == variableId) {
            setProductInfo((de.tv.android.iap.StoreProductInfo) variable);
        }
        else if (de.cyreno.android.common.BR.plan == variableId) {
            setPlan((de.cyreno.android.api.models.IapPlan) variable);
        }
        else if (de.cyreno.android.common.BR.onPlanSelected == variableId) {
            setOnPlanSelected((java8.util.function.Consumer<de.cyreno.android.api.models.IapPlan>) variable);
        }
        else if (de.cyreno.android.common.BR.product == variableId) {
            setProduct((de.cyreno.android.api.models.IapProduct) variable);
        }
        else if (de.cyreno.android.common.BR.priceText == variableId) {
            setPriceText((java.lang.String) variable);
        }
        else if (de.cyreno.android.common.BR.channels == variableId) {
            setChannels((androidx.lifecycle.LiveData<java.util.Collection<de.cyreno.android.api.models.Channel>>) variable);
        }
        else if (de.cyreno.android.common.BR.onProductSelected == variableId) {
            setOnProductSelected((java8.util.function.BiConsumer<de.cyreno.android.api.models.IapPlan, de.cyreno.android.api.models.IapProduct>) variable);
        }
        else if (de.cyreno.android.common.BR.showConsumableLink == variableId) {
            setShowConsumableLink((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No dirty bit is set, no change is notified and no rebind is
     * requested, and executeBindings does not read this field.
     */
    public void setProductInfo(@Nullable de.tv.android.iap.StoreProductInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
    }
    /**
     * Every setter here sets its own bit: channels 0x1, plan 0x4, onPlanSelected 0x8, product
     * 0x10, priceText 0x20, onProductSelected 0x40, showConsumableLink 0x80. The bit is set under
     * the lock before the change is notified and the rebind is scheduled.
     */
    public void setPlan(@Nullable de.cyreno.android.api.models.IapPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.plan);
        super.requestRebind();
    }
    public void setOnPlanSelected(@Nullable java8.util.function.Consumer<de.cyreno.android.api.models.IapPlan> OnPlanSelected) {
        this.mOnPlanSelected = OnPlanSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.onPlanSelected);
        super.requestRebind();
    }
    public void setProduct(@Nullable de.cyreno.android.api.models.IapProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.product);
        super.requestRebind();
    }
    public void setPriceText(@Nullable java.lang.String PriceText) {
        this.mPriceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.priceText);
        super.requestRebind();
    }
    public void setChannels(@Nullable androidx.lifecycle.LiveData<java.util.Collection<de.cyreno.android.api.models.Channel>> Channels) {
        // Moves observation of local field 0 to the new LiveData in place of the previous one;
        // passing null leaves nothing observed.
        updateLiveDataRegistration(0, Channels);

        this.mChannels = Channels;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.channels);
        super.requestRebind();
    }
    public void setOnProductSelected(@Nullable java8.util.function.BiConsumer<de.cyreno.android.api.models.IapPlan, de.cyreno.android.api.models.IapProduct> OnProductSelected) {
        this.mOnProductSelected = OnProductSelected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.onProductSelected);
        super.requestRebind();
    }
    public void setShowConsumableLink(boolean ShowConsumableLink) {
        this.mShowConsumableLink = ShowConsumableLink;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.showConsumableLink);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one; it is the channels LiveData registered in setChannels.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannels((androidx.lifecycle.LiveData<java.util.Collection<de.cyreno.android.api.models.Channel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannels(androidx.lifecycle.LiveData<java.util.Collection<de.cyreno.android.api.models.Channel>> Channels, int fieldId) {
        // A LiveData reports its changes with BR._all, so any new value marks the channel bit, and
        // returning true lets a rebind be scheduled.
        if (fieldId == de.cyreno.android.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits in one locked step. A setter that runs during this
        // pass then sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.Collection<de.cyreno.android.api.models.Channel>> channelsGetValue = null;
        de.cyreno.android.api.models.IapPlan plan = mPlan;
        de.cyreno.android.api.models.IapProduct product = mProduct;
        java.lang.String priceText = mPriceText;
        java.util.Collection<de.cyreno.android.api.models.Channel> channelsValue = null;
        boolean showConsumableLink = mShowConsumableLink;
        int channelsViewVISIBLEChannelsSizeInt0InvisibleInt8GONE = 0;
        boolean channelsValueNull = false;
        de.cyreno.android.api.models.IapPlan.Feature[] planUiFeatures = null;
        java.lang.String planName = null;
        boolean channelsValueEmpty = false;

        // Runs on a plan change or full invalidation and pulls the feature array and the name; a
        // null plan leaves both null.
        if ((dirtyFlags & 0x104L) != 0) {



                if (plan != null) {
                    // read plan.uiFeatures
                    planUiFeatures = plan.getUiFeatures();
                    // read plan.name
                    planName = plan.getName();
                }
        }
        // Runs on a channel change or full invalidation and reads the LiveData's current value;
        // with no LiveData the value stays null.
        if ((dirtyFlags & 0x101L) != 0) {



                // read channels
                channelsGetValue = mChannels;


                if (channelsGetValue != null) {
                    // read channels.getValue()
                    channelsValue = channelsGetValue.getValue();
                }


                // read channels.getValue() == null
                channelsValueNull = (channelsValue) == (null);
            if((dirtyFlags & 0x101L) != 0) {
                if(channelsValueNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }



                // read channels.getValue().empty
                if ((channelsValue) != (null)) {
                    channelsValueEmpty = channelsValue.isEmpty();
                }
            if((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= (channelsValueNull || channelsValueEmpty) ? 0x400L : 0x200L;
            }
        }

        // Example: a null or empty collection gives View.GONE, while a collection of three
        // channels gives View.VISIBLE.
        if ((dirtyFlags & 0x101L) != 0) {

                // read channels.getValue() == null || channels.getValue().empty ? View.GONE : View.VISIBLE
                channelsViewVISIBLEChannelsSizeInt0InvisibleInt8GONE = ((channelsValueNull || channelsValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners and the fixed feature filter depend on no variable, so they are applied
        // only on full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnOneTimePurchase.setOnClickListener(mCallback35);
            this.mboundView0.setOnClickListener(mCallback34);
            this.mboundView2.setFeatureFilter("purchasable");
        }
        // Runs when showConsumableLink (0x80) changes.
        if ((dirtyFlags & 0x180L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.btnOneTimePurchase, showConsumableLink);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.mboundView2.setFeatures(planUiFeatures);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.title, planName);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Views 3 and 4 get the same visibility, so they appear or hide together.
            this.mboundView3.setVisibility(channelsViewVISIBLEChannelsSizeInt0InvisibleInt8GONE);
            this.mboundView4.setVisibility(channelsViewVISIBLEChannelsSizeInt0InvisibleInt8GONE);
            this.mboundView4.setChannels(channelsValue);
        }
        // Runs when product (0x10) changes; view 5 and the product go to
        // CustomBindingAdapter.goneIfNUll.
        if ((dirtyFlags & 0x110L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.goneIfNUll(this.mboundView5, product);
        }
        // Runs when priceText (0x20) changes.
        if ((dirtyFlags & 0x120L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView6, priceText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback tag switch
        switch(sourceId) {
            // Card tap. The fields are read at click time, so the latest plan and product reach
            // onProductSelected. Either may be null, and with no listener set the tap does
            // nothing.
            case 1: {
                de.cyreno.android.api.models.IapProduct product = mProduct;
                java8.util.function.BiConsumer<de.cyreno.android.api.models.IapPlan, de.cyreno.android.api.models.IapProduct> onProductSelected = mOnProductSelected;
                de.cyreno.android.api.models.IapPlan plan = mPlan;

                if (onProductSelected != null) {
                    onProductSelected.accept(plan, product);
                }
                break;
            }
            // Purchase-button tap. Passes the current plan, possibly null, to onPlanSelected if
            // one is set.
            case 2: {
                de.cyreno.android.api.models.IapPlan plan = mPlan;
                java8.util.function.Consumer<de.cyreno.android.api.models.IapPlan> onPlanSelected = mOnPlanSelected;

                if (onPlanSelected != null) {
                    onPlanSelected.accept(plan);
                }
                break;
            }
            case 0:
            default: {
               // nothing
            }
        }

    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 before the
     * first bind pass.
     */
    private long mDirtyFlags = -1L;
}
