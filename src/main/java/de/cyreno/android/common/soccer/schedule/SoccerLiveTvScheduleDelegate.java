/*
 * Treats any past start date as complete; only future dates defer to the base check.
 */
package de.cyreno.android.common.soccer.schedule;

import org.joda.time.DateTime;

class SoccerLiveTvScheduleDelegate extends SoccerScheduleDelegate
{
	@Override
	protected boolean isStartDataComplete(DateTime from)
	{
		return from.isBeforeNow() || super.isStartDataComplete(from);
	}
}
