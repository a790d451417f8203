/*
 * Binds a layout made of a root LinearLayout, two text views and one button, driven by two
 * LiveData flags and two click handlers. Setters and LiveData change callbacks only record dirty
 * bits and request a rebind. executeBindings later takes those bits and rewrites only the affected
 * views. When test mode is available, the title and content texts show the test-period wording,
 * and the button shows the test-period label, stays enabled and runs the test-mode handler.
 * Otherwise the button text switches between wait and continue, the button is enabled only while
 * no consent action is pending, and it runs the ads handler.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class PaywallContinueWithoutPurchaseBindingImpl extends PaywallContinueWithoutPurchaseBinding  {

    /**
     * No included layouts, so mapBindings creates no child bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are bound by id alone; all four mapped views come from the binding slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root layout at binding slot 0; only its tag is cleared, and nothing else is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view at slot 1; it receives the title string chosen in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Text view at slot 2; it receives the content string chosen in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public PaywallContinueWithoutPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into four slots: 0 is the root layout, 1 and 2 are the text views,
        // and 3 is the button handed to the base class as btnContinueWithAds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaywallContinueWithoutPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: id 0 is consentActionPending and id 1 is
        // testModeAvailable, matching the updateLiveDataRegistration calls and the onFieldChange
        // cases.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            );
        // Clears the tag the inflated layout used to mark each view for mapping.
        this.btnContinueWithAds.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x10 alone lies inside every mask that
                // executeBindings tests and so forces every output to be recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits for the click handlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An id this layout does not use returns false so the caller
        // knows the variable was not taken. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.onContinueWithAdsClicked == variableId) {
            setOnContinueWithAdsClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onContinueWithTestModeClicked == variableId) {
            setOnContinueWithTestModeClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.consentActionPending == variableId) {
            setConsentActionPending((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.testModeAvailable == variableId) {
            setTestModeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener OnContinueWithAdsClicked) {
        this.mOnContinueWithAdsClicked = OnContinueWithAdsClicked;
        synchronized(this) {
            // Bit 0x4 lies only in the listener mask 0x1e, so a new ads handler does not recompute
            // any text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onContinueWithAdsClicked);
        super.requestRebind();
    }
    @Override
    public void setOnContinueWithTestModeClicked(@Nullable android.view.View.OnClickListener OnContinueWithTestModeClicked) {
        this.mOnContinueWithTestModeClicked = OnContinueWithTestModeClicked;
        synchronized(this) {
            // Bit 0x8 also lies only in mask 0x1e; this handler is used when test mode is on.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onContinueWithTestModeClicked);
        super.requestRebind();
    }
    @Override
    public void setConsentActionPending(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending) {
        // Points the observer for local field 0 at the new LiveData, so later value changes come
        // back through onFieldChange case 0. Passing null leaves the field unobserved.
        updateLiveDataRegistration(0, ConsentActionPending);
        this.mConsentActionPending = ConsentActionPending;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x13, the button text and enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.consentActionPending);
        super.requestRebind();
    }
    @Override
    public void setTestModeAvailable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable) {
        updateLiveDataRegistration(1, TestModeAvailable);
        this.mTestModeAvailable = TestModeAvailable;
        synchronized(this) {
            // Bit 0x2 lies in all three masks (0x12, 0x13 and 0x1e), because test mode selects the
            // texts, the button state and the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.testModeAvailable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the binding became dirty; any unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeConsentActionPending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTestModeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsentActionPending(androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending, int fieldId) {
        // Only the whole-object notification marks the bit; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestModeAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one consistent set of
        // inputs.
        View.OnClickListener onContinueWithAdsClicked = mOnContinueWithAdsClicked;
        View.OnClickListener onContinueWithTestModeClicked = mOnContinueWithTestModeClicked;
        LiveData<Boolean> consentActionPending = mConsentActionPending;
        LiveData<Boolean> testModeAvailable = mTestModeAvailable;
        boolean testModeAvailableValue = false;
        String titleText = null;
        String contentText = null;
        boolean consentNotPending = false;
        String buttonText = null;
        boolean buttonEnabled = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // safeUnbox turns a null LiveData or a null value into false, so missing test-mode
            // state selects the ads path.
            testModeAvailableValue = ViewDataBinding.safeUnbox(testModeAvailable != null ? testModeAvailable.getValue() : null);

            // The bits above 0x10 record which branch was taken. Of these, 0x80 and 0x8000 are
            // tested further down, and both are set only when test mode is off, so
            // consentActionPending is read only in that case.
            if ((dirtyFlags & 0x12L) != 0) {
                if(testModeAvailableValue) {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if(testModeAvailableValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if(testModeAvailableValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // The title and content come from the same flag, so they always switch together
                // between the test-period wording and the ads wording.
                titleText = mboundView1.getResources().getString(testModeAvailableValue
                        ? R.string.paywall_title_use_with_test_period : R.string.paywall_title_use_with_ads);
                contentText = mboundView2.getResources().getString(testModeAvailableValue
                        ? R.string.paywall_content_use_with_test_period : R.string.paywall_content_use_with_ads);
            }
        }
        // Example: consentActionPending turns true while test mode is off, so the dirty bits are
        // 0x1. Mask 0x13 adds 0x80 and 0x8000, so this block reads true, sets buttonText to
        // generic_wait and consentNotPending to false. The button then ends up disabled, and the
        // texts and listener are left untouched.
        if ((dirtyFlags & 0x8080L) != 0) {
            boolean consentActionPendingValue = ViewDataBinding.safeUnbox(consentActionPending != null ? consentActionPending.getValue() : null);
            if ((dirtyFlags & 0x80L) != 0) {
                if(consentActionPendingValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                consentNotPending = !consentActionPendingValue;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                buttonText = btnContinueWithAds.getResources().getString(consentActionPendingValue
                        ? R.string.generic_wait : R.string.generic_continue);
            }
        }
        // With test mode on, the test-period label replaces any consent-based text and the button
        // is enabled whatever the consent state. With test mode off, enabled is simply the
        // negation of consentActionPending.
        if ((dirtyFlags & 0x13L) != 0) {
            if(testModeAvailableValue) {
                    buttonText = btnContinueWithAds.getResources().getString(R.string.paywall_cta_use_with_test_period);
            }
            buttonEnabled = testModeAvailableValue ? true : consentNotPending;
        }
        else {
            // This null is never applied, because the button text is written only under the same
            // 0x13 mask.
            buttonText = null;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            if(testModeAvailableValue) {
                    // The button has a single listener, so with test mode on it takes the
                    // test-mode handler in place of the ads handler.
                    onContinueWithAdsClicked = onContinueWithTestModeClicked;
            }
        }
        else {
            onContinueWithAdsClicked = null;
        }

        // Each view write is guarded by the mask of its own inputs, so a view whose inputs did not
        // change is not touched.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.btnContinueWithAds.setOnClickListener(onContinueWithAdsClicked);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            CustomBindingAdapter.setText(this.btnContinueWithAds, buttonText);
            this.btnContinueWithAds.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CustomBindingAdapter.setText(this.mboundView1, titleText);
            CustomBindingAdapter.setText(this.mboundView2, contentText);
        }
    }
    /* bit 0: consentActionPending, bit 1: testModeAvailable, bit 2: onContinueWithAdsClicked,
       bit 3: onContinueWithTestModeClicked, bit 4: invalidate all;
       higher bits are only set while evaluating the bound expressions */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
