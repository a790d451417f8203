/*
 * Feeds a collection of games and a click callback into one game list view inside a LinearLayout
 * root. Each setter stores its value and sets its own bit, 0x1 for games and 0x2 for the listener,
 * while invalidateAll sets 0x4. executeBindings takes and clears the mask and calls setData or
 * setOnClickListener on the list view only for values whose bits, or 0x4, are set.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;

public class EpgDetailItemSoccerGamesBindingImpl extends EpgDetailItemSoccerGamesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.cyreno.android.common.soccer.views.SoccerStaticGameListView mboundView1;

    public EpgDetailItemSoccerGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 the root LinearLayout, 1 the list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EpgDetailItemSoccerGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyreno.android.common.soccer.views.SoccerStaticGameListView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is shared by both masks in executeBindings, so it makes the next pass push
                // both games and listener.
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
        // These casts are unchecked for the generic types: a wrong element type is not caught
        // here, only a value that is not a BiConsumer or Collection at all.
        if (BR.onClickListener == variableId) {
            setOnClickListener((java8.util.function.BiConsumer<android.content.Context, de.cyreno.android.common.soccer.data.team.GameTeamsContainer>) variable);
        }
        else if (BR.games == variableId) {
            setGames((java.util.Collection<de.cyreno.android.common.soccer.data.team.GameTeamsContainer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable java8.util.function.BiConsumer<android.content.Context, de.cyreno.android.common.soccer.data.team.GameTeamsContainer> OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setGames(@Nullable java.util.Collection<de.cyreno.android.common.soccer.data.team.GameTeamsContainer> Games) {
        this.mGames = Games;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.games);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step, so a setter racing this pass sets its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java8.util.function.BiConsumer<android.content.Context, de.cyreno.android.common.soccer.data.team.GameTeamsContainer> onClickListener = mOnClickListener;
        java.util.Collection<de.cyreno.android.common.soccer.data.team.GameTeamsContainer> games = mGames;

        // Example: after only setGames the mask is 0x1; 0x1 & 0x5 is nonzero so the data is set,
        // while 0x1 & 0x6 is zero and the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setData(games);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no local observable fields exist to report changes.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): games
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
