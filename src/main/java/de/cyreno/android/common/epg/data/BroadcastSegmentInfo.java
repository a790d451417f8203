/*
 * Identifies one channel-day segment by a "channelId-day" string and gives it a one-hour lifetime.
 */
package de.cyreno.android.common.epg.data;

import android.text.format.DateUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import de.cyreno.android.api.json.DateTimeDaySerializer;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.data.segmented.SegmentInfo;

import java.util.Locale;

import org.joda.time.DateTime;

class BroadcastSegmentInfo implements SegmentInfo {

	private final String segmentId;

	static String createSegmentId(final String channelId, final DateTime timeFromDay) {
		// Locale.ENGLISH keeps the formatting independent of the device locale.
		return String.format(Locale.ENGLISH, "%s-%s", channelId, timeFromDay.toString(DateTimeDaySerializer.FORMATTER));
	}

	public BroadcastSegmentInfo(final Channel channel, final DateTime timeFromDay) {
		segmentId = createSegmentId(channel.getId(), timeFromDay);
	}

	@Override
	@NonNull
	public String getSegmentId() {
		return segmentId;
	}

	@NonNull
	public String[] getApiParts() {
		// The limit of 2 splits only at the first hyphen, so hyphens inside the day text stay in
		// part 1; a channel id must hold no hyphen for part 0 to equal it.
		return segmentId.split("-", 2);
	}

	@Override
	@IntRange(from = 0)
	public int getSegmentTTL() {
		// HOUR_IN_MILLIS is 3,600,000, which fits in an int.
		return (int) DateUtils.HOUR_IN_MILLIS;
	}
}
