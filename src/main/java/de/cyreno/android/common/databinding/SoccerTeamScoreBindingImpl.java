/*
 * Binds two team objects, a game and a click consumer to the team score views, using a bitmask of
 * pending changes. Each setter stores its value, sets one bit and requests a rebind.
 * executeBindings later copies and clears the mask under the object lock, then refreshes only the
 * views whose bits are set. Bit 0x10 marks a full refresh and is the only bit that attaches the
 * four click listeners and calls setNoSelfUpdate on the score view. Clicks on the team A or team B
 * icon or name pass through numbered callbacks to _internalCallbackOnClick, which hands the
 * matching team to the consumer.
 */
package de.cyreno.android.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.generated.callback.OnClickListener;
import de.cyreno.android.common.soccer.views.SoccerScoreView;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import java8.util.function.Consumer;

@SuppressWarnings("unused")
public class SoccerTeamScoreBindingImpl extends SoccerTeamScoreBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings receives no include table and no table of views located by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * There is one listener per clickable view. The number each listener was created with comes
     * back as the sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback18;
    /**
     * Bits are 0x1 team B, 0x2 click consumer, 0x4 team A, 0x8 game and 0x10 full refresh. The
     * field starts with every bit set, and the constructor's invalidateAll then replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1;

    public SoccerTeamScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, are mapped, matching the indexes read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SoccerTeamScoreBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slot layout: 0 root, 1 team A icon, 2 team A name, 3 score view, 4 score suffix, 5 team
        // B icon, 6 team B name.
        super(bindingComponent, root, 0, (TextView) bindings[4], (SoccerScoreView) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags used to find each view are cleared once the view is captured. setRootTag then
        // records this binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        this.scoreSuffix.setTag(null);
        this.scoreView.setTag(null);
        this.teamAIcon.setTag(null);
        this.teamAName.setTag(null);
        this.teamBIcon.setTag(null);
        this.teamBName.setTag(null);
        setRootTag(root);
        // Source ids: 1 is the team A icon, 2 the team A name, 3 the team B icon and 4 the team B
        // name, matching the assignments in executeBindings.
        this.mCallback21 = new OnClickListener(this, 4);
        this.mCallback19 = new OnClickListener(this, 2);
        this.mCallback20 = new OnClickListener(this, 3);
        this.mCallback18 = new OnClickListener(this, 1);
        // Schedules the first full bind, so the click listeners are attached even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped. That loses nothing,
            // because every mask tested in executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (de.cyreno.android.common.BR.teamB == variableId) {
            setTeamB((SoccerCompetitionTeam) value);
        } else if (de.cyreno.android.common.BR.onTeamClickListener == variableId) {
            setOnTeamClickListener((Consumer<SoccerCompetitionTeam>) value);
        } else if (de.cyreno.android.common.BR.teamA == variableId) {
            setTeamA((SoccerCompetitionTeam) value);
        } else if (de.cyreno.android.common.BR.game == variableId) {
            setGame((SoccerGame) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeamB(@Nullable SoccerCompetitionTeam Team) {
        this.mTeamB = Team;
        synchronized (this) {
            // Only the team B bit is set, so the next executeBindings updates just the team B icon
            // and name. The value is stored before the lock is taken, so that pass reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.teamB);
        super.requestRebind();
    }

    @Override
    public void setOnTeamClickListener(@Nullable Consumer<SoccerCompetitionTeam> OnTeamClickListener) {
        this.mOnTeamClickListener = OnTeamClickListener;
        synchronized (this) {
            // No branch in executeBindings tests 0x2 on its own. The consumer is read at click
            // time, so replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.onTeamClickListener);
        super.requestRebind();
    }

    @Override
    public void setTeamA(@Nullable SoccerCompetitionTeam TeamA) {
        this.mTeamA = TeamA;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.teamA);
        super.requestRebind();
    }

    @Override
    public void setGame(@Nullable SoccerGame Game) {
        this.mGame = Game;
        synchronized (this) {
            // The game bit 0x8 drives both the suffix text and the score view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed fields (local field count 0), so outside object changes never
        // set bits here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the mask is copied. A null team or game leaves the derived
        // strings null, and those nulls are still passed on to the adapters below.
        SoccerCompetitionTeam teamB = mTeamB;
        SoccerCompetitionTeam teamA = mTeamA;
        SoccerGame game = mGame;

        String teamBImageMediumPhone = null;
        String teamBGetName = null;
        String teamAImageMediumPhone = null;
        String teamAGetName = null;
        String gameScoreSuffix = null;

        // Example: 0x11 matches when only setTeamB ran (0x1) or on a full refresh (0x10). A change
        // to team A alone (0x4) skips this block.
        if ((dirtyFlags & 0x11L) != 0) {
            if (teamB != null) {
                teamBImageMediumPhone = teamB.getImageMediumPhone();
                teamBGetName = teamB.getName();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (teamA != null) {
                teamAImageMediumPhone = teamA.getImageMediumPhone();
                teamAGetName = teamA.getName();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (game != null) {
                gameScoreSuffix = game.getScoreSuffix();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CustomBindingAdapter.setText(this.scoreSuffix, gameScoreSuffix);
            this.scoreView.setGame(game);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on a full refresh. The listener objects are final and read the
            // current team and consumer when clicked, so attaching them once is enough.
            this.scoreView.setNoSelfUpdate(true);
            this.teamAIcon.setOnClickListener(this.mCallback18);
            this.teamAName.setOnClickListener(this.mCallback19);
            this.teamBIcon.setOnClickListener(this.mCallback20);
            this.teamBName.setOnClickListener(this.mCallback21);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The empty-team drawable is resolved from the icon's own context and passed to
            // loadImage together with the team's medium phone image string.
            Drawable teamAIconAndroidDrawableIcMyTeamEmpty = AppCompatResources.getDrawable(this.teamAIcon.getContext(), R.drawable.ic_my_team_empty);
            CustomBindingAdapter.loadImage(this.teamAIcon, teamAImageMediumPhone, 2, teamAIconAndroidDrawableIcMyTeamEmpty);
            CustomBindingAdapter.setText(this.teamAName, teamAGetName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            Drawable teamBIconAndroidDrawableIcMyTeamEmpty = AppCompatResources.getDrawable(this.teamBIcon.getContext(), R.drawable.ic_my_team_empty);
            CustomBindingAdapter.loadImage(this.teamBIcon, teamBImageMediumPhone, 2, teamBIconAndroidDrawableIcMyTeamEmpty);
            CustomBindingAdapter.setText(this.teamBName, teamBGetName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Cases 1 and 2 pass team A and cases 3 and 4 pass team B. The consumer receives null if
        // that team was never set, and a click with no consumer does nothing.
        boolean viewModelOnTeamClickListenerJavaLangObjectNull = false;
        SoccerCompetitionTeam viewModel;
        Consumer<SoccerCompetitionTeam> viewModelOnTeamClickListener;
        switch (sourceId) {
            case 1: {
                viewModel = this.mTeamA;
                viewModelOnTeamClickListener = this.mOnTeamClickListener;
                viewModelOnTeamClickListenerJavaLangObjectNull = (viewModelOnTeamClickListener) != (null);
                if (viewModelOnTeamClickListenerJavaLangObjectNull) {
                    viewModelOnTeamClickListener.accept(viewModel);
                }
                break;
            }
            case 2: {
                viewModel = this.mTeamA;
                viewModelOnTeamClickListener = this.mOnTeamClickListener;
                viewModelOnTeamClickListenerJavaLangObjectNull = (viewModelOnTeamClickListener) != (null);
                if (viewModelOnTeamClickListenerJavaLangObjectNull) {
                    viewModelOnTeamClickListener.accept(viewModel);
                }
                break;
            }
            case 3: {
                viewModel = this.mTeamB;
                viewModelOnTeamClickListener = this.mOnTeamClickListener;
                viewModelOnTeamClickListenerJavaLangObjectNull = (viewModelOnTeamClickListener) != (null);
                if (viewModelOnTeamClickListenerJavaLangObjectNull) {
                    viewModelOnTeamClickListener.accept(viewModel);
                }
                break;
            }
            case 4: {
                viewModel = this.mTeamB;
                viewModelOnTeamClickListener = this.mOnTeamClickListener;
                viewModelOnTeamClickListenerJavaLangObjectNull = (viewModelOnTeamClickListener) != (null);
                if (viewModelOnTeamClickListenerJavaLangObjectNull) {
                    viewModelOnTeamClickListener.accept(viewModel);
                }
                break;
            }
        }
    }
}
