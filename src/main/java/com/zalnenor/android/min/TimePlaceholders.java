/*
 * Fills the [m] and [s] placeholders in a label with minutes and zero-padded seconds taken from a
 * position in milliseconds.
 */
package com.zalnenor.android.min;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TimePlaceholders {

  public static String formatTimePlaceholders(String text, long positionMs) {
    long seconds = positionMs / 1000;
    long minutes = seconds / 60;
    seconds = seconds % 60;
    // Recombines minutes and seconds into total seconds. The minute count then wraps at each full
    // hour. Example: 125000 ms gives 2 and 05, and 3725000 ms also gives 2 and 05.
    seconds = minutes * 60 + seconds;
    long minutesLeft = (seconds % 3600) / 60;
    long secondsLeft = seconds % 60;

    Map<String, String> replacements = new HashMap<>();
    replacements.put("[m]", String.format(Locale.getDefault(), "%d", minutesLeft));
    replacements.put("[s]", String.format(Locale.getDefault(), "%02d", secondsLeft));
    for (Map.Entry<String, String> replacement : replacements.entrySet()) {
      text = text.replace(replacement.getKey(), replacement.getValue());
    }
    return text;
  }

}
