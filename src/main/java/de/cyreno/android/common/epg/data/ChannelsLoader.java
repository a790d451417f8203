/*
 * Serves the channel list, the EPG subset and single channels either from the backend API or from
 * a local database table that acts as a one-hour cache. A static timestamp, shared by every
 * instance, records the last successful cache write. While that timestamp is fresh, reads query
 * the table. Otherwise they call the API and hand the full result to cacheChannelData. A database
 * error during a read clears the timestamp and repeats the same call, which then takes the API
 * path. The fields are never set here and must be filled before any method runs.
 */
package de.cyreno.android.common.epg.data;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.epg.data.db.DBChannel;
import de.cyreno.android.common.epg.settings.EpgSettings;
import de.cyreno.android.common.helper.Futures;

import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;

import java8.util.concurrent.CompletableFuture;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.ReadablePeriod;

public class ChannelsLoader {
	private static final ReadablePeriod EPG_CHANNELS_TTL = Hours.hours(1);
	/**
	 * Static, so all instances share one expiry; only cacheChannelData sets it, and the read paths
	 * clear it after a database error.
	 */
	private static DateTime lastApiFetch;

	CFApi api;
	EpgSettings epgSettings;

	Dao<DBChannel, String> channelDao;


	public ChannelsLoader() {
	}

	/**
	 * Retrieves a list of all channels which are shown in the EPG.
	 * The list is fully loaded from the backend API, if the cache is outdated or
	 * was never filled.
	 */
	public CompletableFuture<List<Channel>> getEpgChannels() {
		if (isExpired()) {
			// The full list goes to cacheChannelData and passes through unchanged. Only afterwards
			// are channels with getInEpg false dropped, so the cache always holds every channel.
			return api.methods().getChannels().thenApply(Futures.sideEffect(this::cacheChannelData))
					.thenApply(list -> list.stream().filter(Channel::getInEpg).collect(Collectors.toList()));
		}

		try {
			return CompletableFuture.completedFuture(StreamSupport.stream(
					channelDao.queryForEq("in_epg", true)).map(DBChannel::toChannel)
					.collect(java8.util.stream.Collectors.toList()));
		} catch (SQLException e) {
			// With the timestamp cleared, isExpired is true and the repeated call fetches from the
			// API instead of the failing table.
			lastApiFetch = null;
			return getEpgChannels();
		}
	}

	public CompletableFuture<List<Channel>> getChannels() {
		if (isExpired()) {
			return api.methods().getChannels().thenApply(Futures.sideEffect(this::cacheChannelData));
		}

		try {
			return CompletableFuture.completedFuture(StreamSupport.stream(channelDao.queryForAll()).map(DBChannel::toChannel)
					.collect(java8.util.stream.Collectors.toList()));
		} catch (SQLException e) {
			lastApiFetch = null;
			return getChannels();
		}
	}

	private boolean isExpired() {
		// Reads the static once, so the null check and the age check see the same value.
		DateTime lastApiFetch = ChannelsLoader.lastApiFetch;
		// Example: with a last fetch at 10:00, reads use the table until just after 11:00.
		return lastApiFetch == null || lastApiFetch.plus(EPG_CHANNELS_TTL).isBefore(DateTime.now());
	}

	public CompletableFuture<Channel> getChannel(@NonNull String id) {
		if (isExpired()) {
			// Goes through getChannels so the whole list is fetched and cached. An unknown id
			// completes with null.
			return getChannels().thenApply(
					list -> StreamSupport.stream(list).filter(channel -> id.equals(channel.getId())).findFirst().orElse(null));
		}

		try {
			DBChannel channel = channelDao.queryForId(id);
			if (channel == null) {
				return CompletableFuture.completedFuture(null);
			}
			return CompletableFuture.completedFuture(channel.toChannel());
		} catch (SQLException e) {
			lastApiFetch = null;
			return getChannel(id);
		}
	}

	/**
	 * Replaces the whole table in one batch. The timestamp is set only after every non-null
	 * channel is written, so a failure leaves the cache expired.
	 */
	protected void cacheChannelData(List<Channel> channels) {
		try {
			channelDao.callBatchTasks(() -> {
				channelDao.delete(channelDao.queryForAll());
				for (Channel channel: channels) {
					if (channel != null)
						channelDao.createOrUpdate(new DBChannel(channel));
				}
				lastApiFetch = DateTime.now();
				return null;
			});
		} catch (Exception ignored) {
			// Do nothing
		}
	}

	public CompletableFuture<List<Channel>> getEpgUserChannels() {
		return getEpgChannels().thenApply(epgSettings::applyUserSettings);
	}
}
