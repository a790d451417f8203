/*
 * Performs the same binding as EpgTimePickerBindingImpl, with the same ids, the same 11 slots and
 * the same dirty bits. It feeds one observable DateTime holder into the AM and PM
 * EpgTimeSelectionView pickers. Setters and the field-change callback mark bits in mDirtyFlags
 * under the instance lock. executeBindings takes a copy of the bits, clears them, and calls the
 * static setEpgTime on each picker whenever bit 0x1 or 0x2 was set. The constructor must finish
 * mapping and clearing tags before invalidateAll requests the first pass.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class EpgTimePickerBindingSw600dpImpl extends EpgTimePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Layout ids map to slots 3 to 10. Slot 0 is the root FrameLayout, and slots 1 and 2 are
        // the two pickers, which have no entry in this table.
        sViewsWithIds.put(de.cyreno.android.common.R.id.panelRoot, 3);
        sViewsWithIds.put(de.cyreno.android.common.R.id.quickSelectionContainer, 4);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnNow, 5);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnPrime, 6);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnPrimeLate, 7);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnChoose, 8);
        sViewsWithIds.put(de.cyreno.android.common.R.id.dayList, 9);
        sViewsWithIds.put(de.cyreno.android.common.R.id.fab, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EpgTimePickerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest slot, 10, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EpgTimePickerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 tells the base class to track one observable local field, slot 0 for
        // epgTime. The order of the casts has to match the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView) bindings[1]
            , (de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView) bindings[2]
            );
        // Both pickers and the root view are kept in fields, so their tags are cleared.
        this.timePickerAM.setTag(null);
        this.timePickerPM.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties root to this binding object, which lets later lookups from the root view return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Because the value is assigned, any earlier
                // bits, including the all-ones start value, are dropped. The 0x3 masks in
                // executeBindings still catch it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every id except epgTime. A wrong object type fails on the unchecked
        // cast.
        if (BR.epgTime == variableId) {
            setEpgTime((androidx.databinding.ObservableField<org.joda.time.DateTime>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpgTime(@Nullable androidx.databinding.ObservableField<org.joda.time.DateTime> EpgTime) {
        // Moves the registration in slot 0 to the new holder. This is the slot number
        // onFieldChange switches on.
        updateRegistration(0, EpgTime);
        this.mEpgTime = EpgTime;
        synchronized(this) {
            // Bit 0x1 marks epgTime. It is OR-ed so that a pending 0x2 refresh survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.epgTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is the holder registered in slot 0 and is cast back to its field
                // type.
                return onChangeEpgTime((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpgTime(androidx.databinding.ObservableField<org.joda.time.DateTime> EpgTime, int fieldId) {
        // Changes with any id other than BR._all are ignored and report false.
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
            // The bits are taken and zeroed under the same lock the setters use. Bits set
            // afterwards belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<org.joda.time.DateTime> epgTime = mEpgTime;
        // Stays null unless a holder is set. A holder whose get() returns null also yields null,
        // and both pickers receive it.
        org.joda.time.DateTime epgTimeGetValue = null;

        if (epgTime != null) {
            // read epgTime.get()
            epgTimeGetValue = epgTime.get();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView.setEpgTime(this.timePickerAM, epgTimeGetValue);
        }
        // Uses the same condition as the AM branch. For example, dirtyFlags 0x1 from setEpgTime
        // gives 0x1 & 0x3 = 0x1, so the PM picker is updated too.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView.setEpgTime(this.timePickerPM, epgTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epgTime
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
