/*
 * Declares the view fields and bindable inputs for a card that shows a team's next game: two club
 * names and emblems, a live stream badge and a container for the scheduled match. The five inputs
 * are the two teams, a text formatter, the game and a channel. Each is set through an abstract
 * setter that a subclass implements to store the value and refresh the views. The static inflate
 * methods create an instance from the fragment_myteam_next_game_pager layout.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;
import de.cyreno.android.common.soccer.team.SoccerTeamDetailNextGamesPagerAdapter;
import de.cyreno.android.common.ui.views.ShadowImageView;

public abstract class FragmentMyteamNextGamePagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNextGameWrapper;

  @NonNull
  public final LiveStreamBadge liveTV;

  @NonNull
  public final TextView myClubName;

  @NonNull
  public final TextView opponentClubName;

  @NonNull
  public final LinearLayout scheduledMatchContainer;

  @NonNull
  public final ShadowImageView teamAClubEmblem;

  @NonNull
  public final ShadowImageView teamBClubEmblem;

  /**
   * mTeamB and mTeamA hold the two sides that a subclass reads during binding; like the other
   * inputs, they stay null until set.
   */
  @Bindable
  protected SoccerCompetitionTeam mTeamB;

  @Bindable
  protected SoccerCompetitionTeam mTeamA;

  @Bindable
  protected SoccerTeamDetailNextGamesPagerAdapter.NextGameTextFormatter mTextFormatter;

  @Bindable
  protected SoccerGame mGame;

  @Bindable
  protected Channel mChannel;

  /**
   * The seven view references arrive already resolved and are stored once; the fields are final,
   * so a binding never points at other views.
   */
  protected FragmentMyteamNextGamePagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNextGameWrapper, LiveStreamBadge liveTV,
      TextView myClubName, TextView opponentClubName, LinearLayout scheduledMatchContainer,
      ShadowImageView teamAClubEmblem, ShadowImageView teamBClubEmblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNextGameWrapper = clNextGameWrapper;
    this.liveTV = liveTV;
    this.myClubName = myClubName;
    this.opponentClubName = opponentClubName;
    this.scheduledMatchContainer = scheduledMatchContainer;
    this.teamAClubEmblem = teamAClubEmblem;
    this.teamBClubEmblem = teamBClubEmblem;
  }

  public abstract void setTeamB(@Nullable SoccerCompetitionTeam teamB);

  public abstract void setTeamA(@Nullable SoccerCompetitionTeam teamA);

  public abstract void setTextFormatter(@Nullable SoccerTeamDetailNextGamesPagerAdapter.NextGameTextFormatter textFormatter);

  public abstract void setGame(@Nullable SoccerGame game);

  public abstract void setChannel(@Nullable Channel channel);

  @NonNull
  public static FragmentMyteamNextGamePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. If root is null, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamNextGamePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentMyteamNextGamePagerBinding>inflateInternal(inflater, R.layout.fragment_myteam_next_game_pager, root, attachToRoot, component);
  }
}
