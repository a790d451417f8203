/*
 * Fetches EPG tips for a calendar day from the API and remembers them in a map keyed by the day's
 * start. Later requests for any time that day come from the map until clearCache empties it.
 */
package de.cyreno.android.common.epg.data;

import de.cyreno.android.api.models.BroadcastTipps;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.helper.Futures;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;

import org.joda.time.DateTime;

public class TippsLoader {
    CFApi api;

    private Map<DateTime, BroadcastTipps> cache = new HashMap<>();

    public CompletableFuture<BroadcastTipps> getTips(final DateTime date) {
        // Keys are normalised to start of day, so two times on the same day share one entry. Joda
        // DateTime equality also compares chronology and zone, so the same day in another zone is
        // a separate key.
        final DateTime day = date.withTimeAtStartOfDay();
        if (this.cache.containsKey(day)) {
            // Cache hit
            return CompletableFuture.completedFuture(this.cache.get(day));
        } else {
            // Cache miss, load tips
            return this.api.methods().getEpgTipps(String.format(Locale.ENGLISH, "%d-%d-%d", day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()))
                    .thenApply(Futures.sideEffect(tipps -> this.cache.put(day, tipps)));
        }
    }


    public void clearCache() {
        this.cache.clear();
    }
}
