/*
 * Binds a channel list row. The channel name goes into a text view, a boolean into the selection
 * checkbox, one ObservableInt into the view animator's shown child, and another into the drag
 * handle's visibility. Plain setters set a dirty bit and request a rebind. The two observables are
 * also registered as local fields 0 and 1, so a later set() on either marks its own bit through
 * onFieldChange. executeBindings takes the bits under the lock and updates only the views whose
 * masks they hit; bit 0x10 forces every view on a full refresh.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class EpgSettingsChannelItemBindingImpl extends EpgSettingsChannelItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 5 is found by its id rather than a binding tag. That makes the array six long, and
        // it is why this view gets no setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnRemove, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EpgSettingsChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpgSettingsChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the listener slots that updateRegistration uses for
        // the two observables.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ViewAnimator) bindings[3]
            );
        this.btnSelected.setTag(null);
        this.dragHandle.setTag(null);
        this.flipper.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, present in all four masks, so every view is rebound.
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
        if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else if (BR.checked == variableId) {
            // safeUnbox turns a null Boolean into false, so false is passed to the checkbox.
            setChecked(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.flipperChild == variableId) {
            setFlipperChild((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.dragHandleVisibility == variableId) {
            setDragHandleVisibility((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Channel is bit 0x4, matched only by mask 0x14, so changing it rewrites just the
            // name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    public void setFlipperChild(@Nullable androidx.databinding.ObservableInt FlipperChild) {
        // Registration comes first, so the old observable stops reporting to slot 0 and the new
        // one starts; null just drops the listener.
        updateRegistration(0, FlipperChild);
        this.mFlipperChild = FlipperChild;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flipperChild);
        super.requestRebind();
    }

    public void setDragHandleVisibility(@Nullable androidx.databinding.ObservableInt DragHandleVisibility) {
        updateRegistration(1, DragHandleVisibility);
        this.mDragHandleVisibility = DragHandleVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dragHandleVisibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 is the flipper child and 1 is
                // the drag handle visibility.
                return onChangeFlipperChild((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDragHandleVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlipperChild(androidx.databinding.ObservableInt FlipperChild, int fieldId) {
        // ObservableInt reports set() as a whole-object change, so only BR._all matters. Returning
        // true makes the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDragHandleVisibility(androidx.databinding.ObservableInt DragHandleVisibility, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so an observable change arriving during
            // this pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Channel channel = mChannel;
        boolean checked = mChecked;
        androidx.databinding.ObservableInt flipperChild = mFlipperChild;
        int flipperChildGetValue = 0;
        androidx.databinding.ObservableInt dragHandleVisibility = mDragHandleVisibility;
        int dragHandleVisibilityGetValue = 0;

        // A null observable leaves 0, so setVisibleChild receives 0 and the drag handle gets 0,
        // which is View.VISIBLE.
        if (flipperChild != null) {
            // read flipperChild.get()
            flipperChildGetValue = flipperChild.get();
        }

        if (dragHandleVisibility != null) {
            // read dragHandleVisibility.get()
            dragHandleVisibilityGetValue = dragHandleVisibility.get();
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, channel != null ? channel.getName() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelected, checked);
        }
        // Example: flipperChild.set(1) sets bit 0x1 through onChangeFlipperChild. 0x1 meets only
        // mask 0x11, so setVisibleChild(flipper, 1) runs and the other three views are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibleChild(this.flipper, flipperChildGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.dragHandle.setVisibility(dragHandleVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flipperChild
        flag 1 (0x2L): dragHandleVisibility
        flag 2 (0x4L): channel
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
