/*
 * Chooses the Intent that opens a game or competition detail. If the app settings hold an enabled
 * clickout entry for the competition that names another app, it tries a deep link into that app
 * with the detail extras. If no activity resolves that link, it tries a store page for the
 * package. With no matching entry, it opens this app's own detail activity. The fields must be set
 * before use, and SoccerDeeplinkHelper_ does this.
 */
package de.cyreno.android.common.soccer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.AppConfig;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.AppSettings;
import de.cyreno.android.common.soccer.competitions.CompetitionDetailActivity;
import de.cyreno.android.common.soccer.competitions.CompetitionDetailActivity_;
import de.cyreno.android.common.soccer.detail.SoccerGameDetailActivity;
import de.cyreno.android.common.ui.CurrentActivityALC;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class SoccerDeeplinkHelper {
	AppSettings settings;
	Context context;
	CurrentActivityALC currentActivityALC;

	/**
	 * The flag is set only by createStoreIntent, and intents without it count as internal.
	 */
	public static boolean isExternalIntent(final Intent intent) {
		return intent.getBooleanExtra("isExternal", false);
	}

	@NonNull
	public Intent getGameDetailIntent(@NonNull final SoccerGame game, @NonNull final SoccerCompetitionTeam homeCompetitionTeam, @NonNull final SoccerCompetitionTeam awayCompetitionTeam) {
		// If the store intent is also null, the inner map yields an empty Optional and the outer
		// orElseGet opens this app's own game screen. So a non-null Intent comes back whenever
		// that activity's getIntent returns one.
		return Optional.ofNullable(getClickoutConfig(game.getCompetition()))
				.map(clickout -> Optional.ofNullable(createDeeplinkIntent(clickout, context.getString(R.string.deeplink_target_soccer_game)))
						.map(i -> SoccerGameDetailActivity.Companion.addIntentExtras(i, game, homeCompetitionTeam, awayCompetitionTeam))
						.orElseGet(() -> createStoreIntent(clickout))
				)
				.orElseGet(() -> SoccerGameDetailActivity.Companion.getIntent(context, game, homeCompetitionTeam, awayCompetitionTeam));
	}

	@NonNull
	public Intent getCompetitionDetailIntent(@NonNull final SoccerCompetition competition, final int selectedCompetitionIdx) {
		// The clickout lookup uses the numeric competition id as a string, while the game path
		// uses game.getCompetition() directly.
		return Optional.ofNullable(getClickoutConfig(String.valueOf(competition.getId())))
				.map(clickout -> Optional.ofNullable(createDeeplinkIntent(clickout, context.getString(R.string.deeplink_target_soccer_competition)))
						.map(i -> CompetitionDetailActivity.addIntentExtras(i, competition, selectedCompetitionIdx))
						.orElseGet(() -> createStoreIntent(clickout))
				)
				.orElseGet(() -> CompetitionDetailActivity_.intent(context).competition(competition).get());
	}

	@Nullable
	private Intent createDeeplinkIntent(@NonNull final AppConfig.CompetitionClickout clickout, final String target) {
		// Builds "<scheme>://<target>", with the target taken from a string resource. The flags
		// start the other app in a fresh task and clear any task it already had.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s://%s", clickout.getAndroidScheme(), target)));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// Limiting the intent to the configured package stops another app with the same scheme
		// from handling it.
		intent.setPackage(clickout.getAndroidPackage());
		// A null result tells the caller the target app is not installed or cannot handle the
		// link, and triggers the store fallback.
		return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
	}

	@Nullable
	private Intent createStoreIntent(@NonNull final AppConfig.CompetitionClickout clickout) {
		// The store URL comes from a format resource that takes the package name.
		final Uri uri = Uri.parse(context.getString(R.string.store_app_detail, clickout.getAndroidPackage()));
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.putExtra("isExternal", true);
		return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
	}

	@Nullable
	private AppConfig.CompetitionClickout getClickoutConfig(@NonNull String competitionId) {
		// Entries must be enabled, match the competition id, and have a non-empty package and
		// scheme. An entry naming this app's own package is skipped, so it never links back to
		// itself. The first entry that passes wins.
		return StreamSupport.stream(settings.get().getSoccercompetitionClickout())
				.filter(AppConfig.CompetitionClickout::getEnabled)
				.filter(clickoutSetting -> competitionId.equals(clickoutSetting.getCompetitionId()))
				.filter(clickoutSetting -> !TextUtils.isEmpty(clickoutSetting.getAndroidPackage()))
				.filter(clickoutSetting -> !TextUtils.isEmpty(clickoutSetting.getAndroidScheme()))
				.filter(clickoutSetting -> !context.getPackageName().equals(clickoutSetting.getAndroidPackage()))
				.findFirst()
				.orElse(null);
	}
}
