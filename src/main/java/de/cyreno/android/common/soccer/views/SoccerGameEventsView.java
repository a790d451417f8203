/*
 * Builds a vertical list of match events (substitutions, goals and cards for both teams) from a
 * SoccerGame, with the latest minute first. setGame decides whether anything changed.
 * updateContentViews then discards all rows and inflates one data-bound row per event. The nested
 * Item class turns each event model into the icon, names, time text and side that a row needs,
 * plus the numeric minute used for ordering. In the layout preview, three unbound placeholder rows
 * are shown instead.
 */
package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.cyreno.android.api.models.SoccerCard;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerGoal;
import de.cyreno.android.api.models.SoccerSubstitution;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerGameEventItemBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java8.lang.Integers;
import java8.util.Objects;
import java8.util.function.Functions;
import java8.util.stream.RefStreams;
import java8.util.stream.StreamSupport;

public class SoccerGameEventsView extends LinearLayout {

    @Nullable
    private SoccerGame game;

    public SoccerGameEventsView(final Context context) {
        super(context);
        init();
    }

    public SoccerGameEventsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SoccerGameEventsView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SoccerGameEventsView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setGame(@Nullable final SoccerGame game) {
        // Rebuilds when the old or the new game is null, or when substitutions, cards or goals
        // differ by equals. A game that differs only in other fields keeps the current rows, and
        // passing null clears the list.
        if (this.game == null || game == null
                || !Objects.equals(this.game.getSubstitutions(), game.getSubstitutions())
                || !Objects.equals(this.game.getCards(), game.getCards())
                || !Objects.equals(this.game.getGoals(), game.getGoals())) {
            this.game = game;
            updateContentViews();
        }
    }

    private void init() {
        if (isInEditMode()) {
            inflate(getContext(), R.layout.soccer_game_event_item, this);
            inflate(getContext(), R.layout.soccer_game_event_item, this);
            inflate(getContext(), R.layout.soccer_game_event_item, this);
        }
    }

    private void updateContentViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }

        if (game == null) {
            return;
        }

        // Six streams are joined in a fixed order: substitutions, then goals, then cards, each
        // with team A before team B. sorted() on this ordered stream is stable, so events in the
        // same minute keep that order. For example, a team B goal and a team A card both at minute
        // 30 show the goal first.
        RefStreams.of(StreamSupport.stream(game.getSubstitutions().getTeamA()).map(s -> new Item(getContext(), s, true)),
                StreamSupport.stream(game.getSubstitutions().getTeamB()).map(s -> new Item(getContext(), s, false)),
                StreamSupport.stream(game.getGoals().getTeamA()).map(g -> new Item(getContext(), g, true)),
                StreamSupport.stream(game.getGoals().getTeamB()).map(g -> new Item(getContext(), g, false)),
                StreamSupport.stream(game.getCards().getTeamA()).map(c -> new Item(getContext(), c, true)),
                StreamSupport.stream(game.getCards().getTeamB()).map(c -> new Item(getContext(), c, false))

        ).flatMap(Functions.identity()).sorted().forEachOrdered(item -> {
            // Passing this view as the parent with attach set to true adds each row as a child in
            // sorted order.
            final SoccerGameEventItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()), R.layout.soccer_game_event_item,
                    SoccerGameEventsView.this, true
            );

            binding.setActionIcon(item.icon);
            binding.setIsTeamA(item.isTeamA);
            binding.setPrimaryName(item.primaryText);
            binding.setSecondaryName(item.secondaryText);
            binding.setTime(item.timeStr);
        });

        if (getChildCount() > 0) {
            // Only the topmost row has its background removed; every later row keeps the
            // background from the layout.
            getChildAt(0).setBackground(null);
        }
    }

    /**
     * Reduces one event to display values; isTeamA tells the row which side to show it on.
     */
    private static class Item implements Comparable<Item> {
        /**
         * Captures the leading digits of the time text, so a stoppage-time value such as "45+2"
         * yields minute 45.
         */
        private final static Pattern timePattern = Pattern.compile("^(\\d+).*$");

        private final String timeStr;
        private final int minute;
        private final String primaryText;
        private final String secondaryText;
        private final Drawable icon;
        private final boolean isTeamA;

        public Item(final Context context, final SoccerGoal goal, final boolean isTeamA) {
            this.timeStr = goal.getTime();
            this.minute = parseMinute(timeStr);
            this.isTeamA = isTeamA;
            this.icon = ContextCompat.getDrawable(context, goal.isOwnGoal() ? R.drawable.ic_own_goal : R.drawable.ic_goal);
            this.primaryText = goal.getPlayer();
            this.secondaryText = null;
        }

        public Item(final Context context, final SoccerCard card, final boolean isTeamA) {
            this.timeStr = card.getTime();
            this.minute = parseMinute(timeStr);
            this.isTeamA = isTeamA;

            // cardType is tested first, then the card field as a last match for plain red. Any
            // other combination gets the yellow-red icon.
            if ("Yellow".equalsIgnoreCase(card.getCardType())) {
                this.icon = ContextCompat.getDrawable(context, R.drawable.ic_card_yellow);
            } else if ("SecondYellow".equalsIgnoreCase(card.getCardType())) {
                this.icon = ContextCompat.getDrawable(context, R.drawable.ic_card_red_yellow);
            } else if ("StraightRed".equalsIgnoreCase(card.getCardType())) {
                this.icon = ContextCompat.getDrawable(context, R.drawable.ic_card_red);
            } else if ("Red".equalsIgnoreCase(card.getCard())) {
                this.icon = ContextCompat.getDrawable(context, R.drawable.ic_card_red);
            } else {
                this.icon = ContextCompat.getDrawable(context, R.drawable.ic_card_red_yellow);
            }

            this.primaryText = card.getPlayer();
            this.secondaryText = null;
        }

        public Item(final Context context, final SoccerSubstitution substitution, final boolean isTeamA) {
            this.timeStr = substitution.getTime();
            this.minute = parseMinute(timeStr);
            // The player coming on is the primary name and the player going off is the secondary
            // one.
            this.primaryText = substitution.getPlayerIn();
            this.secondaryText = substitution.getPlayerOut();

            this.icon = ContextCompat.getDrawable(context, R.drawable.ic_substitution);
            this.isTeamA = isTeamA;
        }

        /**
         * Returns 0 when the text does not start with a digit, which puts such events at the
         * bottom of the list.
         */
        private int parseMinute(final String timeStr) {
            final Matcher matcher = timePattern.matcher(timeStr);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            }

            return 0;
        }

        @Override
        public int compareTo(@NonNull final Item o) {
            // The arguments are swapped so larger minutes sort first: comparing 90 with 45 gives a
            // negative result, which puts the minute-90 item ahead.
            return Integers.compare(o.minute, minute);
        }
    }
}
