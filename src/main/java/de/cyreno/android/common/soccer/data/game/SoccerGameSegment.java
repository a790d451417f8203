/*
 * Describes one segment of games as a competition id and a month, keyed as "competitionId:month"
 * with English locale formatting, so competition "7" and month string "m" give "7:m".
 */
package de.cyreno.android.common.soccer.data.game;

import androidx.annotation.NonNull;

import de.cyreno.android.common.data.segmented.SegmentInfo;

import java.util.Locale;

import org.joda.time.DateTime;

class SoccerGameSegment implements SegmentInfo {

    private String segmentId;
    private String competitionId;
    private String month;

    SoccerGameSegment(@NonNull String competitionId, @NonNull String month) {
        this.segmentId = createSegmentId(competitionId, month);
        this.competitionId = competitionId;
        this.month = month;
    }

    static String createSegmentId(@NonNull String competitionId, @NonNull String month) {
        return String.format(Locale.ENGLISH, "%s:%s", competitionId, month);
    }

    static String createSegmentId(@NonNull String competitionId, @NonNull DateTime month) {
        // The DateTime is reduced to a year-month string with the Joda pattern YYYY-MM, so all
        // times within one month map to the same segment.
        return createSegmentId(competitionId, month.toString("YYYY-MM"));
    }

    @NonNull
    @Override
    public String getSegmentId() {
        return segmentId;
    }

    String getCompetitionId() {
        return competitionId;
    }

    String getMonth() {
        return month;
    }

    @Override
    public int getSegmentTTL() {
        // Evaluates to 3,600,000, which is one hour when read as milliseconds.
        return 1 * 60 * 60 * 1000;
    }
}
