/*
 * Binds the channel pager layout: two labels show the previous and next channel names, and each
 * label's visibility is set true only while the UI is visible and its channel is set. A setter
 * stores its LiveData in an observer slot, raises a dirty bit and schedules a rebind; later value
 * changes come back through onFieldChange and raise the same bit. executeBindings takes and clears
 * the bits and updates only the view properties whose inputs changed. Bits: 0x1 uiVisible, 0x2
 * prevChannel, 0x4 nextChannel, 0x8 full rebind.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentLiveTvChannelSelectionBindingImpl extends FragmentLiveTvChannelSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager has no binding expression, so mapBindings finds it by id and puts it at slot
        // 3; slots 0 to 2 hold the root and the two labels, found by binding tags.
        sViewsWithIds.put(de.cyreno.android.common.R.id.channelPager, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLiveTvChannelSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLiveTvChannelSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observer slots: 0 for uiVisible, 1 for prevChannel, 2 for nextChannel.
        super(bindingComponent, root, 3
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
                // Replacing all bits with 0x8 is enough for a full pass, since every mask in
                // executeBindings includes 0x8 and so all four view properties are written.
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
        if (BR.uiVisible == variableId) {
            setUiVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.prevChannel == variableId) {
            setPrevChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) variable);
        }
        else if (BR.nextChannel == variableId) {
            setNextChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> UiVisible) {
        // Moves slot 0 to the new LiveData: the old one is no longer observed, the new one is
        // observed once the binding has a lifecycle owner, and null just drops observation.
        updateLiveDataRegistration(0, UiVisible);
        this.mUiVisible = UiVisible;
        synchronized(this) {
            // The lock is the same monitor executeBindings holds while it reads and clears the
            // bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiVisible);
        super.requestRebind();
    }

    public void setPrevChannel(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> PrevChannel) {
        updateLiveDataRegistration(1, PrevChannel);
        this.mPrevChannel = PrevChannel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.prevChannel);
        super.requestRebind();
    }

    public void setNextChannel(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> NextChannel) {
        updateLiveDataRegistration(2, NextChannel);
        this.mNextChannel = NextChannel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nextChannel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeUiVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePrevChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) object, fieldId);
            case 2 :
                return onChangeNextChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiVisible(androidx.lifecycle.LiveData<java.lang.Boolean> UiVisible, int fieldId) {
        // Only a whole-value change (BR._all) raises the bit; returning true makes the base class
        // schedule a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrevChannel(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> PrevChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextChannel(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> NextChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a bit raised by a concurrent setter
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> uiVisible = mUiVisible;
        java.lang.Boolean uiVisibleGetValue = null;
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> prevChannel = mPrevChannel;
        de.cyreno.android.api.models.Channel prevChannelGetValue = null;
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> nextChannel = mNextChannel;
        de.cyreno.android.api.models.Channel nextChannelGetValue = null;

        // All three values are read whatever the bits, since each visibility needs uiVisible and a
        // channel; a null LiveData or an unset value leaves the local null.
        if (uiVisible != null) {
            // read uiVisible.getValue()
            uiVisibleGetValue = uiVisible.getValue();
        }

        if (prevChannel != null) {
            // read prevChannel.getValue()
            prevChannelGetValue = prevChannel.getValue();
        }

        if (nextChannel != null) {
            // read nextChannel.getValue()
            nextChannelGetValue = nextChannel.getValue();
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView1, prevChannelGetValue != null ? prevChannelGetValue.getName() : null);
        }
        // The name text above uses 0xa (0x8|0x2); this visibility uses 0xb, adding uiVisible's
        // 0x1. Example: after only setUiVisible, dirty is 0x1, which matches 0xb and 0xd but not
        // 0xa or 0xc, so both visibilities update and neither name is rewritten. safeUnbox turns a
        // null Boolean into false, so the label is passed true only when uiVisible is true and the
        // previous channel is set.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(uiVisibleGetValue) && prevChannelGetValue != null);
        }
        // Same scheme for the next label: its name uses 0xc (0x8|0x4) and its visibility uses 0xd,
        // which adds 0x1.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, nextChannelGetValue != null ? nextChannelGetValue.getName() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(uiVisibleGetValue) && nextChannelGetValue != null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiVisible
        flag 1 (0x2L): prevChannel
        flag 2 (0x4L): nextChannel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
