/*
 * Keeps the tips and top-10 radio buttons checked to match an observable selection. setSelection
 * registers the field as local field 0. A later set on that field reaches onFieldChange and marks
 * bit 0x1, just as replacing the field does. executeBindings then reads the current value and
 * checks at most one button, while the radio group only gets an id slot.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.ui.highlights.HighlightsContentView;

public class EpgHighlightsSwitchBindingImpl extends EpgHighlightsSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group is found by id into slot 3, while the buttons at slots 1 and 2 and the root
        // frame at slot 0 are found by their tags.
        sViewsWithIds.put(R.id.radio, 3);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public EpgHighlightsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EpgHighlightsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed selection.
        super(bindingComponent, root, 1, (RadioGroup) bindings[3], (RadioButton) bindings[1], (RadioButton) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioTips.setTag(null);
        this.radioTop10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the selection and 0x2 the full rebind; the 0x3 mask in executeBindings covers
            // both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selection == variableId) {
            setSelection((ObservableField<HighlightsContentView>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelection(@Nullable ObservableField<HighlightsContentView> Selection) {
        // Moves the change listener from the previous field, if any, to this one. Passing null
        // only unregisters.
        updateRegistration(0, Selection);
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelection((ObservableField<HighlightsContentView>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelection(ObservableField<HighlightsContentView> SelectionObservableField, int fieldId) {
        // ObservableField reports set() with BR._all. Any other field id is ignored and triggers
        // no rebind, while returning true lets the base class schedule one.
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
            mDirtyFlags = 0;
        }
        boolean radioTips = false;
        boolean radioTop10 = false;
        ObservableField<HighlightsContentView> Selection = mSelection;
        de.cyreno.android.common.epg.ui.highlights.HighlightsContentView selectionGet = null;
        boolean selectionIsTips = false;
        boolean selectionIsTop10 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null field or a null value leaves both comparisons false, so neither button is
            // checked.
            if(Selection != null) {
                // read Selection.get()
                selectionGet = Selection.get();
            }


            // read Selection.get() == HighlightsContentView.TOP10
            selectionIsTop10 = (selectionGet) == (HighlightsContentView.TOP10);
            // read Selection.get() == HighlightsContentView.TIPS
            selectionIsTips = (selectionGet) == (HighlightsContentView.TIPS);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            radioTips = selectionIsTips;
            radioTop10 = selectionIsTop10;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter changes only a button whose checked state differs from the bound value.
            CompoundButtonBindingAdapter.setChecked(this.radioTips, radioTips);
            CompoundButtonBindingAdapter.setChecked(this.radioTop10, radioTop10);
        }
    }
}
