package com.zalnenor.android.min;

/**
 * A placement as seen by the ad logic: its position, its config and its id.
 */
public interface Placement {
  int getPosition();
  InternalGender getConfig();
  String getId();
}
