/*
 * Binds one competition row: the competition's gray medium image goes into leagueEmblem, and its
 * name goes into the text view and the emblem's content description. A tap on the row passes the
 * current competition to a Consumer. Setters store values, set dirty bits and request a rebind;
 * executeBindings reads and clears the bits under the lock and refreshes only the views whose
 * inputs changed. The row's click listener is one fixed callback object, attached on full
 * invalidation, that looks up the consumer and the competition only when clicked.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class ItemMyteamSelectionCompetitionBindingImpl extends ItemMyteamSelectionCompetitionBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all three views (row, emblem and name) through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView nameView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMyteamSelectionCompetitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyteamSelectionCompetitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.clCompetitionRow.setTag(null);
        this.leagueEmblem.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        // Sets only bit 2: mask 0x4 attaches the click callback, and 0x4 & 0x6 = 4 also loads the
        // image and the name.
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
        // Ids other than these two return false; a value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.onCompetitionClicked == variableId) {
            setOnCompetitionClicked((java.util.function.Consumer<de.cyreno.android.api.models.SoccerCompetition>) variable);
        }
        else if (BR.competition == variableId) {
            setCompetition((de.cyreno.android.api.models.SoccerCompetition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCompetitionClicked(@Nullable java.util.function.Consumer<de.cyreno.android.api.models.SoccerCompetition> OnCompetitionClicked) {
        this.mOnCompetitionClicked = OnCompetitionClicked;
        synchronized(this) {
            // Bit 0 alone matches neither 0x4 nor 0x6 in executeBindings, so changing the consumer
            // updates no view; the callback reads the consumer at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCompetitionClicked);
        super.requestRebind();
    }
    @Override
    public void setCompetition(@Nullable de.cyreno.android.api.models.SoccerCompetition Competition) {
        this.mCompetition = Competition;
        synchronized(this) {
            // For bit 1, 0x2 & 0x6 = 2, so the next pass reloads the image and the name, but 0x2 &
            // 0x4 = 0 leaves the click listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.competition);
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
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetition competition = mCompetition;
        java.lang.String competitionImageOrGraphics = null;
        java.lang.String competitionName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null competition leaves the image string and the name null, and those nulls
                // are handed to CustomBindingAdapter below.
                if (competition != null) {
                    // read competition.imageMediumPhoneGray
                    competitionImageOrGraphics = competition.getImageMediumPhoneGray();
                    // read competition.competitionName
                    competitionName = competition.getCompetitionName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so it only needs attaching after invalidateAll.
            this.clCompetitionRow.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if(getBuildSdkInt() >= 4) {

                this.leagueEmblem.setContentDescription(competitionName);
            }
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.leagueEmblem, competitionImageOrGraphics);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameView, competitionName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onCompetitionClicked
        java.util.function.Consumer<de.cyreno.android.api.models.SoccerCompetition> onCompetitionClicked = mOnCompetitionClicked;
        // model
        de.cyreno.android.api.models.SoccerCompetition model = mCompetition;
        // onCompetitionClicked != null
        boolean onCompetitionClickedJavaUtilFunctionConsumerNull = false;
        // The consumer and the competition are copied to locals first, so the null check and the
        // call use the same consumer even if a setter runs on another thread. sourceId is not
        // checked; the only callback this class creates uses id 1.
        onCompetitionClickedJavaUtilFunctionConsumerNull = (onCompetitionClicked) != (null);
        // onCompetitionClicked.accept(model)




        if (onCompetitionClickedJavaUtilFunctionConsumerNull) {
            // The competition may be null here and is passed on unchanged.
            onCompetitionClicked.accept(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCompetitionClicked
        flag 1 (0x2L): competition
        flag 2 (0x4L): null
        flag mapping end*/
}
