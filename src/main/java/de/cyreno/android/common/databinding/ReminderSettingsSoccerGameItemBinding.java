/*
 * Abstract binding for a reminder settings row that shows one soccer game. It exposes six views:
 * the remove button, an icon and a name view for each team, and the view placed between them. It
 * holds the game, both teams and an EpgUtils as bindable variables. Subclasses implement the four
 * setters, and the getters return the stored fields unchanged, including null.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.epg.ui.EpgUtils;
import de.cyreno.android.common.ui.views.ShadowImageView;

public abstract class ReminderSettingsSoccerGameItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnRemove;

    @NonNull
    public final ShadowImageView iconA;

    @NonNull
    public final ShadowImageView iconB;

    @NonNull
    public final TextView nameA;

    @NonNull
    public final TextView nameB;

    @NonNull
    public final TextView vs;

    @Bindable
    protected SoccerGame mGame;

    @Bindable
    protected SoccerCompetitionTeam mTeamA;

    @Bindable
    protected SoccerCompetitionTeam mTeamB;

    @Bindable
    protected EpgUtils mUtils;

    /**
     * Only stores the view references a subclass passes in, in the given order. Swapping the iconA
     * and iconB arguments, or nameA and nameB, would swap the two teams' views.
     */
    protected ReminderSettingsSoccerGameItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnRemove, ShadowImageView iconA, ShadowImageView iconB,
        TextView nameA, TextView nameB, TextView vs) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnRemove = btnRemove;
      this.iconA = iconA;
      this.iconB = iconB;
      this.nameA = nameA;
      this.nameB = nameB;
      this.vs = vs;
    }

    public abstract void setGame(@Nullable SoccerGame game);

    public abstract void setTeamA(@Nullable SoccerCompetitionTeam teamA);

    public abstract void setTeamB(@Nullable SoccerCompetitionTeam teamB);

    public abstract void setUtils(@Nullable EpgUtils utils);

  @Nullable
  public SoccerGame getGame() {
    return mGame;
  }

  @Nullable
  public SoccerCompetitionTeam getTeamA() {
    return mTeamA;
  }

  @Nullable
  public SoccerCompetitionTeam getTeamB() {
    return mTeamB;
  }

  @Nullable
  public EpgUtils getUtils() {
    return mUtils;
  }
}
