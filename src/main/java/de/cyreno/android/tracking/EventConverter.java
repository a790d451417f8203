/*
 * Turns one event into the string that gets stored; encoding may throw.
 */
package de.cyreno.android.tracking;

import androidx.annotation.NonNull;

interface EventConverter {
  @NonNull
  String encode(@NonNull EventData data) throws Exception;
}
