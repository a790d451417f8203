/*
 * Keeps the next-game card in step with its five inputs. Each setter stores its value, sets its
 * own dirty bit, notifies listeners and requests a rebind. invalidateAll sets bit 0x20, which
 * every mask in executeBindings includes. executeBindings takes and clears the bits under the
 * lock. It then derives names, emblem URLs and the date and time strings only for the groups whose
 * bits are set, and pushes each result to its views through CustomBindingAdapter. Views are
 * touched only when a matching bit is set, so changing one input leaves unrelated views alone.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.team.SoccerTeamDetailNextGamesPagerAdapter;

import org.joda.time.DateTime;

public class FragmentMyteamNextGamePagerBindingImpl extends FragmentMyteamNextGamePagerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // scheduledMatchContainer is found by id at index 8. The other eight views fill indexes 0
        // to 7, which gives the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.scheduledMatchContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentMyteamNextGamePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyteamNextGamePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from field order: teamA's emblem is at 2 and its name at 3, teamB's
        // emblem at 4 and its name at 5, and the date and time texts are at 6 and 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (de.cyreno.android.common.ui.views.ShadowImageView) bindings[2]
            , (de.cyreno.android.common.ui.views.ShadowImageView) bindings[4]
            );
        this.clNextGameWrapper.setTag(null);
        this.liveTV.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.myClubName.setTag(null);
        this.opponentClubName.setTag(null);
        this.teamAClubEmblem.setTag(null);
        this.teamBClubEmblem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It falls inside each mask used in
                // executeBindings, so the next pass rebinds every view.
                mDirtyFlags = 0x20L;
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
        // Dispatches by id. An id that matches none of the five returns false, and a value of the
        // wrong type fails its cast.
        boolean variableSet = true;
        if (BR.teamB == variableId) {
            setTeamB((SoccerCompetitionTeam) variable);
        }
        else if (BR.teamA == variableId) {
            setTeamA((SoccerCompetitionTeam) variable);
        }
        else if (BR.textFormatter == variableId) {
            setTextFormatter((SoccerTeamDetailNextGamesPagerAdapter.NextGameTextFormatter) variable);
        }
        else if (BR.game == variableId) {
            setGame((SoccerGame) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamB(@Nullable SoccerCompetitionTeam TeamB) {
        // teamB feeds the opponent's name and emblem. The setters below follow the same store,
        // flag, notify, rebind order with bits 0x2, 0x4, 0x8 and 0x10.
        this.mTeamB = TeamB;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teamB);
        super.requestRebind();
    }
    @Override
    public void setTeamA(@Nullable SoccerCompetitionTeam TeamA) {
        this.mTeamA = TeamA;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teamA);
        super.requestRebind();
    }
    @Override
    public void setTextFormatter(@Nullable SoccerTeamDetailNextGamesPagerAdapter.NextGameTextFormatter TextFormatter) {
        this.mTextFormatter = TextFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textFormatter);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable SoccerGame Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetitionTeam teamB = mTeamB;
        de.cyreno.android.api.models.SoccerCompetitionTeam teamA = mTeamA;
        de.cyreno.android.common.soccer.team.SoccerTeamDetailNextGamesPagerAdapter.NextGameTextFormatter textFormatter = mTextFormatter;
        de.cyreno.android.api.models.SoccerGame game = mGame;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String teamBName = null;
        java.lang.String formatterGetGameDateStringGame = null;
        java.lang.String formatterGetGameTimeStringGameChannel = null;
        DateTime gameGetStarttime = null;
        java.lang.String teamBImageMediumPhone = null;
        java.lang.String teamAImageMediumPhone = null;
        java.lang.String teamAName = null;

        if ((dirtyFlags & 0x21L) != 0) {


                // A null team leaves both its name and its image URL null, and those nulls are
                // still passed to the adapters below.
                if (teamB != null) {
                    // read teamB.imageMediumPhone
                    teamBImageMediumPhone = teamB.getImageMediumPhone();
                    // read teamB.name
                    teamBName = teamB.getName();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {


                if (teamA != null) {
                    // read teamA.imageMediumPhone
                    teamAImageMediumPhone = teamA.getImageMediumPhone();
                    // read teamA.name
                    teamAName = teamA.getName();
                }
        }
        // Mask 0x3c covers the formatter, game, channel and invalidate bits. The time string
        // depends on all three inputs, while the date string (mask 0x2c) depends only on the
        // formatter and the game. A null game passes a null start time to the formatter, and a
        // null formatter leaves both strings null.
        if ((dirtyFlags & 0x3cL) != 0) {


                if (game != null) {
                    // read game.starttime
                    gameGetStarttime = game.getStarttime();
                }
                if (textFormatter != null) {
                    formatterGetGameTimeStringGameChannel = textFormatter.getGameTimeString(gameGetStarttime, channel);
                }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (textFormatter != null) {
                        formatterGetGameDateStringGame = textFormatter.getGameDateString(gameGetStarttime);
                    }
            }
        }
        // Example: setChannel alone gives flags 0x10. Masks 0x30 and 0x3c match, so the badge gets
        // the channel and the time text is recomputed. Masks 0x2c, 0x21 and 0x22 do not match, so
        // the date text and both teams' views keep their values.
        if ((dirtyFlags & 0x30L) != 0) {

            this.liveTV.setChannel(channel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView6, formatterGetGameDateStringGame);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView7, formatterGetGameTimeStringGameChannel);
        }
        // teamA fills your own club's name and emblem, and teamB below fills the opponent's.
        if ((dirtyFlags & 0x22L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.myClubName, teamAName);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.teamAClubEmblem, teamAImageMediumPhone, 2);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.opponentClubName, teamBName);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.teamBClubEmblem, teamBImageMediumPhone, 2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The inputs are plain fields, not observables (the local field count is 0), so changes
        // arrive only through the setters.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamB
        flag 1 (0x2L): teamA
        flag 2 (0x4L): textFormatter
        flag 3 (0x8L): game
        flag 4 (0x10L): channel
        flag 5 (0x20L): null
    flag mapping end*/
}
