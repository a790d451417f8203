/*
 * Declares the view handles and bound values for a soccer game row. The views are a badge, two
 * team icons and names, a score view, a start time view and a team points container. The bound
 * values are a broadcast, a channel and a teams container. The implementing class supplies the
 * three setters and decides how those values reach the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;
import de.cyreno.android.common.soccer.views.SoccerScoreView;
import de.cyreno.android.common.soccer.views.SoccerStarttimeView;
import de.cyreno.android.common.ui.views.ShadowImageView;

public abstract class SoccerGameItemBinding extends ViewDataBinding {

    @NonNull
    public final LiveStreamBadge badge;

    @NonNull
    public final ShadowImageView iconA;

    @NonNull
    public final ShadowImageView iconB;

    /**
     * Holds the broadcast last given to setBroadcast. The setter allows null.
     */
    @Bindable
    protected Broadcast mBroadcast;
    @NonNull
    public final TextView nameA;

    @NonNull
    public final TextView nameB;

    /**
     * The teams container and channel are held the same way, and each may be null.
     */
    @Bindable
    protected GameTeamsContainer mContainer;
    @Bindable
    protected Channel mChannel;

    @NonNull
    public final SoccerScoreView score;

    @NonNull
    public final SoccerStarttimeView starttime;

    @NonNull
    public final LinearLayout teamPoints;

    /**
     * Stores each view reference as passed and hands the binding component, root and local field
     * count to the base class unchanged.
     */
    protected SoccerGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LiveStreamBadge badge, ShadowImageView iconA, ShadowImageView iconB,
                                    TextView nameA, TextView nameB, SoccerScoreView score,
                                    SoccerStarttimeView starttime, LinearLayout teamPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.iconA = iconA;
        this.iconB = iconB;
        this.nameA = nameA;
        this.nameB = nameB;
        this.score = score;
        this.starttime = starttime;
        this.teamPoints = teamPoints;
    }

    /**
     * All three setters are left to the implementing class.
     */
    public abstract void setBroadcast(@Nullable Broadcast broadcast);
    public abstract void setContainer(@Nullable GameTeamsContainer container);
    public abstract void setChannel(@Nullable Channel channel);

}
