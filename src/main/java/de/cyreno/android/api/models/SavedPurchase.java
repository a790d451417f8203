/*
 * Holds a stored purchase as returned by the API: its id, an external id, a secret and a
 * processing state given as one of the three string constants.
 */
package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SavedPurchase extends ApiModel {
	public static final String STATE_READY = "ready";
	public static final String STATE_PROCESSING = "processing";
	public static final String STATE_UNKNOWN = "unknown";

	@JsonProperty private String id;
	@JsonProperty private String external_id;
	@JsonProperty private String secret;
	/**
	 * Stays "unknown" when the response carries no state field.
	 */
	@JsonProperty private String state = STATE_UNKNOWN;

	public String getId() { return id; }

	public String getExternalId() { return external_id; }

	public String getState() { return state; }

	public String getSecret() { return secret; }
}
