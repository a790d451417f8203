/*
 * Binds one game-team container into a lineup view nested in a linear layout. setGameData stores
 * the value, sets bit 0x1 and requests a rebind. executeBindings copies and clears the flags under
 * the lock. It then passes the container to the lineup view when the container changed or a full
 * refresh is pending.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.BR;

public class SoccerLineupCardBindingImpl extends SoccerLineupCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.cyreno.android.common.soccer.views.SoccerGameLineupView mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SoccerLineupCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are collected: index 0 is the root layout and index 1 is the lineup
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SoccerLineupCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyreno.android.common.soccer.views.SoccerGameLineupView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it falls inside the 0x3 mask used when binding.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id other than gameData. An object of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gameData == variableId) {
            setGameData((GameTeamsContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameData(@Nullable GameTeamsContainer GameData) {
        this.mGameData = GameData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setGameData call made during
            // this pass marks the next one.
            mDirtyFlags = 0;
        }
        de.cyreno.android.common.soccer.data.team.GameTeamsContainer gameData = mGameData;
        // Mask 0x3 covers a new container or a full refresh. A null container is passed through
        // unchanged, so the view decides how to handle it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setGameData(gameData);
        }
    }

    /* flag mapping
        flag 0 (0x1L): gameData
        flag 1 (0x2L): null
    flag mapping end*/
}
