/*
 * Renders the starting lineups of two teams side by side, grouped under position headings.
 * setGameData hands a GameTeamsContainer to refineData, which filters and groups each team's
 * players, pairs the two teams row by row per position, sorts the positions and stores the result
 * in the data field. updateContentViews then rebuilds every child from data and the stored
 * gameData. Both fields are replaced together on each accepted update, and the view hides itself
 * when there is nothing to show.
 */
package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.api.models.SoccerLineup;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerGameHighlightsHeaderBinding;
import de.cyreno.android.common.databinding.SoccerGameLineupItemBinding;
import de.cyreno.android.common.databinding.SoccerGameLineupPositionHeaderBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.lang.Integers;
import java8.util.Comparators;
import java8.util.Maps;
import java8.util.Sets;
import java8.util.stream.Collectors;
import java8.util.stream.RefStreams;
import java8.util.stream.StreamSupport;

public class SoccerGameLineupView extends LinearLayout {

    /**
     * Players whose position is not one of these strings are dropped before grouping.
     */
    private static final Set<String> KNOWN_POSITIONS = Sets.of("Substitute", "Defender", "Goalkeeper", "Midfielder", "Striker");

    /**
     * Holds one entry per position: the position name and its rows. Each row pairs the team A
     * player with the team B player in the same slot, and either side may be null.
     */
    private final List<Pair<String, List<Pair<SoccerLineup, SoccerLineup>>>> data = new ArrayList<>();
    private GameTeamsContainer gameData;

    public SoccerGameLineupView(final Context context) {
        super(context);
        init();
    }

