/*
 * Fills a lineup row from two SoccerLineup entries. Player A's name and shirt number go to nameA
 * and numberA, and player B's go to nameB and numberB. The row's root gets a bottom separator
 * background only when isLast is true. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and updates only
 * the view groups whose bit, or the invalidate bit 0x8, is set.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class SoccerGameLineupItemBindingImpl extends SoccerGameLineupItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Maps five views from the root. Index 0 is the row layout; indices 2, 3, 1 and 4 go to the
     * base class as nameA, nameB, numberA and numberB.
     */
    public SoccerGameLineupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order rather than the array order.
     * Reordering them would put names into number views and numbers into name views.
     */
    private SoccerGameLineupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameA.setTag(null);
        this.nameB.setTag(null);
        this.numberA.setTag(null);
        this.numberB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is part of all three masks, 0x9, 0xa and 0xc, so one pass refreshes the background and
     * both players.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * For isLast the Object is cast to boolean, which unboxes it, so a null value throws
     * NullPointerException instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLast == variableId) {
            setIsLast((boolean) variable);
        }
        else if (BR.playerA == variableId) {
            setPlayerA((de.cyreno.android.api.models.SoccerLineup) variable);
        }
        else if (BR.playerB == variableId) {
            setPlayerB((de.cyreno.android.api.models.SoccerLineup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which together with the invalidate bit forms the background mask 0x9.
     */
    @Override
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the player A mask 0xa picks up.
     */
    @Override
    public void setPlayerA(@Nullable de.cyreno.android.api.models.SoccerLineup PlayerA) {
        this.mPlayerA = PlayerA;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerA);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which only the player B mask 0xc picks up.
     */
    @Override
    public void setPlayerB(@Nullable de.cyreno.android.api.models.SoccerLineup PlayerB) {
        this.mPlayerB = PlayerB;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerB);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then reads every needed value before touching
     * any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLast = mIsLast;
        java.lang.String playerAPlayer = null;
        de.cyreno.android.api.models.SoccerLineup playerA = mPlayerA;
        de.cyreno.android.api.models.SoccerLineup playerB = mPlayerB;
        java.lang.String playerBShirtNumber = null;
        java.lang.String playerAShirtNumber = null;
        java.lang.String playerBPlayer = null;
        android.graphics.drawable.Drawable isLastBackground = null;

        // Runs when isLast changed or on invalidation. For a row that is not last, the drawable
        // stays null, so the background setter clears any separator the root had before.
        if ((dirtyFlags & 0x9L) != 0) {

                if (isLast) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            // only the last item gets a bottom separator
            isLastBackground = (isLast) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.item_separator_bottom) : null;
        }
        // Mask 0xa is the player A bit 0x2 plus 0x8. For example, flags of 0x4 from setPlayerB
        // alone give 0x4 & 0xa = 0, so player A's views are left as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null player leaves both strings null, and both are then passed to setText as null.
            if (playerA != null) {
                // read playerA.player
                playerAPlayer = playerA.getPlayer();
                // read playerA.shirtNumber
                playerAShirtNumber = playerA.getShirtNumber();
            }
        }
        // Mask 0xc is the player B bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            if (playerB != null) {
                // read playerB.shirtNumber
                playerBShirtNumber = playerB.getShirtNumber();
                // read playerB.player
                playerBPlayer = playerB.getPlayer();
            }
        }
        // Applies the background computed above, possibly null, to the row's root layout.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, isLastBackground);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameA, playerAPlayer);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.numberA, playerAShirtNumber);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameB, playerBPlayer);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.numberB, playerBShirtNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLast
        flag 1 (0x2L): playerA
        flag 2 (0x4L): playerB
        flag 3 (0x8L): null
        flag 4 (0x10L): isLast false
        flag 5 (0x20L): isLast true
    flag mapping end*/
}
