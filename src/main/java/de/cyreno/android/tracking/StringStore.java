/*
 * Key-value storage of strings. Events are saved under their id, read all at once, and removed in
 * batches.
 */
package de.cyreno.android.tracking;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;

interface StringStore {
  void save(@NonNull String key, @NonNull String data);

  void delete(@NonNull Collection<String> keys);

  @NonNull
  Map<String, String> getData();
}
