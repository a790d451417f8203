/*
 * Binds the check-in card layout. Setters store a variable, set its bit in mDirtyFlags and request
 * a rebind. When executeBindings later runs, it takes and clears the flags, then updates only the
 * views and included bindings whose bits are set. The layout holds a view switcher with two
 * included scene bindings, voting and result, and most variables are forwarded to them. Four
 * variables are observables registered in slots 0 to 3. When one of them changes, onFieldChange
 * marks it dirty again. All flag access is synchronized on the instance, so setters and change
 * callbacks can run off the binding thread.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class SoccerCheckinCardBindingImpl extends SoccerCheckinCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The switcher at binding index 2 includes the voting layout, stored at index 4, and the
        // result layout, stored at index 5. The 8 is the total number of binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"soccer_checkin_scene_voting", "soccer_checkin_scene_result"},
            new int[] {4, 5},
            new int[] {R.layout.soccer_checkin_scene_voting,
                R.layout.soccer_checkin_scene_result});
        // Views that have ids but carry no bound expressions. They still get slots, 6 and 7, so
        // that they can be passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.card, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ViewSwitcher mboundView2;
    @Nullable
    private final de.cyreno.android.common.databinding.SoccerCheckinSceneVotingBinding mboundView21;
    @Nullable
    private final de.cyreno.android.common.databinding.SoccerCheckinSceneResultBinding mboundView22;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private de.cyreno.android.common.databinding.SoccerCheckinCardBindingImpl.OnClickListenerImpl mOnShareClickListenerOnClickAndroidViewViewOnClickListener;

    public SoccerCheckinCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an 8-slot array. The private
        // constructor then casts each slot to its known view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SoccerCheckinCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are mapped as follows: 0 is the root, 1 is the share button, 2 is the
        // switcher, 3 is the title text, 4 and 5 are the included scenes, 6 is titleView and 7 is
        // the card.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to find the view, so the binding tag is not left on it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ViewSwitcher) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyreno.android.common.databinding.SoccerCheckinSceneVotingBinding) bindings[4];
        // Registers the included scene as a child binding, so that its lifecycle and pending state
        // follow this one.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (de.cyreno.android.common.databinding.SoccerCheckinSceneResultBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to push every variable, including the ones that
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the full-refresh bit, and every mask in executeBindings includes
                // it. Assigning the value instead of OR-ing is enough, because it already stands
                // for all the other bits.
                mDirtyFlags = 0x200L;
        }
        // The included scenes are invalidated as well. Otherwise they would keep their own cleared
        // flags and skip their views.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included scene also counts. Their views only refresh when this
        // binding executes.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.teamB == variableId) {
            setTeamB((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (BR.resultsVisible == variableId) {
            setResultsVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.teamA == variableId) {
            setTeamA((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (BR.shareVisible == variableId) {
            setShareVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.selectedTeamId == variableId) {
            setSelectedTeamId((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.title == variableId) {
            setTitle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.onShareClickListener == variableId) {
            setOnShareClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onCheckinListener == variableId) {
            setOnCheckinListener((android.widget.RadioGroup.OnCheckedChangeListener) variable);
        }
        else if (BR.game == variableId) {
            setGame((de.cyreno.android.api.models.SoccerGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamB(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamB) {
        // Plain variables set a single bit. For example, teamB sets 0x10, which the 0x210 mask in
        // executeBindings matches, so both scenes receive the new team.
        this.mTeamB = TeamB;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.teamB);
        super.requestRebind();
    }
    @Override
    public void setResultsVisible(@Nullable androidx.databinding.ObservableBoolean ResultsVisible) {
        // Slot 0 matches case 0 in onFieldChange. The call also stops listening to any previously
        // registered observable in this slot, so older flags no longer trigger rebinds.
        updateRegistration(0, ResultsVisible);
        this.mResultsVisible = ResultsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultsVisible);
        super.requestRebind();
    }
    @Override
    public void setTeamA(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamA) {
        this.mTeamA = TeamA;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.teamA);
        super.requestRebind();
    }
    @Override
    public void setShareVisible(@Nullable androidx.databinding.ObservableBoolean ShareVisible) {
        // Slot 1 of the four observable slots.
        updateRegistration(1, ShareVisible);
        this.mShareVisible = ShareVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareVisible);
        super.requestRebind();
    }
    @Override
    public void setSelectedTeamId(@Nullable androidx.databinding.ObservableInt SelectedTeamId) {
        // Slot 2 of the four observable slots.
        updateRegistration(2, SelectedTeamId);
        this.mSelectedTeamId = SelectedTeamId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedTeamId);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable androidx.databinding.ObservableField<java.lang.String> Title) {
        // Slot 3 of the four observable slots.
        updateRegistration(3, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnShareClickListener(@Nullable android.view.View.OnClickListener OnShareClickListener) {
        this.mOnShareClickListener = OnShareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onShareClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnCheckinListener(@Nullable android.widget.RadioGroup.OnCheckedChangeListener OnCheckinListener) {
        this.mOnCheckinListener = OnCheckinListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onCheckinListener);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable de.cyreno.android.api.models.SoccerGame Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both scenes get the same owner, so that the card and its scenes share one lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShareVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelectedTeamId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultsVisible(androidx.databinding.ObservableBoolean ResultsVisible, int fieldId) {
        // ObservableBoolean, ObservableInt and ObservableField report value changes with BR._all,
        // so only that id marks the variable dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVisible(androidx.databinding.ObservableBoolean ShareVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedTeamId(androidx.databinding.ObservableInt SelectedTeamId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetitionTeam teamB = mTeamB;
        androidx.databinding.ObservableBoolean resultsVisible = mResultsVisible;
        de.cyreno.android.api.models.SoccerCompetitionTeam teamA = mTeamA;
        androidx.databinding.ObservableBoolean shareVisible = mShareVisible;
        int resultsVisibleGetModelResultsDisplayViewSwitcherIndex = 0;
        int shareVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableInt selectedTeamId = mSelectedTeamId;
        int selectedTeamIdGet = 0;
        androidx.databinding.ObservableField<java.lang.String> title = mTitle;
        java.lang.String titleGet = null;
        android.view.View.OnClickListener onShareClickListener = mOnShareClickListener;
        android.widget.RadioGroup.OnCheckedChangeListener onCheckinListener = mOnCheckinListener;
        de.cyreno.android.api.models.SoccerGame game = mGame;
        de.cyreno.android.common.databinding.SoccerCheckinCardBindingImpl.OnClickListenerImpl javaLangObjectNullOnShareClickListener = null;
        boolean shareVisibleGet = false;

        // The click wrapper is only prepared when the share listener changed (0x40) or on a full
        // refresh (0x200). A null listener leaves the local value null, so the button's listener
        // is cleared.
        if ((dirtyFlags & 0x240L) != 0) {
            if (onShareClickListener != null) {
                    if (this.mOnShareClickListenerOnClickAndroidViewViewOnClickListener == null) {
                        this.mOnShareClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    this.mOnShareClickListenerOnClickAndroidViewViewOnClickListener.setValue(onShareClickListener);
                    javaLangObjectNullOnShareClickListener = this.mOnShareClickListenerOnClickAndroidViewViewOnClickListener;
            }
        }


        if ((dirtyFlags & 0x201L) != 0) {
            // A null resultsVisible keeps index 0. For example, after a full refresh with no flag
            // set, index 0 is passed to setVisibleChild.
            if (resultsVisible != null) {
                // read resultsVisible.get()
                resultsVisibleGetModelResultsDisplayViewSwitcherIndex = ((resultsVisible.get()) ? (1) : (0));
            }
            if((dirtyFlags & 0x201L) != 0) {
                if(resultsVisibleGetModelResultsDisplayViewSwitcherIndex != 0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibleChild(this.mboundView2, resultsVisibleGetModelResultsDisplayViewSwitcherIndex);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // A new game (0x100) is pushed into both scenes. Their own flags are flushed at the
            // end of this method.
            this.mboundView21.setGame(game);
            this.mboundView22.setGame(game);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView21.setOnCheckinListener(onCheckinListener);
        }
        // The observable holder itself is forwarded, so the voting scene can track later changes
        // to it.
        if ((dirtyFlags & 0x204L) != 0) {
            if (selectedTeamId != null) {
                // read selectedTeamId.get()
                selectedTeamIdGet = selectedTeamId.get();
            }


            this.mboundView21.setSelectedTeamId(selectedTeamId);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView21.setTeamA(teamA);
            this.mboundView22.setTeamA(teamA);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.mboundView21.setTeamB(teamB);
            this.mboundView22.setTeamB(teamB);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // A null title object gives null text. A title object whose value is unset also reads
            // as null.
            if (title != null) {
                // read title.get()
                titleGet = title.get();
            }


            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, titleGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.shareButton.setOnClickListener(javaLangObjectNullOnShareClickListener);
        }
        // A null shareVisible counts as false, so the button becomes GONE, not INVISIBLE. For
        // example, with the flag set to true, bits 0x2 match the 0x202 mask and the button becomes
        // VISIBLE.
        if ((dirtyFlags & 0x202L) != 0) {
            if (shareVisible != null) {
                // read shareVisible.get()
                shareVisibleGet = shareVisible.get();
            }
            if(shareVisibleGet) {
                    shareVisibleViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
            else {
                    shareVisibleViewGONEViewVISIBLE = android.view.View.GONE;
            }
            this.shareButton.setVisibility(shareVisibleViewGONEViewVISIBLE);
        }
        // Runs the scenes' pending bindings right away, in the same pass, so that the card and its
        // scenes update together.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target, so that a caller can hand the result straight to
         * setOnClickListener and clear it.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes setValue received a non-null target, which executeBindings makes sure of
            // before attaching the wrapper.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
