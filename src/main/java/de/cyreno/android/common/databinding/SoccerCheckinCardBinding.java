/*
 * Declares the binding for a soccer check-in card: nine bindable variables and three views that
 * code outside the binding can reach. The variables are the game, two teams, the check-in and
 * share listeners, two visibility flags, the selected team id and the title. A subclass implements
 * the abstract setters, which store a value and schedule a rebind. The view references are final
 * and are set once by the constructor.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;

public abstract class SoccerCheckinCardBinding extends ViewDataBinding {
    @Bindable
    protected SoccerGame mGame;
    @Bindable
    protected RadioGroup.OnCheckedChangeListener mOnCheckinListener;
    @Bindable
    protected View.OnClickListener mOnShareClickListener;

    /**
     * Passed on unchanged to both included scenes. The card layout itself reads nothing from it.
     */
    @Bindable
    protected SoccerCompetitionTeam mTeamB;
    /**
     * Observable flag that picks which child of the card's view switcher is shown. True gives
     * index 1; false or null gives index 0.
     */
    @Bindable
    protected ObservableBoolean mResultsVisible;
    @Bindable
    protected SoccerCompetitionTeam mTeamA;
    @Bindable
    protected ObservableBoolean mShareVisible;
    /**
     * Observable holder that is handed to the voting scene as a whole, not as its current int
     * value.
     */
    @Bindable
    protected ObservableInt mSelectedTeamId;
    /**
     * Observable title text that is written into a text view inside the card, not into titleView.
     */
    @Bindable
    protected ObservableField<java.lang.String> mTitle;
    /**
     * These views get no values from the card's bindings. They are exposed so that callers can
     * reach them directly.
     */
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding.
     * The implementation passes 4, one slot for each Observable-typed variable.
     */
    protected SoccerCheckinCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CardView card, ImageButton shareButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.shareButton = shareButton;
        this.titleView = titleView;
    }

    public abstract void setTeamB(@Nullable SoccerCompetitionTeam teamB);

    public abstract void setResultsVisible(@Nullable ObservableBoolean resultsVisible);

    public abstract void setTeamA(@Nullable SoccerCompetitionTeam teamA);

    public abstract void setShareVisible(@Nullable ObservableBoolean shareVisible);

    public abstract void setSelectedTeamId(@Nullable ObservableInt selectedTeamId);

    public abstract void setTitle(@Nullable ObservableField<java.lang.String> title);

    public abstract void setOnShareClickListener(@Nullable View.OnClickListener onShareClickListener);

    public abstract void setOnCheckinListener(@Nullable RadioGroup.OnCheckedChangeListener onCheckinListener);

    public abstract void setGame(@Nullable SoccerGame game);

}
