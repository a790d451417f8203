/*
 * Loads the user's EPG channels, then the broadcasts for those channels in a window from five
 * hours before now to five hours after. Both results are packed into an EpgInitialDataPackage,
 * which becomes the preload result.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import de.cyreno.android.common.data.preloader.DataPreloader;

import java.util.List;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public class EpgDataPreloader implements DataPreloader {
	@NonNull
    @Override
    public CompletableFuture<Object> preloadData(Context context) {
    	BroadcastsLoader broadcastsLoader = BroadcastsLoader_.getInstance_(context);
    	ChannelsLoader channelsLoader = ChannelsLoader_.getInstance_(context);

    	DateTime now = DateTime.now();
    	// Example: at 12:00 the window runs from 07:00 to 17:00.
    	Interval interval = new Interval(now.minusHours(5), now.plusHours(5));

    	// thenCompose starts the broadcast load only after the channels arrive. The Pair keeps the
    	// channels available for the last step.
    	return channelsLoader.getEpgUserChannels()
				.thenCompose(channels -> broadcastsLoader.getBroadcastsAsync(channels, interval)
						.thenApply(broadcastData -> new Pair<>(channels, broadcastData)))
				.thenApply(dataPair -> {
					EpgInitialDataPackage initialData = new EpgInitialDataPackage();
					initialData.channels = (List) dataPair.first;
					initialData.broadcastData = (Map) dataPair.second;
					return initialData;
				});
    }
}
