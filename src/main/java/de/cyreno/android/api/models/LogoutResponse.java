/*
 * Holds the session_key and user strings that Jackson sets from JSON, exposed through two getters.
 */
package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LogoutResponse extends ApiModel {
	@JsonProperty
	private String session_key;
	@JsonProperty
	private String user;

	public String getSessionKey() {
		return session_key;
	}

	public String getUser() {
		return user;
	}
}
