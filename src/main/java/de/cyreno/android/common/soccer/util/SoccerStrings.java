/*
 * Turns a game's current period into a localized label from string resources.
 */
package de.cyreno.android.common.soccer.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;

public class SoccerStrings {
	@Nullable
	public static String getPeriodTitle(@NonNull Context context, @NonNull SoccerGame gameDetail) {
		// A period without a case gets null, so callers must handle a missing label. A null period
		// makes the enum switch throw a NullPointerException.
		switch (gameDetail.getPeriod()) {
			case FirstHalf:
				return context.getString(R.string.soccer_period_first_half);

			case SecondHalf:
				return context.getString(R.string.soccer_period_second_half);

			case HalfTime:
				return context.getString(R.string.soccer_period_half_time);

			case FullTime:
				return context.getString(R.string.soccer_period_full_time);

			case ExtraFirstHalf:
				return context.getString(R.string.soccer_period_extra_first_half);

			case ExtraSecondHalf:
				return context.getString(R.string.soccer_period_extra_second_half);

			case ShootOut:
				return context.getString(R.string.soccer_period_shoot_out);

			case Abandoned:
				return context.getString(R.string.soccer_period_abandoned);

			case Postponed:
				return context.getString(R.string.soccer_period_postponed);
		}
		return null;
	}
}
