/*
 * Binds a SoccerTeam to a reminder row: the team logo, a title and content description from the
 * team name, and a subtitle built from a string resource with the name inserted. setTeam stores
 * the team, marks bit 0x1 and requests a rebind. executeBindings computes all three strings
 * together because a single mask, 0x3, covers both the team bit and the full-refresh bit 0x2. The
 * image container and the remove button are looked up by id and left unbound.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;

public class ReminderSettingsSoccerTeamItemBindingImpl extends ReminderSettingsSoccerTeamItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold views found by id; slots 0 to 3 come from layout tags, which the
        // constructor then clears.
        sViewsWithIds.put(de.cyreno.android.common.R.id.image, 4);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnRemove, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView icon;
    private long mDirtyFlags = -1L;

    public ReminderSettingsSoccerTeamItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, so the highest slot index is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReminderSettingsSoccerTeamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the row is filled even if setTeam is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the team bit 0x1 it forms the single
                // mask 0x3.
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
        // BR.team is the only id accepted; any other id returns false.
        if (de.cyreno.android.common.BR.team == variableId) {
            setTeam((de.cyreno.android.api.models.SoccerTeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable de.cyreno.android.api.models.SoccerTeam Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.team);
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
        de.cyreno.android.api.models.SoccerTeam team = mTeam;
        java.lang.String teamName = null;
        java.lang.String subtitleResourcesGetStringRStringReminderDescriptionSoccerTeamTeamName = null;
        java.lang.String teamImageLargePhone = null;

        // Either bit rewrites every bound view, since every value here derives from the one team.
        if ((dirtyFlags & 0x3L) != 0) {


                if (team != null) {
                    // read team.imageLargePhone
                    teamImageLargePhone = team.getImageLargePhone();
                    // read team.name
                    teamName = team.getName();
                }
                // read subtitle.resources.getString(R.string.reminder_description_soccer_team, team.name)
                subtitleResourcesGetStringRStringReminderDescriptionSoccerTeamTeamName = subtitle.getResources().getString(R.string.reminder_description_soccer_team, teamName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Content descriptions need API level 4, so the call is guarded by the build SDK
            // level.
            if (getBuildSdkInt() >= 4) {
                icon.setContentDescription(teamName);
            }
            // Uses the team's large phone image, while the game row uses the small one.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.icon, teamImageLargePhone, 2);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.subtitle, subtitleResourcesGetStringRStringReminderDescriptionSoccerTeamTeamName);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.title, teamName);
        }
    }
}
