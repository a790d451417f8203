/*
 * Saves two games of one competition's game day through the database data source, reads them back
 * while its freshness window holds, and checks id, start time and score. A second source over the
 * same DAO with a negative window treats the same rows as stale and yields null. Suspend functions
 * are called through runBlocking, which passes the continuation they take as their last argument.
 */
package de.tv.android.data.soccer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.cyreno.android.api.json.ConfiguredObjectMapper;
import de.cyreno.android.api.models.SoccerGame;
import de.tv.android.data.database.AppDatabase;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room store of soccer games keeps a game day's games and gives them back while they are fresh. */
@RunWith(RobolectricTestRunner.class)
public class SoccerGameStoreTest {
	/**
	 * Each test instance builds its own database on the Robolectric application.
	 */
	private final AppDatabase database = AppDatabase.Companion.create(RuntimeEnvironment.getApplication());

	@Test
	public void aSavedGameDayIsReadBackWhileFreshAndMissingOnceStale() throws Exception {
		SoccerGame first = game(1001, "2026-12-12 15:30:00", 2, 1);
		SoccerGame second = game(1002, "2026-12-12 18:30:00", 0, 0);
		// 60_000 is this source's freshness window, and the rows just saved fall inside it.
		SoccerGameDBDataSource fresh = new SoccerGameDBDataSource(database.gamesDao(), 60_000);
		BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> fresh.saveGameDayPartition("bl1", 14, Arrays.asList(first, second), continuation));

		// first takes the flow's first emission and ends collection, so the blocking call returns.
		List<SoccerGame> games = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> FlowKt.first(fresh.getGames("bl1", 14), continuation));
		assertEquals(2, games.size());
		// The games come back in the order saved, the earlier start first.
		assertEquals(first.getId(), games.get(0).getId());
		assertEquals(first.getStarttime().getMillis(), games.get(0).getStarttime().getMillis());
		assertEquals(2, games.get(0).getTeamAScore());
		assertEquals(second.getId(), games.get(1).getId());

		// A negative window makes even just-saved rows stale, so the same game day reads as null.
		SoccerGameDBDataSource stale = new SoccerGameDBDataSource(database.gamesDao(), -1_000);
		assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> FlowKt.first(stale.getGames("bl1", 14), continuation)));
	}

	/**
	 * Parses JSON through the app's configured mapper, so fields and the time format are read as
	 * the app reads them. updated_at is set to the start time.
	 */
	private static SoccerGame game(long id, String start, int scoreA, int scoreB) throws Exception {
		return ConfiguredObjectMapper.getInstance().readValue(String.format(
				"{\"id\":%d,\"competition\":\"bl1\",\"gameday\":14,\"starttime\":\"%s\",\"updated_at\":\"%s\","
						+ "\"team_A_id\":12,\"team_B_id\":34,\"team_A_score\":%d,\"team_B_score\":%d}",
				id, start, start, scoreA, scoreB), SoccerGame.class);
	}
}
