/*
 * Binds one row of a soccer league table: the team's position, crest image, name, games played,
 * goal difference and points, plus an indicator arrow whose visibility, image and tint follow five
 * boolean flags. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits, and it recomputes and
 * pushes only the values whose inputs changed. Within a pass, higher bits are ORed into the local
 * copy to record which side of each conditional applies, so later steps know whether a relegation,
 * top or bottom resource must be loaded.
 */
package de.cyreno.android.common.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class SoccerCompetitionTableItemBindingImpl extends SoccerCompetitionTableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no extra views
        // looked up by id; mapBindings finds all eight bound views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final de.cyreno.android.common.ui.views.ShadowImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Pending-change bits, read and written only under the lock on this: 0x1 isBottomTeam, 0x2
     * isTopRelegationTeam, 0x4 isBottomRelegationTeam, 0x8 showIndicators, 0x10 team, 0x20
     * isTopTeam and 0x40 full invalidation. The starting -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public SoccerCompetitionTableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one per bound view; slot N becomes mboundViewN below, with slot 0 the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SoccerCompetitionTableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no variable is observed for its own changes, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been looked up, and the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.cyreno.android.common.ui.views.ShadowImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass fill every view even before any variable
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask executeBindings tests (0x67, 0x48, 0x50, 0x61),
                // so the next pass rewrites all views. Assigning rather than ORing drops any
                // single pending bit, which the full refresh covers anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set by a setter while the last pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its typed setter and returns false for ids this layout does
        // not declare. Boolean variables are unboxed, so passing null for one throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        if (BR.isBottomTeam == variableId) {
            setIsBottomTeam((boolean) variable);
        }
        else if (BR.isTopRelegationTeam == variableId) {
            setIsTopRelegationTeam((boolean) variable);
        }
        else if (BR.isBottomRelegationTeam == variableId) {
            setIsBottomRelegationTeam((boolean) variable);
        }
        else if (BR.showIndicators == variableId) {
            setShowIndicators((boolean) variable);
        }
        else if (BR.team == variableId) {
            setTeam((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (BR.isTopTeam == variableId) {
            setIsTopTeam((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBottomTeam(boolean IsBottomTeam) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // property listeners, then schedule a rebind; the views themselves change only in the
        // later executeBindings pass.
        this.mIsBottomTeam = IsBottomTeam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBottomTeam);
        super.requestRebind();
    }
    public void setIsTopRelegationTeam(boolean IsTopRelegationTeam) {
        this.mIsTopRelegationTeam = IsTopRelegationTeam;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTopRelegationTeam);
        super.requestRebind();
    }
    public void setIsBottomRelegationTeam(boolean IsBottomRelegationTeam) {
        this.mIsBottomRelegationTeam = IsBottomRelegationTeam;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBottomRelegationTeam);
        super.requestRebind();
    }
    public void setShowIndicators(boolean ShowIndicators) {
        this.mShowIndicators = ShowIndicators;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showIndicators);
        super.requestRebind();
    }
    public void setTeam(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.team);
        super.requestRebind();
    }
    public void setIsTopTeam(boolean IsTopTeam) {
        this.mIsTopTeam = IsTopTeam;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isTopTeam);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields there is never anything to rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter running during this pass
            // leaves its bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBottomTeam = mIsBottomTeam;
        boolean isTopRelegationTeam = mIsTopRelegationTeam;
        boolean isBottomRelegationTeam = mIsBottomRelegationTeam;
        java.lang.String stringTeamGamesPlayed = null;
        boolean showIndicators = mShowIndicators;
        de.cyreno.android.api.models.SoccerCompetitionTeam team = mTeam;
        boolean isTopTeam = mIsTopTeam;
        boolean isRelegationTeam = false;

        // Mask 0x67 covers every input of the indicator tint: the bottom, top, top-relegation and
        // bottom-relegation flags plus invalidation. The 0x40000 and 0x20000 bits only record, for
        // this pass, which way isTopRelegationTeam went.
        if ((dirtyFlags & 0x67L) != 0) {


                if ((dirtyFlags & 0x67L) != 0) {
                    if(isTopRelegationTeam) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        int isBottomTeamViewExpanderStatusSoccerTableRowExpanderVISIBLEGONE = 0;

        // Mask 0x48 is showIndicators or invalidation; GONE rather than INVISIBLE makes the arrow
        // take no space when indicators are off.
        if ((dirtyFlags & 0x48L) != 0) {

                if ((dirtyFlags & 0x48L) != 0) {
                    if(showIndicators) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read showIndicators ? View.VISIBLE : View.GONE
                isBottomTeamViewExpanderStatusSoccerTableRowExpanderVISIBLEGONE = ((showIndicators) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.String stringTeamPosition = null;
        int stringGetPoints = 0;
        int stringGetGamesPlayed = 0;
        int stringTeamNameJavaLangStringValueOfIntGetGoalsShotTeamGetGoalsGot = 0;
        java.lang.String teamImage = null;
        java.lang.String teamName = null;
        int teamGetGoalsGot = 0;
        int teamPosition = 0;
        java.lang.String stringTeamGoalDifference = null;
        int teamGetGoalsShot = 0;
        java.lang.String stringTeamPoints = null;

        // Mask 0x50 is team or invalidation. Goal difference is goalsShot minus goalsGot, so 12
        // shot and 15 got shows "-3".
        if ((dirtyFlags & 0x50L) != 0) {

                    // Without a team all numbers keep their 0 defaults and the name and image stay
                    // null, so the four number texts still receive "0".
                    if (team != null) {
                        // read team.goalsGot
                        teamGetGoalsGot = team.getGoalsGot();
                        // read team.imageSmallPhone
                        teamImage = team.getImageSmallPhone();
                        // read team.position
                        teamPosition = team.getPosition();
                        // read team.name
                        teamName = team.getName();
                        // read team.goalsShot
                        teamGetGoalsShot = team.getGoalsShot();
                        // read team.points
                        stringGetPoints = team.getPoints();
                        // read team.gamesPlayed
                        stringGetGamesPlayed = team.getGamesPlayed();
                    }


                    // read String.valueOf(team.position)
                    stringTeamPosition = java.lang.String.valueOf(teamPosition);
                    // read String.valueOf(team.points)
                    stringTeamPoints = java.lang.String.valueOf(stringGetPoints);
                    // read String.valueOf(team.gamesPlayed)
                    stringTeamGamesPlayed = java.lang.String.valueOf(stringGetGamesPlayed);


                    // read (team.goalsShot - team.goalsGot)
                    stringTeamNameJavaLangStringValueOfIntGetGoalsShotTeamGetGoalsGot = (teamGetGoalsShot - teamGetGoalsGot);
                    // read String.valueOf((team.goalsShot - team.goalsGot))
                    stringTeamGoalDifference = java.lang.String.valueOf(stringTeamNameJavaLangStringValueOfIntGetGoalsShotTeamGetGoalsGot);
        }

        if ((dirtyFlags & 0x61L) != 0) {

                    if ((dirtyFlags & 0x8000L) != 0) {
                        if(isTopTeam) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // Arrow choice, mask 0x61 (isBottomTeam, isTopTeam, invalidation): 0x1000
                    // marks the up arrow for a top team, and 0x800 marks the fallback to the
                    // bottom-team check.
                    if ((dirtyFlags & 0x61L) != 0) {
                        if(isTopTeam) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
        }

        // Folds both relegation flags into one that is true if either is set; e.g. top-relegation
        // true and bottom-relegation false gives true. The local isBottomRelegationTeam is
        // overwritten here, so afterwards it no longer holds the field value.
        if ((dirtyFlags & 0x67L) != 0) {

                // read isTopRelegationTeam ? true : isBottomRelegationTeam
                isBottomRelegationTeam = (isTopRelegationTeam) ? (true) : (isBottomRelegationTeam);
                if ((dirtyFlags & 0x67L) != 0) {
                    if(isBottomRelegationTeam) {
                            // 0x10000 marks a relegation row and 0x8000 the rest; the steps below
                            // test 0x8000 before loading the top or bottom color.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                isRelegationTeam = isBottomRelegationTeam;
        }

        // the top/bottom team tint is only needed when the team is no relegation team
        if ((dirtyFlags & 0x8000L) != 0) {

                    // For non-relegation rows, 0x400 means the top color is used and 0x200 means
                    // the bottom color must be checked.
                    if ((dirtyFlags & 0x8000L) != 0) {
                        if(isTopTeam) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if(isTopTeam) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
        }
        ColorStateList bottomTeamTint = null;
        Drawable bottomTeamArrow = null;

        // 0xa00 is 0x800 plus 0x200, so this runs whenever isTopTeam is false for either the arrow
        // or the tint, since both then fall back to the bottom-team resources.
        if ((dirtyFlags & 0xa00L) != 0) {

                if ((dirtyFlags & 0x200L) != 0) {
                    if(isBottomTeam) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if(isBottomTeam) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read isBottomTeam ? @color/soccerBottomTeamIndicator : null
                if ((dirtyFlags & 0x200L) != 0 && isBottomTeam) {
                    // Loaded only for a non-relegation, non-top row that is a bottom team; in
                    // every other case it stays null, so a row with none of the flags ends up with
                    // no tint.
                    bottomTeamTint = AppCompatResources.getColorStateList(mboundView1.getContext(), R.color.soccerBottomTeamIndicator);
                }
                // read isBottomTeam ? @drawable/ic_keyboard_arrow_down_black_18dp : null
                if ((dirtyFlags & 0x800L) != 0 && isBottomTeam) {
                    // The down arrow is loaded only when isTopTeam is false and isBottomTeam is
                    // true; the relegation flags do not affect the arrow.
                    bottomTeamArrow = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_keyboard_arrow_down_black_18dp);
                }
        }
        ColorStateList teamTint = null;

        // The top color wins over the bottom color, so a row flagged both top and bottom is tinted
        // as a top team.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read isTopTeam ? @color/soccerTopTeamIndicator : (isBottomTeam ? @color/soccerBottomTeamIndicator : null)
                teamTint = (isTopTeam) ? (AppCompatResources.getColorStateList(mboundView1.getContext(), R.color.soccerTopTeamIndicator)) : (bottomTeamTint);
        }
        Drawable teamArrow = null;

        // Arrow image: up for a top team, otherwise down for a bottom team, otherwise null, which
        // leaves the image view empty.
        if ((dirtyFlags & 0x61L) != 0) {

                // read isTopTeam ? @drawable/ic_keyboard_arrow_up_black_18dp : (isBottomTeam ? @drawable/ic_keyboard_arrow_down_black_18dp : null)
                teamArrow = (isTopTeam) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_keyboard_arrow_up_black_18dp)) : (bottomTeamArrow);
        }
        ColorStateList indicatorTint = null;

        // The relegation color overrides the top/bottom color; e.g. isTopTeam true with
        // isBottomRelegationTeam true shows the up arrow in the relegation color, because the
        // arrow image ignores relegation.
        if ((dirtyFlags & 0x67L) != 0) {

                // read isRelegationTeam ? @color/soccerRelegationTeamIndicator : teamTint
                indicatorTint = (isRelegationTeam) ? (AppCompatResources.getColorStateList(mboundView1.getContext(), R.color.soccerRelegationTeamIndicator)) : (teamTint);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setVisibility(isBottomTeamViewExpanderStatusSoccerTableRowExpanderVISIBLEGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setImageDrawable(teamArrow);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            // A null tint list clears any tint left from an earlier pass.
            this.mboundView1.setSupportImageTintList(indicatorTint);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // All six team views are refreshed together whenever the team or invalidation bit is
            // set, even if only one value changed.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, stringTeamPosition);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView3, teamImage);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView4, teamName);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView5, stringTeamGamesPlayed);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView6, stringTeamGoalDifference);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView7, stringTeamPoints);

            // The crest's content description is the team name, which is null without a team; the
            // call is guarded by API level 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(teamName);
            }
        }
    }
}
