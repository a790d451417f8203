/*
 * Immutable tracking event holding an event resource id and an optional parameter map; it never
 * supplies an action.
 */
package de.cyreno.android.common.tracking.events;

import androidx.annotation.Nullable;

import java.util.Map;

public class ActionEvent implements TrackingEvent {

	private final Map<String, String> params;
	private final int resourceId;

	public ActionEvent(int resourceId) {
		this.resourceId = resourceId;
		// The one-argument form leaves params null, which getParams returns as is.
		this.params = null;
	}

	public ActionEvent(int resourceId, Map<String, String> params) {
		this.params = params;
		this.resourceId = resourceId;
	}

	@Override
	public int getEventResourceId() {
		return resourceId;
	}

	@Nullable
	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Nullable
	@Override
	public String getAction() {
		// Always null for action events.
		return null;
	}
}
