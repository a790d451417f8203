/*
 * Binds one soccer game row of a reminder settings list: two team logos and names, a date line and
 * an HH:mm start time. Each of the four setters stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes a copy of those bits, clears them and
 * refreshes only the views whose inputs changed. Bit 0x10 marks a full refresh and is part of
 * every mask, so the constructor's invalidateAll call fills every view once. All view writes go
 * through CustomBindingAdapter, and the views listed in sViewsWithIds are only looked up, never
 * written.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReminderSettingsSoccerGameItemBindingImpl extends ReminderSettingsSoccerGameItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array,
        // here 7 and 8; the lower slots hold views that mapBindings finds through their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.vs, 7);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnRemove, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView timeView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
     * constructor's invalidateAll then replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ReminderSettingsSoccerGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: mapBindings walks the inflated view tree once and fills the array that the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReminderSettingsSoccerGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (de.cyreno.android.common.ui.views.ShadowImageView) bindings[3]
            , (de.cyreno.android.common.ui.views.ShadowImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Once the views are found, the lookup tags are no longer needed, so they are reset to
        // null.
        this.iconA.setTag(null);
        this.iconB.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.dateView = (android.widget.TextView) bindings[1];
        this.dateView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        this.nameA.setTag(null);
        this.nameB.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full bind; the views stay unfilled until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it replaces the flags instead of ORing into them,
                // but every mask in executeBindings includes it, so all views are refreshed.
                mDirtyFlags = 0x10L;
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
        if (de.cyreno.android.common.BR.teamA == variableId) {
            setTeamA((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (de.cyreno.android.common.BR.teamB == variableId) {
            setTeamB((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (de.cyreno.android.common.BR.utils == variableId) {
            setUtils((de.cyreno.android.common.epg.ui.EpgUtils) variable);
        }
        else if (de.cyreno.android.common.BR.game == variableId) {
            setGame((de.cyreno.android.api.models.SoccerGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamA(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamA) {
        this.mTeamA = TeamA;
        synchronized(this) {
            // Bit 0x1 belongs to teamA and is tested through mask 0x11 when the team A logo and
            // name are computed and applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.teamA);
        super.requestRebind();
    }
    @Override
    public void setTeamB(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamB) {
        this.mTeamB = TeamB;
        synchronized(this) {
            // Bit 0x2 belongs to teamB and is tested through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.teamB);
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable de.cyreno.android.common.epg.ui.EpgUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            // Bit 0x4 belongs to utils; only the date mask 0x1c contains it, so changing utils
            // leaves the time view untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.utils);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable de.cyreno.android.api.models.SoccerGame Game) {
        this.mGame = Game;
        synchronized(this) {
            // Bit 0x8 belongs to game and appears in both 0x1c and 0x18, so a new game refreshes
            // both the date text and the time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and nothing
        // is ever forwarded here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetitionTeam teamA = mTeamA;
        de.cyreno.android.api.models.SoccerCompetitionTeam teamB = mTeamB;
        de.cyreno.android.common.epg.ui.EpgUtils utils = mUtils;
        de.cyreno.android.api.models.SoccerGame game = mGame;
        // Outputs default to null, so a null team, game or utils leads to the adapters being
        // called with null rather than skipped.
        java.lang.String teamALogo = null;
        java.lang.String teamAName = null;
        java.lang.String teamBLogo = null;
        java.lang.String teamBName = null;
        java.lang.String dateViewUtilsGetEpgDateTextGameStarttime = null;
        org.joda.time.DateTime gameStarttime = null;

        // Example: after only setTeamA, dirtyFlags is 0x1; 0x1 & 0x11 is nonzero while 0x12, 0x1c
        // and 0x18 give zero, so only iconA and nameA are rewritten.
        if ((dirtyFlags & 0x11L) != 0) {


                if (teamA != null) {
                    // read teamA.imageSmallPhone
                    teamALogo = teamA.getImageSmallPhone();
                    // read teamA.name
                    teamAName = teamA.getName();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {


                if (teamB != null) {
                    // read teamB.imageSmallPhone
                    teamBLogo = teamB.getImageSmallPhone();
                    // read teamB.name
                    teamBName = teamB.getName();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (game != null) {
                    // read game.starttime
                    gameStarttime = game.getStarttime();
                }
                // With utils present but game null, getEpgDateText is called with a null start
                // time; with utils null, the date view receives null.
                if (utils != null) {
                    // read utils.getEpgDateText(game.starttime)
                    dateViewUtilsGetEpgDateTextGameStarttime = utils.getEpgDateText(gameStarttime);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.iconA, teamALogo);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameA, teamAName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.iconB, teamBLogo);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameB, teamBName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.dateView, dateViewUtilsGetEpgDateTextGameStarttime);
        }
        // The time depends on game alone: after only setUtils, dirtyFlags 0x4 matches 0x1c but not
        // 0x18, so the date is redrawn and the time is not.
        if ((dirtyFlags & 0x18L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTimeFormat(this.timeView, gameStarttime, "HH:mm");
        }
    }
}
