package de.cyreno.android.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import java.util.HashMap;

/**
 * An event as supplied by callers before an id and session are attached.
 */
public interface TrackingEvent {

  /**
   * return the timestamp of the event
   */
  long getCreatedAt();

  /**
   * return the name of the event
   */
  @NonNull @Size(min = 0, max = 50)
  String getName();

  /**
   * return the meta data of the event
   */
  @NonNull
  HashMap<String, String> getMeta();

}
