package de.cyreno.android.common.helper;

import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Process-wide timer that logs start and end marks by identifier.
 */
public class DurationDebugger {
    private final static String TAG = "DurationDebugger";
    private static DurationDebugger instance;
    private final Map<String, Long> initialTimes;

    private DurationDebugger() {
        initialTimes = new HashMap<>();
    }

    @NonNull
    public static DurationDebugger getInstance() {
        // Lazy creation is not synchronized, so two threads calling first at the same time can
        // each create an instance.
        if (instance == null) {
            instance = new DurationDebugger();
        }

        return instance;
    }

    /**
     * Starts timing for the specified identifier.
     *
     * @param identifier the id to start timing for
     */
    public synchronized void startTiming(@NonNull final String identifier) {
        if (initialTimes.containsKey(identifier)) {
            Log.w(TAG, "overriding active timing: " + identifier);
        }

        Log.d(TAG, String.format("--> %s", identifier));
        // Starting again with the same identifier replaces its start time, after a warning.
        initialTimes.put(identifier, System.currentTimeMillis());
    }

    /**
     * Stops timing for the specified identifier.
     *
     * @param identifier the identifier to stop timing for
     * @return the duration for the specified identifier (in millis) or {@code 0}, if {@code identifier} was unknown
     */
    @IntRange(from = 0)
    public synchronized long stopTiming(@NonNull final String identifier) {
        long duration = 0;
        if (initialTimes.containsKey(identifier)) {
            // Wall-clock time, so a clock change between start and stop can make the result
            // negative despite the @IntRange.
            duration = (System.currentTimeMillis() - initialTimes.get(identifier));
            Log.d(TAG, String.format(Locale.getDefault(), "<-- %s: %,d ms",
                    identifier,
                    duration));

            initialTimes.remove(identifier);
        } else {
            Log.w(TAG, "trying to stop timing for unknown identifier: " + identifier);
        }

        return duration;
    }
}
