/*
 * Binds a team and an observable selected flag to a checkable row. The icon loads the team's
 * medium phone image and gets a content description built from the name, the name view shows the
 * name, and the root layout's checked state mirrors the flag. Setters set dirty bits (0x1
 * selected, 0x2 team, 0x4 full invalidation) and request a rebind. The selected flag is also
 * registered in observable slot 0, so later changes to its value set bit 0x1 through onFieldChange
 * without another setter call. executeBindings clears the bits under the lock and writes only the
 * views tied to set bits.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;
import de.cyreno.android.common.ui.views.CheckableConstraintLayout;
import de.cyreno.android.common.ui.views.ShadowImageView;

public class SoccerTeamPushItemBindingImpl extends SoccerTeamPushItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views; every slot holds a tagged bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CheckableConstraintLayout mRootLayout;

    // State
    private long mDirtyFlags = -1L;
    public SoccerTeamPushItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 icon, 2 name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SoccerTeamPushItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the selected flag.
        super(bindingComponent, root, 1
            , (ShadowImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mRootLayout = (CheckableConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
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
        if (BR.selected == variableId) {
            setSelected((ObservableBoolean) variable);
        }
        else if (BR.team == variableId) {
            setTeam((SoccerCompetitionTeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(@Nullable ObservableBoolean Selected) {
        // Registers the new ObservableBoolean in slot 0, replacing any earlier one, so that its
        // value changes reach onFieldChange.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setTeam(@Nullable SoccerCompetitionTeam Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.team);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selected flag; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean SoccerTeamPushItemSelected, int fieldId) {
        boolean rebindVar = false;
        switch (fieldId) {
            // ObservableBoolean.set reports its change with BR._all, which marks the selected bit
            // and returns true so the base class schedules a rebind; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return rebindVar;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock keeps a flag change that arrives during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String iconIconOfNameJavaLangStringVar = null;
        ObservableBoolean soccerTeamPushItemSelected = mSelected;
        String nameName = null;
        String imageUrlImageMediumPhone = null;
        boolean soccerTeamPushItemSelectedPojoGet = false;
        SoccerCompetitionTeam team = mTeam;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null flag leaves the row unchecked.
                if (soccerTeamPushItemSelected != null) {
                    // read soccerTeamPushItemSelected.get()
                    soccerTeamPushItemSelectedPojoGet = soccerTeamPushItemSelected.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null team leaves the name and image URL null, and the content description is
                // still formatted with the null name.
                if (team != null) {
                    // read team.name
                    nameName = team.getName();
                    // read team.imageMediumPhone
                    imageUrlImageMediumPhone = team.getImageMediumPhone();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // read icon.getResources().getString(@string/cd_icon_of, name)
                    iconIconOfNameJavaLangStringVar = icon.getResources().getString(R.string.cd_icon_of, nameName);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(iconIconOfNameJavaLangStringVar);
            }
            CustomBindingAdapter.loadImage(this.icon, imageUrlImageMediumPhone, 2);
            CustomBindingAdapter.setText(this.name, nameName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only on the selected or invalidation bits, so a team change leaves the checked
            // state alone.
            this.mRootLayout.setChecked(soccerTeamPushItemSelectedPojoGet);
        }
    }
}
