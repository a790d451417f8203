/*
 * Shows one day entry. It formats a DateTime into two TextViews with the patterns "EE" and
 * "dd.MM.", and marks the root LinearLayout as selected and activated from a boolean. setDate and
 * setChecked each set their own bit in mDirtyFlags under the instance lock. executeBindings copies
 * and clears those bits and updates only the views whose inputs changed, while the 0x4 bit from
 * invalidateAll makes every view update.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class EpgTimePickerDayBindingImpl extends EpgTimePickerDayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so mapBindings fills the 3 slots with the root and the two
        // TextViews only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EpgTimePickerDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpgTimePickerDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, because the date and checked flag are plain values
        // and never register for change events.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both the 0x5 and 0x6 masks, so a full refresh touches the
                // text views and the root selection state.
                mDirtyFlags = 0x4L;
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
        if (BR.date == variableId) {
            setDate((org.joda.time.DateTime) variable);
        }
        else if (BR.checked == variableId) {
            // safeUnbox turns a null Boolean into false, so it does not throw.
            setChecked(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable org.joda.time.DateTime Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x1 is date. It is OR-ed so that other pending bits are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x2 is checked, and it drives only the selected and activated state of the root.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never anything to dispatch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the setters' lock, so a change made during this pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.joda.time.DateTime date = mDate;
        boolean checked = mChecked;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            if (date != null) de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTimeFormat(this.mboundView1, date, "EE");
        }
        // For example, setDate alone leaves dirtyFlags at 0x1. Then 0x1 & 0x5 is nonzero and 0x1 &
        // 0x6 is zero, so the text updates but the selection state does not. A null date skips
        // setTimeFormat and leaves the old text in place.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            if (date != null) de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTimeFormat(this.mboundView2, date, "dd.MM.");
        }
        // Runs when bit 0x2 (checked) or 0x4 (refresh) is set. setSelected and setActivated always
        // receive the same value.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setSelected(checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setActivated(checked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
