/*
 * Shows a SoccerCompetition in a header row: setCompetition stores the object, sets dirty bit 0x1
 * and requests a rebind, and executeBindings then loads the gray medium emblem, sets its content
 * description and writes the competition name. The competition is a plain object with no observer,
 * so changes inside it appear only after setCompetition is called again or the binding is
 * invalidated.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class CompetitionHeaderIconBindingImpl extends CompetitionHeaderIconBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView nameView;

    public CompetitionHeaderIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the row at 0, the emblem at 1 and the name TextView at 2. With no id
        // table, every view is found through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CompetitionHeaderIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.clCompetitionRow.setTag(null);
        this.leagueEmblem.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and the 0x3 mask in executeBindings picks it
                // up together with the competition bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.competition so the caller knows the variable is
        // unknown here.
        if (BR.competition == variableId) {
            setCompetition((de.cyreno.android.api.models.SoccerCompetition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompetition(@Nullable de.cyreno.android.api.models.SoccerCompetition Competition) {
        this.mCompetition = Competition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        java.lang.String competitionGetImageMediumPhoneGray = null;
        java.lang.String competitionGetCompetitionName = null;
        java.lang.String competitionGetCompetitionNameLeagueEmblemAndroidViewViewGetResourcesGetStringCdIconOfCompetitionGetCompetitionName = null;

        // Either a changed competition or a full invalidation refreshes all three outputs
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null competition leaves the name and image URL null. The description string is
                // then built with a null argument and the name view receives null.
                if (competition != null) {
                    // read competition.getCompetitionName()
                    competitionGetCompetitionName = competition.getCompetitionName();
                    // read competition.getImageMediumPhoneGray()
                    competitionGetImageMediumPhoneGray = competition.getImageMediumPhoneGray();
                }
                // read @{@string/cd_icon_of(competition.getCompetitionName())}
                competitionGetCompetitionNameLeagueEmblemAndroidViewViewGetResourcesGetStringCdIconOfCompetitionGetCompetitionName = leagueEmblem.getResources().getString(R.string.cd_icon_of, competitionGetCompetitionName);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.leagueEmblem, competitionGetImageMediumPhoneGray);
            // Sets the content description only when ViewDataBinding.getBuildSdkInt() is at least
            // 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.leagueEmblem.setContentDescription(competitionGetCompetitionNameLeagueEmblemAndroidViewViewGetResourcesGetStringCdIconOfCompetitionGetCompetitionName);
            }
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameView, competitionGetCompetitionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): competition
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
