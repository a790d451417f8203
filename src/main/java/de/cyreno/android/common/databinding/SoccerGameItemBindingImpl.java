/*
 * Binds one soccer game row by pushing a game container, a broadcast and a channel into the row's
 * custom views. Each setter stores its value, sets one dirty bit under a lock and asks for a
 * rebind. executeBindings later takes and clears all bits at once and updates only the views whose
 * mask matches. Bit 0x1 is the container, 0x2 the broadcast, 0x4 the channel and 0x8 a full
 * invalidation; every mask includes 0x8, so a first bind or invalidateAll writes every view.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class SoccerGameItemBindingImpl extends SoccerGameItemBinding {

    /**
     * No layouts are included, so mapping has no included bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only teamPoints is found by id, into slot 8; the other views are found through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.teamPoints, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SoccerGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root layout, 1 to 7 are the bound views and 8 is the teamPoints
        // row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SoccerGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on means no observable fields are watched, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[7]
            , (de.cyreno.android.common.ui.views.ShadowImageView) bindings[2]
            , (de.cyreno.android.common.ui.views.ShadowImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (de.cyreno.android.common.soccer.views.SoccerScoreView) bindings[4]
            , (de.cyreno.android.common.soccer.views.SoccerStarttimeView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Tags are cleared once the views are mapped, so they no longer hold binding markers; the
        // root gets this binding as its tag instead.
        this.badge.setTag(null);
        this.iconA.setTag(null);
        this.iconB.setTag(null);
        this.nameA.setTag(null);
        this.nameB.setTag(null);
        this.score.setTag(null);
        this.starttime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask used by executeBindings, so the next pass rewrites all
                // views no matter which setters ran.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not taken; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.container == variableId) {
            setContainer((de.cyreno.android.common.soccer.data.team.GameTeamsContainer) variable);
        }
        else if (BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContainer(@Nullable de.cyreno.android.common.soccer.data.team.GameTeamsContainer Container) {
        this.mContainer = Container;
        synchronized(this) {
            // Bit 0x1 reaches the start time, score, team icon and team name views through mask
            // 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.container);
        super.requestRebind();
    }

    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xa, so a new broadcast updates just the badge's end time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Bit 0x4 matches mask 0xc, so the start time view and the badge both get the channel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.channel);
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
            // Flags are taken and reset under the lock, so a setter that runs during this pass
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals; with a null container, every view derived from it gets
        // null.
        de.cyreno.android.common.soccer.data.team.GameTeamsContainer container = mContainer;
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        de.cyreno.android.api.models.Channel channel = mChannel;
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.starttime.setGame(container != null ? container.getGame() : null);
        }
        // Example: calling only setChannel gives flags 0x4. Since 0x4 & 0x9 is 0, the game views
        // are skipped, while 0x4 & 0xc is 0x4, so this block runs.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.starttime.setChannel(channel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.score.setGame(container != null ? container.getGame() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.iconA, container != null ? container.getTeamA().getImageSmallPhone() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameA, container != null ? container.getTeamA().getName() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.iconB, container != null ? container.getTeamB().getImageSmallPhone() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameB, container != null ? container.getTeamB().getName() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.badge.setChannel(channel);
        }
        // 0xa is the broadcast bit plus full invalidation; a null broadcast clears the end time.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.badge.setEndtime(broadcast != null ? broadcast.getEndtime() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): broadcast
        flag 2 (0x4L): channel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
