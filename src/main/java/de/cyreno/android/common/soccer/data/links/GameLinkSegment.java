/*
 * Identifies one calendar month of game links by a year-and-month string, and gives that segment a
 * one-hour lifetime.
 */
package de.cyreno.android.common.soccer.data.links;

import androidx.annotation.NonNull;

import de.cyreno.android.common.data.segmented.SegmentInfo;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

class GameLinkSegment implements SegmentInfo {

    static String createSegmentId(DateTime dateTime) {
        return dateTime.toString("YYYY-MM");
    }

    private final String month;

    GameLinkSegment(DateTime dateTime) {
        month = createSegmentId(dateTime);
    }

    @NonNull
    @Override
    public String getSegmentId() {
        return month;
    }

    @Override
    public int getSegmentTTL() {
        // One hour is 3,600,000 milliseconds, which fits in an int without overflow.
        return (int) TimeUnit.HOURS.toMillis(1);
    }

}
