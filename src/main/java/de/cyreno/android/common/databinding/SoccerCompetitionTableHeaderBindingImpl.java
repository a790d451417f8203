/*
 * Shows or hides the spacer of a table header row from the showIndicators flag. setShowIndicators
 * stores the flag, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings copies and clears the bits, then makes the spacer VISIBLE when the flag is true
 * and GONE otherwise.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.legacy.widget.Space;

import de.cyreno.android.common.BR;

/**
 * Implements {@link SoccerCompetitionTableHeaderBinding}.
 */
public class SoccerCompetitionTableHeaderBindingImpl extends SoccerCompetitionTableHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final Space spacer;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2, so the first
     * pass always applies the spacer visibility.
     */
    private long mDirtyFlags = -1;

    public SoccerCompetitionTableHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SoccerCompetitionTableHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.showIndicators == variableId) {
            // The value must be a Boolean: unboxing null throws NullPointerException, and any
            // other type throws ClassCastException.
            setShowIndicators((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setShowIndicators(boolean ShowIndicators) {
        this.mShowIndicators = ShowIndicators;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showIndicators);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int spacerVisibility = 0;

        boolean showIndicators = mShowIndicators;

        // Mask 0x3 covers both a flag change and a full refresh. Example: showIndicators false
        // with 0x2 pending gives GONE, so the spacer takes no room.
        if ((dirtyFlags & 0x3L) != 0) {
            if (showIndicators) {
                // Bits 0x4 and 0x8 only record the branch taken in this local copy and are never
                // read.
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            spacerVisibility = ((showIndicators) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.spacer.setVisibility(spacerVisibility);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

}
