/*
 * Binds a card describing an active in-app plan: the plan's name and feature list, an expiry text
 * whose clicks run a Runnable, and a channel row fed by LiveData. The plan, expiry, channels and
 * listener setters each store their value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bit groups match. The channels LiveData is also registered as observable slot 0, so a
 * change to its value marks bit 0x1 through onFieldChange and leads to the same pass. Bit 0x20
 * stands for a full refresh and is part of every group test, so it updates every view.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.Subscription;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.epg.ui.views.ChannelIconList;
import de.cyreno.android.common.generated.callback.OnClickListener;
import de.cyreno.android.common.iap.ui.views.IapFeatureList;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;
import de.cyreno.android.common.ui.views.HtmlTextView;

import java.util.Collection;

public class IapActivePlanCardBindingImpl extends IapActivePlanCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final IapFeatureList mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ChannelIconList mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback28;

    public IapActivePlanCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and fills a six-slot array, with the root card at
        // index 0. Both tables are null because this layout has no included layouts and no views
        // that are looked up only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IapActivePlanCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the channels LiveData.
        // Array slots 5 and 1 go to the base class's two public views.
        super(bindingComponent, root, 1
            , (HtmlTextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Each mapped view has its layout tag cleared. setRootTag then tags the root with this
        // binding so the binding can later be found from the view.
        this.expiryText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (IapFeatureList) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ChannelIconList) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // This starts with only the full-refresh bit 0x20, which replaces the all-ones initial
        // value of the field so that the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x20 already selects every
                // group in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the one set at construction, so this stays true until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not handle return false and change nothing. Each cast assumes the
        // variable's declared type and throws ClassCastException on any other type.
        boolean variableSet = true;
        if (BR.subscription == variableId) {
            setSubscription((Subscription) variable);
        }
        else if (BR.plan == variableId) {
            setPlan((IapPlan) variable);
        }
        else if (BR.expiry == variableId) {
            setExpiry((CharSequence) variable);
        }
        else if (BR.channels == variableId) {
            setChannels((LiveData<Collection<Channel>>) variable);
        }
        else if (BR.onExpiryClickListener == variableId) {
            setOnExpiryClickListener((Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable Subscription Subscription) {
        this.mSubscription = Subscription;
    }
    @Override
    public void setPlan(@Nullable IapPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // Bit 0x4 feeds both the feature list and the title, which are tested together under
            // mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }
    @Override
    public void setExpiry(@Nullable CharSequence Expiry) {
        this.mExpiry = Expiry;
        synchronized(this) {
            // Only the expiry text reads this bit, through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expiry);
        super.requestRebind();
    }
    @Override
    public void setChannels(@Nullable LiveData<Collection<Channel>> Channels) {
        // This moves the observer for slot 0 onto the new LiveData, so changes to its value reach
        // onFieldChange.
        updateLiveDataRegistration(0, Channels);

        this.mChannels = Channels;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channels);
        super.requestRebind();
    }
    @Override
    public void setOnExpiryClickListener(@Nullable Runnable OnExpiryClickListener) {
        this.mOnExpiryClickListener = OnExpiryClickListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, so this bit only keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onExpiryClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the channels LiveData, is observed; every other id is reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeChannels((LiveData<Collection<Channel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannels(LiveData<Collection<Channel>> Channels, int fieldId) {
        // LiveData changes arrive with the all-fields id, so any new value marks the channel group
        // dirty. Returning true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter called during this pass
            // records its bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IapPlan plan = mPlan;
        CharSequence expiry = mExpiry;
        LiveData<Collection<Channel>> channels = mChannels;
        IapPlan.Feature[] planUiFeatures = null;
        String planName = null;
        Collection<Channel> channelsGetValue = null;
        boolean channelsGetValueNull = false;
        int channelsVisibility = 0;

        // This runs on a full refresh or a new plan. A null plan leaves the name and features
        // null, and those nulls are still pushed to the views below.
        if ((dirtyFlags & 0x24L) != 0 && plan != null) {
            planUiFeatures = plan.getUiFeatures();
            planName = plan.getName();
        }
        if ((dirtyFlags & 0x21L) != 0) {
            if (channels != null) {
                // A null LiveData is treated the same as a LiveData that holds null.
                channelsGetValue = channels.getValue();
            }
            channelsGetValueNull = channelsGetValue == null;
            // Bits 0x100 and 0x200 exist only in this local copy and record which branch the value
            // took.
            dirtyFlags |= channelsGetValueNull ? 0x200L : 0x100L;
        }
        // isEmpty is called only when the value is known to be non-null; otherwise the result
        // stays false. Example: a LiveData holding an empty list gives null=false and empty=true,
        // so the channel views become GONE. A LiveData holding null gives null=true and the same
        // result.
        boolean channelsGetValueEmpty = (dirtyFlags & 0x100L) != 0 && channelsGetValue != null
                ? channelsGetValue.isEmpty() : false;
        if ((dirtyFlags & 0x21L) != 0) {
            // channel views are hidden when there is no channel to show
            boolean hideChannels = channelsGetValueNull || channelsGetValueEmpty;
            dirtyFlags |= hideChannels ? 0x80L : 0x40L;
            channelsVisibility = hideChannels ? View.GONE : View.VISIBLE;
        }

        // Example: after setPlan and setExpiry the field holds 0xC. That matches 0x24 and 0x28 but
        // not 0x21, so the title, features and expiry text update while the channel views stay
        // untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.expiryText, expiry);
        }
        // The click listener and the fixed "active" feature filter never change, so they are
        // applied only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.expiryText.setOnClickListener(mCallback28);
            this.mboundView2.setFeatureFilter("active");
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView2.setFeatures(planUiFeatures);
            CustomBindingAdapter.setText(this.title, planName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Views 3 and 4 share one visibility, so they hide and show together. setChannels
            // receives the raw value, which may be null or empty.
            this.mboundView3.setVisibility(channelsVisibility);
            this.mboundView4.setVisibility(channelsVisibility);
            this.mboundView4.setChannels(channelsGetValue);
        }
    }

    /**
     * mCallback28 is built once in the constructor with source id 1 and is attached on each full
     * refresh. This method ignores that id, reads the Runnable at click time and runs it only if
     * one is set. A Runnable set later therefore works without a rebind, and clicks before then do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Runnable onExpiryClickListener = mOnExpiryClickListener;
        boolean onExpiryClickListenerJavaLangObjectNull = false;

        onExpiryClickListenerJavaLangObjectNull = (onExpiryClickListener) != (null);
        if (onExpiryClickListenerJavaLangObjectNull) {
            onExpiryClickListener.run();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
