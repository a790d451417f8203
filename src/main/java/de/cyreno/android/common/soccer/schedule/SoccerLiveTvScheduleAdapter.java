/*
 * Narrows the base schedule's game stream to games that are running or have not started yet. A
 * game is kept only if its next TV stream's channel is marked live TV. If any link in the
 * stream-to-channel-to-flag chain is null, the Optional becomes empty and falls back to FALSE, so
 * the game is dropped.
 */
package de.cyreno.android.common.soccer.schedule;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;

import java.util.Collection;

import java8.util.Optional;
import java8.util.stream.Stream;

import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;

class SoccerLiveTvScheduleAdapter extends SoccerScheduleAdapter
{

	SoccerLiveTvScheduleAdapter(@NonNull LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

	@Override
	protected Stream<SoccerGame> createGameStream(Collection<SoccerGame> von)
	{
		// now is captured once, so every game is compared against the same instant. A game that
		// started earlier and is no longer running fails the first filter.
		ReadableInstant now = DateTime.now();
		return super.createGameStream(von)
		            .filter(game -> game.isRunning() || game.getStarttime().isAfter(now))
		            .filter(game -> Optional.ofNullable(tvData.getNextTvStream(game))
		                                    .map(ChannelBroadcastContainer::getChannel)
		                                    .map(Channel::getLivetv)
		                                    .orElse(Boolean.FALSE));
	}
}
