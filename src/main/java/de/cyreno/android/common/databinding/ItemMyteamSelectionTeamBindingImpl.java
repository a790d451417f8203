/*
 * Binds one team row: the team's small phone image goes into the ShadowImageView leagueEmblem, its
 * name goes into the text view, and a tap on the row hands the current team to a Consumer. Setters
 * store a value, set a dirty bit and request a rebind; executeBindings reads and clears the bits
 * under the lock and refreshes only the views whose inputs changed. The click listener is one
 * fixed callback object that looks up the consumer and the team at click time.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class ItemMyteamSelectionTeamBindingImpl extends ItemMyteamSelectionTeamBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds the row, emblem and name views through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView nameView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMyteamSelectionTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyteamSelectionTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.cyreno.android.common.ui.views.ShadowImageView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.clTeamRow.setTag(null);
        this.leagueEmblem.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        // Sets bit 2 only: 0x4 attaches the click callback, and 0x4 & 0x6 = 4 also loads the image
        // and the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false; a value of the wrong type throws ClassCastException on the
        // cast.
        if (BR.onTeamClicked == variableId) {
            setOnTeamClicked((java.util.function.Consumer<de.cyreno.android.api.models.SoccerCompetitionTeam>) variable);
        }
        else if (BR.team == variableId) {
            setTeam((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnTeamClicked(@Nullable java.util.function.Consumer<de.cyreno.android.api.models.SoccerCompetitionTeam> OnTeamClicked) {
        this.mOnTeamClicked = OnTeamClicked;
        synchronized(this) {
            // Bit 0 changes no view, because 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0; the new consumer is
            // read when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onTeamClicked);
        super.requestRebind();
    }
    @Override
    public void setTeam(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam Team) {
        this.mTeam = Team;
        synchronized(this) {
            // Bit 1 reloads the image and the name (0x2 & 0x6 = 2) without attaching the click
            // callback again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.team);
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
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetitionTeam team = mTeam;
        java.lang.String teamImageOrGraphics = null;
        java.lang.String teamName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null team leaves the image string and the name null, and those nulls go to
                // CustomBindingAdapter.
                if (team != null) {
                    // read team.imageSmallPhone
                    teamImageOrGraphics = team.getImageSmallPhone();
                    // read team.name
                    teamName = team.getName();
                }
        }
        // mCallback1 is fixed, so attaching it is needed only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clTeamRow.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.leagueEmblem, teamImageOrGraphics);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameView, teamName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onTeamClicked
        java.util.function.Consumer<de.cyreno.android.api.models.SoccerCompetitionTeam> onTeamClicked = mOnTeamClicked;
        // model
        de.cyreno.android.api.models.SoccerCompetitionTeam model = mTeam;
        // onTeamClicked != null
        boolean onTeamClickedJavaUtilFunctionConsumerNull = false;
        // The consumer and the team are read into locals, so the null check and the call see the
        // same consumer even if a setter runs concurrently. sourceId is unused, since this class
        // creates only callback 1.
        onTeamClickedJavaUtilFunctionConsumerNull = (onTeamClicked) != (null);
        // onTeamClicked.accept(model)




        if (onTeamClickedJavaUtilFunctionConsumerNull) {
            // The team may be null and is passed on as is.
            onTeamClicked.accept(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onTeamClicked
        flag 1 (0x2L): team
        flag 2 (0x4L): null
        flag mapping end*/
}
