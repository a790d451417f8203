/*
 * Implements the table link binding. The title shows the competition name, channelButton shows the
 * button text and forwards clicks, and a SoccerTableExcerptView receives the teams, competition
 * and relegation strategy. Each setter records one dirty bit (0x1 strategy, 0x2 button text, 0x4
 * teams, 0x8 competition, 0x10 listener) and requests a rebind. executeBindings takes and clears
 * the bits under the lock and updates only the views tied to a set bit; 0x20 from invalidateAll is
 * part of every mask, so a full invalidation rewrites everything. Clicks pass through a reused
 * OnClickListenerImpl that holds the current listener.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.util.RelegationStrategy;
import de.cyreno.android.common.soccer.views.SoccerTableExcerptView;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import java.util.Collection;

public class SoccerTableLinkBindingImpl extends SoccerTableLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // card carries no binding expression, so it is registered by id at index 4.
        sViewsWithIds.put(R.id.card, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * The view at index 3 that receives the teams, competition and relegation strategy; the base
     * class exposes no field for it.
     */
    @NonNull
    private final SoccerTableExcerptView mBindingImpl2;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListener;

    // State
    private long mDirtyFlags = -1L;
    public SoccerTableLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 channelButton, 3 excerpt view, 4 card; the casts in the
        // private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SoccerTableLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.channelButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBindingImpl2 = (SoccerTableExcerptView) bindings[3];
        this.mBindingImpl2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 flags with 0x20, which every mask in executeBindings
                // contains.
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
        boolean variableSet = true;
        // Ids this layout does not declare return false; a value of the wrong type fails at the
        // cast.
        if (BR.relegationStrategy == variableId) {
            setRelegationStrategy((RelegationStrategy) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.teams == variableId) {
            setTeams((Collection<SoccerCompetitionTeam>) variable);
        }
        else if (BR.competition == variableId) {
            setCompetition((SoccerCompetition) variable);
        }
        else if (BR.onTableLinkClickListener == variableId) {
            setOnTableLinkClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * property listeners, then request a rebind.
     */
    public void setRelegationStrategy(@Nullable RelegationStrategy relegationStrategy) {
        this.mRelegationStrategy = relegationStrategy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.relegationStrategy);
        super.requestRebind();
    }
    public void setButtonText(@Nullable String buttonText) {
        this.mButtonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    public void setTeams(@Nullable Collection<SoccerCompetitionTeam> Teams) {
        this.mTeams = Teams;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.teams);
        super.requestRebind();
    }
    public void setCompetition(@Nullable SoccerCompetition Competition) {
        this.mCompetition = Competition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.competition);
        super.requestRebind();
    }
    public void setOnTableLinkClickListener(@Nullable View.OnClickListener OnTableLinkClickListener) {
        this.mOnTableLinkClickListener = OnTableLinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onTableLinkClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor received 0 local observable slots, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter called during this pass
            // queue another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelegationStrategy relegationStrategy = mRelegationStrategy;
        String buttonText = mButtonText;
        Collection<SoccerCompetitionTeam> teams = mTeams;
        SoccerCompetition competition = mCompetition;
        View.OnClickListener onTableLinkClickListener = mOnTableLinkClickListener;
        String competitionCompetitionName = null;
        OnClickListenerImpl onTableLinkClickListenerOnClick = null;

        // A null competition leaves the title text null.
        if ((dirtyFlags & 0x28L) != 0) {
                if (competition != null) {
                    // read competition.competitionName
                    competitionCompetitionName = competition.getCompetitionName();
                }
        }
        // The wrapper is created once and reused, and setValue swaps in the current listener. With
        // a null listener the local stays null, so the button's click listener is cleared.
        if ((dirtyFlags & 0x30L) != 0) {
            if (onTableLinkClickListener != null) {
                // read onTableLinkClickListener::onClick
                if (mAndroidViewViewOnClickListener == null) {
                    mAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onTableLinkClickListenerOnClick = mAndroidViewViewOnClickListener.setValue(onTableLinkClickListener);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            CustomBindingAdapter.setText(this.channelButton, buttonText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.channelButton.setOnClickListener(onTableLinkClickListenerOnClick);
        }
        // Each input of the excerpt view is sent only when its own bit or 0x20 is set, so a change
        // to teams does not resend the competition.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mBindingImpl2.setTeams(teams);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mBindingImpl2.setCompetition(competition);
            CustomBindingAdapter.setText(this.title, competitionCompetitionName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mBindingImpl2.setRelegationStrategy(relegationStrategy);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the delegate that onClick calls directly; executeBindings installs this wrapper
         * only after storing a non-null listener.
         */
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller clear the view's listener instead
            // of installing a wrapper that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view); 
        }
    }
}
