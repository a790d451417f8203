/*
 * Contract for tracked events: a resource id plus optional parameters and action.
 */
package de.cyreno.android.common.tracking.events;

import androidx.annotation.Nullable;

import java.util.Map;

public interface TrackingEvent {

	int getEventResourceId();

	@Nullable
	Map<String, String> getParams();

	@Nullable
	String getAction();
}
