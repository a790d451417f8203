/*
 * Declares the view handles and bindable state for a competition row: a clickable row layout, a
 * league emblem image, the competition shown and a Consumer to call with it.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.function.Consumer;

public abstract class ItemMyteamSelectionCompetitionBinding extends ViewDataBinding {

    /**
     * Receives the row's competition on a tap; a null consumer makes the tap do nothing.
     */
    @Bindable
    protected Consumer<de.cyreno.android.api.models.SoccerCompetition> mOnCompetitionClicked;
    @Bindable
    protected de.cyreno.android.api.models.SoccerCompetition mCompetition;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCompetitionRow;
    @NonNull
    public final ImageView leagueEmblem;

    /**
     * The subclass passes in the row and emblem views it located in the inflated layout.
     */
    protected ItemMyteamSelectionCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCompetitionRow, ImageView leagueEmblem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCompetitionRow = clCompetitionRow;
        this.leagueEmblem = leagueEmblem;
    }

    public abstract void setOnCompetitionClicked(@Nullable Consumer<de.cyreno.android.api.models.SoccerCompetition> model);

    public abstract void setCompetition(@Nullable de.cyreno.android.api.models.SoccerCompetition model);

  /**
   * Returns the last value given to setCompetition, or null before the first call.
   */
  @Nullable
  public de.cyreno.android.api.models.SoccerCompetition getCompetition() {
    return mCompetition;
  }
}
