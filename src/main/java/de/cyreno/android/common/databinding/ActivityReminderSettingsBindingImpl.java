/*
 * Drives the reminder settings screen from two inputs: an observable reminder count and a flag for
 * the hint arrow. Setters and change callbacks only record dirty bits under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits in one step, then sets the
 * visibility of the empty text, the list and the arrow. Bit 0 follows the count, bit 1 the arrow
 * flag and bit 2 a full invalidation, so every view check also runs after invalidateAll.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityReminderSettingsBindingImpl extends ActivityReminderSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReminderSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, the four views are found through their binding tags alone: index 0 is
        // the root, 1 the list, 2 the empty text and 3 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReminderSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which holds the reminder count.
        super(bindingComponent, root, 1
            , (de.cyreno.oss.hintarrowview.HintArrowView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag strings the layout used to mark these views for binding, so the mapped
        // views carry no binding markers.
        this.arrowView.setTag(null);
        this.empty.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 2 alone is enough: each mask in
                // executeBindings includes it.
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
        // Unknown variable ids fall through and return false, telling the caller this layout has
        // no such variable.
        if (BR.reminderCount == variableId) {
            setReminderCount((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.showHintArrow == variableId) {
            // A null Boolean is unboxed to false, which hides the arrow.
            setShowHintArrow(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReminderCount(@Nullable androidx.databinding.ObservableInt ReminderCount) {
        // Registering slot 0 before storing the value moves the change listener from the old
        // observable to the new one, so later set calls on it reach onFieldChange. A null argument
        // only drops the old listener.
        updateRegistration(0, ReminderCount);
        this.mReminderCount = ReminderCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reminderCount);
        super.requestRebind();
    }

    public void setShowHintArrow(boolean ShowHintArrow) {
        this.mShowHintArrow = ShowHintArrow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showHintArrow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReminderCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReminderCount(androidx.databinding.ObservableInt ReminderCount, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableInt sends when its value is
        // set, mark the count dirty. Returning true lets the base class schedule a rebind.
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
            // Taking and zeroing the flags in one locked step means a setter running during the
            // rebind sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt reminderCount = mReminderCount;
        int reminderCountGetValue = 0;
        boolean showHintArrow = mShowHintArrow;

        // A null observable reads as a count of 0, which shows the empty text and hides the list.
        if (reminderCount != null) {
            // read reminderCount.get()
            reminderCountGetValue = reminderCount.get();
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.empty, reminderCountGetValue == 0);
        }
        // Mask 0x5 is the count bit or the full-invalidation bit. For example, a count of 3 makes
        // the list visible and hides the empty text.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.list, reminderCountGetValue != 0);
        }
        // Mask 0x7 adds the arrow flag, because the arrow depends on both inputs. It is shown only
        // when the flag is true and the count is 0, so a true flag with a count of 2 still hides
        // it.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.arrowView, showHintArrow && reminderCountGetValue == 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminderCount
        flag 1 (0x2L): showHintArrow
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
