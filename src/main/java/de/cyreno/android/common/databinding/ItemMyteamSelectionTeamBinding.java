/*
 * Declares the view handles and bindable state for a team row: a clickable row layout, a
 * ShadowImageView emblem, the team shown and a Consumer to call with it.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.function.Consumer;

public abstract class ItemMyteamSelectionTeamBinding extends ViewDataBinding {

    /**
     * Receives the row's team on a tap; a null consumer makes the tap do nothing.
     */
    @Bindable
    protected Consumer<de.cyreno.android.api.models.SoccerCompetitionTeam> mOnTeamClicked;
    @Bindable
    protected de.cyreno.android.api.models.SoccerCompetitionTeam mTeam;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTeamRow;
    @NonNull
    public final de.cyreno.android.common.ui.views.ShadowImageView leagueEmblem;

    /**
     * The subclass passes in the row and emblem views it located in the inflated layout.
     */
    protected ItemMyteamSelectionTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTeamRow, de.cyreno.android.common.ui.views.ShadowImageView leagueEmblem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTeamRow = clTeamRow;
        this.leagueEmblem = leagueEmblem;
    }

    public abstract void setOnTeamClicked(@Nullable Consumer<de.cyreno.android.api.models.SoccerCompetitionTeam> model);

    /**
     * Setting a team refreshes the emblem image and the name on the next rebind, but not the click
     * listener.
     */
    public abstract void setTeam(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam model);
}
