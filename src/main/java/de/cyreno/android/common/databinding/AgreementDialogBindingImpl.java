/*
 * Binds the agreement dialog: the title text, the continue button's enabled state and its click
 * listener. Each setter stores its value, sets its own dirty bit and requests a rebind. Only the
 * enabled LiveData is observed, so its later values also set bit 0. executeBindings applies each
 * view update only when its input bit or the full-rebind bit 3 is set, so a change to one input
 * leaves the other views untouched.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class AgreementDialogBindingImpl extends AgreementDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is located by its id into slot 3 and handed to the base class; the bindings
        // here never touch it.
        sViewsWithIds.put(de.cyreno.android.common.R.id.list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AgreementDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 (root layout, title text and continue button) come from binding tags, and
        // slot 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AgreementDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed slot 0 for the continue-enabled LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, because the 0xa, 0x9 and 0xc masks all include it.
                mDirtyFlags = 0x8L;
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
        // Ids other than the three handled here return false, meaning the variable is not part of
        // this layout.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.continueEnabled == variableId) {
            setContinueEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.onContinueClicked == variableId) {
            setOnContinueClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setContinueEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ContinueEnabled) {
        // Moves the observer from the previous LiveData to this one before storing it; null only
        // drops the old observer.
        updateLiveDataRegistration(0, ContinueEnabled);
        this.mContinueEnabled = ContinueEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.continueEnabled);
        super.requestRebind();
    }

    public void setOnContinueClicked(@Nullable android.view.View.OnClickListener OnContinueClicked) {
        // The listener is stored as given and is not observed; a null value, once bound, leaves
        // the button without a click listener.
        this.mOnContinueClicked = OnContinueClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onContinueClicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContinueEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContinueEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ContinueEnabled, int fieldId) {
        // LiveData changes arrive as BR._all, so this marks bit 0 and returns true so that the
        // base class schedules a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen in one locked step, so bits set by setters during the
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        androidx.lifecycle.LiveData<java.lang.Boolean> continueEnabled = mContinueEnabled;
        java.lang.Boolean continueEnabledGetValue = null;
        android.view.View.OnClickListener onContinueClicked = mOnContinueClicked;

        // With no LiveData, or no value yet, the read stays null and safeUnbox turns it into
        // false, disabling the button.
        if (continueEnabled != null) {
            // read continueEnabled.getValue()
            continueEnabledGetValue = continueEnabled.getValue();
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView1, title);
        }
        // Mask 0x9 is continueEnabled or a full rebind. For example, after only setTitle the flags
        // are 0x2: 0x2 & 0x9 is 0, so the button keeps its state, while 0x2 & 0xa is nonzero, so
        // the title text was updated.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView2.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(continueEnabledGetValue));
        }
        // Mask 0xc covers the listener bit and the full-rebind bit, so the listener is set again
        // only when one of them is dirty.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(onContinueClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): continueEnabled
        flag 1 (0x2L): title
        flag 2 (0x4L): onContinueClicked
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
