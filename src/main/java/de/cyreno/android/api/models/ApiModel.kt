/*
 * Base class holding the error details the API may return alongside any model, so every subclass
 * response can be checked for failure in the same way.
 */
package de.cyreno.android.api.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

open class ApiModel {

    @JsonProperty
    val errors: List<ApiFieldError> = listOf()

    @JsonProperty("error-code")
	var errorCode: Int = 0
		private set

    @JsonProperty
	var message: String? = null
		private set

    @JsonProperty
    val requiredPlanIds: Array<String> = arrayOf()

    @JsonProperty
	var userAction: String? = null
		private set

    @JsonProperty("user-message")
	var userMessage: String? = null
		private set

    @JsonProperty
    var userActionUrl: String? = null
        private set

    val isError: Boolean
        @JsonIgnore
		get() = errorCode != 0

}
