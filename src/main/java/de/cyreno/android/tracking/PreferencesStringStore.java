/*
 * Keeps event strings as entries in a private SharedPreferences file chosen by name, one entry per
 * key. The preferences are fetched again on each call rather than held. Writes use apply, which
 * updates memory at once and writes to disk in the background.
 */
package de.cyreno.android.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

class PreferencesStringStore implements StringStore {

  @NonNull private final Context context;
  @NonNull private final String filename;

  PreferencesStringStore(@NonNull Context context, @NonNull String filename) {
    this.context = context;
    this.filename = filename;
  }

  private SharedPreferences getPreferences() {
    return context.getSharedPreferences(filename, Context.MODE_PRIVATE);
  }

  @Override
  public void save(@NonNull String key, @NonNull String data) {
    getPreferences()
      .edit()
      .putString(key, data)
      .apply();
  }

  @Override
  public void delete(@NonNull Collection<String> keys) {
    SharedPreferences.Editor editor = getPreferences().edit();
    // All removals share one editor and are applied together. An empty key collection applies an
    // empty edit.
    for (String key : keys) {
      editor.remove(key);
    }
    editor.apply();
  }

  @NonNull
  @Override
  public Map<String, String> getData() {
    // Values in the file that are not strings are skipped, so only saved strings come back.
    return StreamSupport.stream(getPreferences().getAll().entrySet()).filter(entry -> entry.getValue() instanceof String)
      .collect(Collectors.toMap(Map.Entry::getKey, entry -> (String) entry.getValue()));
  }
}
