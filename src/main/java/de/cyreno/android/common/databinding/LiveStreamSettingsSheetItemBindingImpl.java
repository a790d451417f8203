/*
 * Binds a settings sheet row: label text, a description hidden when empty, a check icon shown only
 * while the checked LiveData holds true, and a row click that runs the supplied Runnable. Each
 * setter stores its value, sets one dirty bit under the lock and requests a rebind. The checked
 * LiveData is also registered as an observed field, so its value changes set the same bit through
 * onFieldChange. executeBindings snapshots and clears the bits and updates only the affected
 * views. Clicks pass through the OnClickListener callback object to _internalCallbackOnClick.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class LiveStreamSettingsSheetItemBindingImpl extends LiveStreamSettingsSheetItemBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is found by ID, at slot 4. The other four slots come from layout tags.
        sViewsWithIds.put(R.id.textStart, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiveStreamSettingsSheetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveStreamSettingsSheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Slot 0 belongs to the checked LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            );
        this.check.setTag(null);
        this.descriptionView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It appears in every view mask below, so the first
                // pass writes all three views and attaches the click listener.
                mDirtyFlags = 0x10L;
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
        if (BR.checked == variableId) {
            setChecked((LiveData<Boolean>) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((Runnable) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable LiveData<Boolean> Checked) {
        // Moves the observer from any previous LiveData to this one, or drops it when null, before
        // the field is replaced.
        updateLiveDataRegistration(0, Checked);
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable Runnable OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No view reads this bit. The click callback fetches mOnClickListener when a click
            // happens, so a new Runnable takes effect without rebinding the row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(androidx.lifecycle.LiveData<java.lang.Boolean> Checked, int fieldId) {
        // Only a whole-value change (BR._all) marks the checked bit. Returning true tells the base
        // class a rebind is needed.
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
            // Snapshot and clear under the lock, so a setter or LiveData update arriving mid-pass
            // sets its bit again and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> checked = mChecked;
        boolean checkedGetValue = false;
        java.lang.String label = mLabel;
        java.lang.Boolean checkedGetValue1 = null;
        java.lang.String description = mDescription;
        boolean descriptionEmpty = false;
        int checkedViewVISIBLEViewGONE = 0;
        int descriptionViewVISIBLEViewGONE = 0;

        // 0x11 means checked changed or a full refresh is pending. safeUnbox turns a null LiveData
        // or a null value into false. Example: a value of true gives VISIBLE, while null or false
        // gives GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read checked
                    checked = mChecked;


                    // read checked.getValue()
                    checkedGetValue1 = checked != null ? checked.getValue() : null;


                    // read safeUnbox(checked.getValue())
                    checkedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(checkedGetValue1);
            if((dirtyFlags & 0x11L) != 0) {
                if(checkedGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read checked ? View.VISIBLE : View.GONE
                checkedViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(checkedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x18 means description changed or a full refresh is pending. TextUtils.isEmpty is true
        // for null and for a zero-length string, so either hides the description view. Any other
        // text makes it VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read TextUtils.isEmpty(description)
                descriptionEmpty = android.text.TextUtils.isEmpty(description);
            if((dirtyFlags & 0x18L) != 0) {
                if(descriptionEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE
                descriptionViewVISIBLEViewGONE = (descriptionEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.check.setVisibility(checkedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The custom adapter applies text and visibility in one call, so both come from the
            // same snapshot of description.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTextAndVisibility(this.descriptionView, description, descriptionViewVISIBLEViewGONE);
        }
        // 0x12 means label changed or a full refresh is pending. Example: setLabel alone gives
        // 0x2, which matches only this mask, leaving the icon and description untouched.
        if ((dirtyFlags & 0x12L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.labelView, label);
        }
        // Only the full-refresh bit attaches the listener, since mCallback1 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        java.lang.Runnable onClickListener = mOnClickListener;
        // onClickListener != null
        boolean jAVA_OBJECT_NOT_EQUALS = false;



        // A click while no Runnable is set is ignored. The null check is made on the local copy,
        // so it tests the same object that runs.
        jAVA_OBJECT_NOT_EQUALS = (onClickListener) != (null);
        if (jAVA_OBJECT_NOT_EQUALS) {









            onClickListener.run();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): label
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): description
        flag 4 (0x10L): null
        flag 5 (0x20L): checked ? View.VISIBLE : View.GONE
        flag 6 (0x40L): checked ? View.VISIBLE : View.GONE
        flag 7 (0x80L): TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
