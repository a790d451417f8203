package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

/**
 * A placement as seen by the ad logic: its position, its config and its id, with its name, context,
 * tag and tracking info.
 */
public interface Placement {
  int getPosition();
  PlacementConfig getConfig();
  String getId();
  String getName();
  AdContext getContext();
  String getTagId();
  Tags$GetNativeTagResponse getTagResponse();
  TrackingInfo getTrackingInfo();
}
