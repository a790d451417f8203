/*
 * Encodes an event as JSON through the shared configured mapper. Any mapper error reaches the
 * caller.
 */
package de.cyreno.android.tracking;

import androidx.annotation.NonNull;

import de.cyreno.android.api.json.ConfiguredObjectMapper;

class JsonEventConverter implements EventConverter {
  @NonNull
  @Override
  public String encode(@NonNull EventData data) throws Exception {
    return ConfiguredObjectMapper.getInstance().writeValueAsString(data);
  }
}
