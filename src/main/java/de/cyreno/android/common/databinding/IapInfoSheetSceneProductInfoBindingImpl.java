/*
 * Binds a product-info sheet: a plan-name text, a price text, a subscribe button, a
 * one-time-purchase button and a disclaimer, with a channel icon list mapped by id. Eight
 * variables each own one dirty bit from 0x1 to 0x80, with 0x100 as the invalidate-all bit; every
 * setter stores its value, sets its bit and requests a rebind. executeBindings copies the
 * variables, then updates each view only when one of the bits it depends on, or 0x100, is set. No
 * value is observed, so changes inside a plan or product show only after its setter or
 * invalidateAll runs.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class IapInfoSheetSceneProductInfoBindingImpl extends IapInfoSheetSceneProductInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The channel list is the only view listed by id; the other bound views, at slots 1 to 5,
        // are found through their binding tags.
        sViewsWithIds.put(de.cyreno.android.common.R.id.channelsList, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IapInfoSheetSceneProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, plan-name text at 1, price text at 3, channel list at 6, and
        // slots 2, 4 and 5 handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IapInfoSheetSceneProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because every variable is a plain value that only changes through its
        // setter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (de.cyreno.android.common.ui.views.HtmlTextView) bindings[4]
            , (de.cyreno.android.common.epg.ui.views.ChannelIconList) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // These views carry tags only for mapping, so each is cleared before the root is tagged
        // with this binding.
        this.btnBuy.setTag(null);
        this.btnOneTimePurchase.setTag(null);
        this.disclaimerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, one above the eight variable bits, and every mask in
                // executeBindings includes it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.disclaimer == variableId) {
            setDisclaimer((CharSequence) variable);
        }
        else if (BR.hasConsumables == variableId) {
            // safeUnbox turns a null Boolean into false, so a null value hides the
            // one-time-purchase button instead of throwing.
            setHasConsumables(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.onConsumablesClickListener == variableId) {
            // The cast checks only the raw Consumer type; an object of another type fails here
            // with ClassCastException.
            setOnConsumablesClickListener((java8.util.function.Consumer<de.cyreno.android.api.models.IapPlan>) variable);
        }
        else if (BR.onSubscriptionClickListener == variableId) {
            setOnSubscriptionClickListener((java8.util.function.BiConsumer<de.cyreno.android.api.models.IapPlan, de.cyreno.android.api.models.IapProduct>) variable);
        }
        else if (BR.plan == variableId) {
            setPlan((de.cyreno.android.api.models.IapPlan) variable);
        }
        else if (BR.priceText == variableId) {
            setPriceText((String) variable);
        }
        else if (BR.subscription == variableId) {
            setSubscription((de.cyreno.android.api.models.IapProduct) variable);
        }
        else if (BR.subscriptionInfo == variableId) {
            setSubscriptionInfo((de.tv.android.iap.StoreProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisclaimer(@Nullable CharSequence Disclaimer) {
        // No updateRegistration call here or in the other setters, so a rebind happens only
        // through these setters or invalidateAll.
        this.mDisclaimer = Disclaimer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.disclaimer);
        super.requestRebind();
    }

    public void setHasConsumables(boolean HasConsumables) {
        this.mHasConsumables = HasConsumables;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasConsumables);
        super.requestRebind();
    }

    public void setOnConsumablesClickListener(@Nullable java8.util.function.Consumer<de.cyreno.android.api.models.IapPlan> OnConsumablesClickListener) {
        this.mOnConsumablesClickListener = OnConsumablesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onConsumablesClickListener);
        super.requestRebind();
    }

    public void setOnSubscriptionClickListener(@Nullable java8.util.function.BiConsumer<de.cyreno.android.api.models.IapPlan, de.cyreno.android.api.models.IapProduct> OnSubscriptionClickListener) {
        this.mOnSubscriptionClickListener = OnSubscriptionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onSubscriptionClickListener);
        super.requestRebind();
    }

    public void setPlan(@Nullable de.cyreno.android.api.models.IapPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }

    public void setPriceText(@Nullable String PriceText) {
        this.mPriceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.priceText);
        super.requestRebind();
    }

    public void setSubscription(@Nullable de.cyreno.android.api.models.IapProduct Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.subscription);
        super.requestRebind();
    }

    public void setSubscriptionInfo(@Nullable de.tv.android.iap.StoreProductInfo SubscriptionInfo) {
        this.mSubscriptionInfo = SubscriptionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.subscriptionInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter running during the pass sets its
            // bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence disclaimer = mDisclaimer;
        boolean hasConsumables = mHasConsumables;
        java8.util.function.Consumer<de.cyreno.android.api.models.IapPlan> onConsumablesClickListener = mOnConsumablesClickListener;
        java8.util.function.BiConsumer<de.cyreno.android.api.models.IapPlan, de.cyreno.android.api.models.IapProduct> onSubscriptionClickListener = mOnSubscriptionClickListener;
        de.cyreno.android.api.models.IapPlan plan = mPlan;
        String priceText = mPriceText;
        // The click lambdas capture these locals, so each listener keeps the plan and product of
        // the pass that built it until a later pass replaces it. The first check uses 0x110, plan
        // or invalidate-all, and passes a null name when the plan is null.
        de.cyreno.android.api.models.IapProduct subscription = mSubscription;
        // batch finished
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView1, plan != null ? plan.getName() : null);
        }
        // 0x120 is priceText or invalidate-all; a null price text reaches the adapter unchanged.
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, priceText);
        }
        // 0x140: the buy button's visibility depends only on the product, and a null product gives
        // false.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.btnBuy, subscription != null);
        }
        // 0x158 = 0x100 + 0x40 + 0x10 + 0x8, so the buy listener is rebuilt when the product, the
        // plan or the listener changes. Example: setPlan alone leaves flags 0x10, 0x10 & 0x158 is
        // nonzero, and the new lambda passes the new plan. A null listener makes a click do
        // nothing.
        if ((dirtyFlags & 0x158L) != 0) {
            // api target 1

            this.btnBuy.setOnClickListener(callbackArg_0 -> { if (onSubscriptionClickListener != null) onSubscriptionClickListener.accept(plan, subscription); });
        }
        // 0x102: hasConsumables or invalidate-all.
        if ((dirtyFlags & 0x102L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.btnOneTimePurchase, hasConsumables);
        }
        // 0x114 = 0x100 + 0x10 + 0x4, plan or consumables listener; the product is not part of it,
        // so setting only the subscription leaves this listener in place.
        if ((dirtyFlags & 0x114L) != 0) {
            // api target 1

            this.btnOneTimePurchase.setOnClickListener(callbackArg_0 -> { if (onConsumablesClickListener != null) onConsumablesClickListener.accept(plan); });
        }
        // 0x101: disclaimer or invalidate-all; the library's TextViewBindingAdapter skips the call
        // when the text has not changed.
        if ((dirtyFlags & 0x101L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerView, disclaimer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): disclaimer
        flag 1 (0x2L): hasConsumables
        flag 2 (0x4L): onConsumablesClickListener
        flag 3 (0x8L): onSubscriptionClickListener
        flag 4 (0x10L): plan
        flag 5 (0x20L): priceText
        flag 6 (0x40L): subscription
        flag 7 (0x80L): subscriptionInfo
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