    public SoccerGameLineupView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SoccerGameLineupView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SoccerGameLineupView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        if (isInEditMode()) {
            inflate(getContext(), R.layout.soccer_game_highlights_header, this);
            inflate(getContext(), R.layout.soccer_game_lineup_position_header, this);
            inflate(getContext(), R.layout.soccer_game_lineup_item, this);
            inflate(getContext(), R.layout.soccer_game_lineup_item, this);
            inflate(getContext(), R.layout.soccer_game_lineup_item, this);

            inflate(getContext(), R.layout.soccer_game_lineup_position_header, this);
            inflate(getContext(), R.layout.soccer_game_lineup_item, this);
            inflate(getContext(), R.layout.soccer_game_lineup_item, this);
            inflate(getContext(), R.layout.soccer_game_lineup_item, this);
        }
    }

    public void setGameData(@Nullable final GameTeamsContainer gameData) {
        // A null container only hides the view; the previous rows and data stay in place.
        if (gameData == null) {
            setVisibility(View.GONE);
            return;
        }

        refineData(gameData);
    }

    private void refineData(@NonNull final GameTeamsContainer gameData) {
        // Each team's starters are keyed by position, and each list is ordered by shirt number.
        final Map<String, List<SoccerLineup>> positionGroupA = getPositionGroup(gameData.getGame().getLineup().getTeamA());
        final Map<String, List<SoccerLineup>> positionGroupB = getPositionGroup(gameData.getGame().getLineup().getTeamB());

        // Positions from both teams are merged without duplicates, so a position present for only
        // one team still gets a section.
        final List<Pair<String, List<Pair<SoccerLineup, SoccerLineup>>>> update = RefStreams.concat(
                StreamSupport.stream(positionGroupA.keySet()), StreamSupport.stream(positionGroupB.keySet())

        ).distinct().map(position -> {
            final Pair<String, List<Pair<SoccerLineup, SoccerLineup>>> positionGroup = new Pair<>(position, new ArrayList<>());
            final int maxSizeA = Maps.getOrDefault(positionGroupA, position, Collections.emptyList()).size();
            final int maxSizeB = Maps.getOrDefault(positionGroupB, position, Collections.emptyList()).size();
            // The row count is the larger team's count. For example, 4 defenders for team A and 3
            // for team B give 4 rows, the last being (fourth A defender, null).
            for (int i = 0; i < Math.max(maxSizeA, maxSizeB); i++) {
                positionGroup.second.add(new Pair<>(
                        i < maxSizeA ? positionGroupA.get(position).get(i) : null,
                        i < maxSizeB ? positionGroupB.get(position).get(i) : null
                ));
            }

            return positionGroup;

        }).sorted(Comparators.comparing(item -> item.first, this::comparePosition)).collect(Collectors.toList());

        // data is cleared and refilled in place, and gameData is set after it, so
        // updateContentViews reads both from the same update.
        data.clear();
        data.addAll(update);

        this.gameData = gameData;
        updateContentViews();
    }

    private Map<String, List<SoccerLineup>> getPositionGroup(final List<SoccerLineup> lineup) {
        // Keeps only players whose status is exactly "Start", in numeric shirt order so that "9"
        // comes before "10". groupingBy keeps that order inside each position's list.
        return StreamSupport.stream(lineup)
                .filter(l -> KNOWN_POSITIONS.contains(l.getPosition()))
                .filter(l -> "Start".equals(l.getStatus()))
                .filter(l -> {
                    // A shirt number that does not parse as an integer, null included, removes the
                    // player. This guarantees the parse in the comparator below cannot throw.
                    try {
                        //noinspection ResultOfMethodCallIgnored
                        Integer.parseInt(l.getShirtNumber());
                        return true;
                    } catch (final Exception e) {
                        return false;
                    }
                })
                .sorted((l1, l2) -> Integers.compare(Integer.parseInt(l1.getShirtNumber()), Integer.parseInt(l2.getShirtNumber())))
                .collect(Collectors.groupingBy(SoccerLineup::getPosition));
    }

    /**
     * Orders positions from goalkeeper through defenders, midfielders and strikers to substitutes.
     * Any other name ranks 100 and lands after them.
     */
    private int comparePosition(final String o1, final String o2) {
        return Integers.compare(getPositionOrder(o1), getPositionOrder(o2));
    }

    private int getPositionOrder(final String position) {
        switch (position) {
            case "Defender":
                return 2;

            case "Goalkeeper":
                return 1;

            case "Midfielder":
                return 3;

            case "Striker":
                return 4;

            case "Substitute":
                return 5;

            default:
                return 100;
        }
    }

    private void updateContentViews() {
        // When there is no data the view is hidden, but its old children are not removed.
        if (data.isEmpty() || gameData == null) {
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attach set to true, so the team header is the first child, followed by a
        // heading and its rows for each position.
        final SoccerGameHighlightsHeaderBinding headerBinding =
                SoccerGameHighlightsHeaderBinding.inflate(inflater, this, true);

        headerBinding.setTeamA(gameData.getTeamA());
        headerBinding.setTeamB(gameData.getTeamB());

        for (final Iterator<Pair<String, List<Pair<SoccerLineup, SoccerLineup>>>> positionIterator = data.iterator(); positionIterator.hasNext(); ) {
            final Pair<String, List<Pair<SoccerLineup, SoccerLineup>>> position = positionIterator.next();

            final SoccerGameLineupPositionHeaderBinding positionHeaderBinding =
                    SoccerGameLineupPositionHeaderBinding.inflate(inflater, this, true);

            positionHeaderBinding.setPosition(getPositionTitle(position.first));

            for (final Iterator<Pair<SoccerLineup, SoccerLineup>> playerIterator = position.second.iterator(); playerIterator.hasNext(); ) {
                final Pair<SoccerLineup, SoccerLineup> player = playerIterator.next();

                final SoccerGameLineupItemBinding itemBinding = SoccerGameLineupItemBinding.inflate(inflater, this, true);

                itemBinding.setPlayerA(player.first);
                itemBinding.setPlayerB(player.second);
                // True on the final row of each position except the last one. For example, with
                // goalkeeper, defender and midfielder sections, the last goalkeeper and last
                // defender rows get true and the last midfielder row gets false.
                itemBinding.setIsLast(positionIterator.hasNext() && !playerIterator.hasNext());
            }
        }

        // Visibility is restored here because an earlier null or empty update may have set it to
        // GONE.
        setVisibility(View.VISIBLE);
    }

    /**
     * Returns the localized heading for a position; names outside the five known ones get an empty
     * string.
     */
    private String getPositionTitle(final String position) {
        switch (position) {
            case "Defender":
                return getContext().getString(R.string.soccer_lineup_position_defender);
            case "Goalkeeper":
                return getContext().getString(R.string.soccer_lineup_position_goalkeeper);
            case "Midfielder":
                return getContext().getString(R.string.soccer_lineup_position_midfielder);
            case "Striker":
                return getContext().getString(R.string.soccer_lineup_position_striker);
            case "Substitute":
                return getContext().getString(R.string.soccer_lineup_position_substitute);
            default:
                return "";
        }
    }
}
