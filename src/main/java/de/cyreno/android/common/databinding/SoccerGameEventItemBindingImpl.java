/*
 * Binds one game event row: an action icon, primary and secondary name texts, a time text
 * formatted from the soccer_event_time string, and the layout direction of the root
 * ConstraintLayout. That direction is left to right for team A and right to left otherwise.
 * Setters store a value, set one dirty bit and request a rebind; executeBindings snapshots and
 * clears the bits under the lock and updates only the views whose inputs changed. The invalidation
 * bit is part of every mask, so the pass after construction or invalidateAll refreshes all five
 * targets.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class SoccerGameEventItemBindingImpl extends SoccerGameEventItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending-change bits under the lock on this: 0x1 actionIcon, 0x2 primaryName, 0x4
     * secondaryName, 0x8 time, 0x10 isTeamA and 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SoccerGameEventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the time view, the action image, the primary text and the
        // secondary text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SoccerGameEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: slot 2 is the action image, 3 and 4 are the
        // primary and secondary texts, and 1 is the time view, with 0, the root, kept separately.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.actionImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Forces a full first pass so even the defaults are applied; with isTeamA still false, the
        // row starts right to left.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; null for isTeamA fails on unboxing with NullPointerException.
        boolean variableSet = true;
        if (BR.actionIcon == variableId) {
            setActionIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.primaryName == variableId) {
            setPrimaryName((java.lang.String) variable);
        }
        else if (BR.secondaryName == variableId) {
            setSecondaryName((java.lang.String) variable);
        }
        else if (BR.time == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (BR.isTeamA == variableId) {
            setIsTeamA((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionIcon(@Nullable android.graphics.drawable.Drawable ActionIcon) {
        this.mActionIcon = ActionIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionIcon);
        super.requestRebind();
    }
    public void setPrimaryName(@Nullable java.lang.String PrimaryName) {
        this.mPrimaryName = PrimaryName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryName);
        super.requestRebind();
    }
    public void setSecondaryName(@Nullable java.lang.String SecondaryName) {
        this.mSecondaryName = SecondaryName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryName);
        super.requestRebind();
    }
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public void setIsTeamA(boolean IsTeamA) {
        this.mIsTeamA = IsTeamA;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isTeamA);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        android.graphics.drawable.Drawable actionIcon = mActionIcon;
        java.lang.String primaryName = mPrimaryName;
        java.lang.String secondaryName = mSecondaryName;
        java.lang.String time = mTime;
        boolean isTeamA = mIsTeamA;
        int isTeamAViewLayoutDirectionViewLAYOUTDIRECTIONLTRViewLAYOUTDIRECTIONRTL = 0;
        java.lang.String timeViewAndroidStringSoccerEventTimetime = null;

        // Mask 0x30 is isTeamA or invalidation; the 0x80 and 0x40 bits set below only record,
        // within this pass, which way isTeamA went.
        if ((dirtyFlags & 0x30L) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {
                    if(isTeamA) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (isTeamA) ? (View.LAYOUT_DIRECTION_LTR) : (View.LAYOUT_DIRECTION_RTL)
                isTeamAViewLayoutDirectionViewLAYOUTDIRECTIONLTRViewLAYOUTDIRECTIONRTL = (isTeamA) ? (android.view.View.LAYOUT_DIRECTION_LTR) : (android.view.View.LAYOUT_DIRECTION_RTL);
        }
        // Recomputed on a time change or invalidation; time is the format argument of
        // soccer_event_time, resolved from the time view's resources.
        if ((dirtyFlags & 0x28L) != 0) {

                // read @string/soccer_event_time
                timeViewAndroidStringSoccerEventTimetime = timeView.getResources().getString(R.string.soccer_event_time, time);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Mask 0x21 is actionIcon or invalidation; a null icon is passed on unchanged.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionImage, actionIcon);
        }
        // setLayoutDirection is available from API 17; on older levels the direction is left
        // unchanged, so rows are not mirrored there.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 17

            if (getBuildSdkInt() >= 17) {
                this.mboundView0.setLayoutDirection(isTeamAViewLayoutDirectionViewLAYOUTDIRECTIONLTRViewLAYOUTDIRECTIONRTL);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Each text view is updated only for its own bit or the invalidation bit, so changing
            // one name leaves the other texts untouched.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.primaryText, primaryName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.secondaryText, secondaryName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.timeView, timeViewAndroidStringSoccerEventTimetime);
        }
    }
}
