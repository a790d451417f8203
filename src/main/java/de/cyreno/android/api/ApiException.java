/*
 * Carries an error reported by the API as an IOException, so callers can handle it on the same
 * path as network failures. A numeric error code from an ApiModel is mapped to an ApiErrorType.
 * The exception also keeps the HTTP status, per-field errors, an optional user-facing message and
 * action hints. getMessage and toString prefer the user-facing message over the technical one.
 */
package de.cyreno.android.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.cyreno.android.api.models.ApiErrorType;
import de.cyreno.android.api.models.ApiFieldError;
import de.cyreno.android.api.models.ApiModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApiException extends IOException {
	@NonNull
	private final String errorMessage;
	@NonNull
	private final ApiErrorType errorType;
	private final int statusCode;

	@Nullable
	private final String userAction;

	@Nullable
	private final String userActionUrl;

	@Nullable
	private final String[] requiredPlanIds;

	@NonNull
	private final List<ApiFieldError> parameterErrors;

	@Nullable
	private final String errorUserMessage;

	/**
	 * Maps codes -2 through 17 and 410 to fixed types. Any other value, for example 99 or -5,
	 * falls through to UNKNOWN_SERVER_ERROR, the same result as -1.
	 */
	@NonNull
	private static ApiErrorType getErrorType(final int errorCode) {
		switch (errorCode) {
			case -2:
				return ApiErrorType.HTTP_STATUS;
			case -1:
				return ApiErrorType.UNKNOWN_SERVER_ERROR;
			case 0:
				return ApiErrorType.NONE;
			case 1:
				return ApiErrorType.LOGIN_REQUIRED;
			case 2:
				return ApiErrorType.ACTIVATION_REQUIRED;
			case 3:
				return ApiErrorType.LOGIN_FAILED;
			case 4:
				return ApiErrorType.ACCOUNT_DEACTIVATED;
			case 5:
				return ApiErrorType.EMAIL_IN_USE;
			case 6:
				return ApiErrorType.TWITTER_IN_USE;
			case 7:
				return ApiErrorType.NO_USER_FOUND;
			case 8:
				return ApiErrorType.PRIVACY_RESTRICTED;
			case 9:
				return ApiErrorType.USER_BLACKLISTED;
			case 10:
				return ApiErrorType.EMAIL_ILLEGAL;
			case 11:
				return ApiErrorType.EMAIL_MALFORMED;
			case 12:
				return ApiErrorType.VALIDATION_FAILED;
			case 13:
				return ApiErrorType.LIVE_STREAM_UNAVAILABLE;
			case 14:
				return ApiErrorType.LIVE_STREAM_GEO_LOCK;
			case 15:
				return ApiErrorType.LIVE_STREAM_USER_LOCK;
			case 16:
				return ApiErrorType.PRIVILEGES_MISSING;
			case 17:
				return ApiErrorType.PAYMENT_FAILED;
			case 410:
				return ApiErrorType.API_OUTDATED;
			default:
				return ApiErrorType.UNKNOWN_SERVER_ERROR;
		}
	}

	/**
	 * Records status 200 when only the model is given.
	 */
	public ApiException(final ApiModel apiError) {
		this(apiError, 200);
	}

	/**
	 * Dereferences apiError, so it must not be null. The raw error code is translated by
	 * getErrorType before it is stored.
	 */
	public ApiException(final ApiModel apiError, final int statusCode) {
		this(apiError.getMessage(), getErrorType(apiError.getErrorCode()), statusCode, apiError.getErrors(), apiError.getUserMessage(), apiError.getUserAction(), apiError.getUserActionUrl(), apiError.getRequiredPlanIds());
	}

	public ApiException(
			@NonNull final String errorMessage,
			@NonNull final ApiErrorType errorType,
			final int statusCode,
			@Nullable final List<ApiFieldError> parameterErrors,
			@Nullable final String errorUserMessage,
			@Nullable final String userAction,
			@Nullable final String userActionUrl,
			@Nullable final String[] requiredPlanIds
	) {
		// The superclass receives the technical message, but getMessage below is overridden, so
		// callers of getMessage never see this value when a user message exists.
		super(errorMessage);
		this.errorMessage = errorMessage;
		this.errorType = errorType;
		this.statusCode = statusCode;
		this.userAction = userAction;
		this.userActionUrl = userActionUrl;
		this.requiredPlanIds = requiredPlanIds;

		// A null list is replaced by an empty one, so the field is never null.
		if (parameterErrors == null) {
			this.parameterErrors = new ArrayList<>();

		} else {
			this.parameterErrors = parameterErrors;
		}

		this.errorUserMessage = errorUserMessage;
	}

	/**
	 * The user-facing text wins when present. For example, with errorMessage "a" and
	 * errorUserMessage "b" this returns "b"; with errorUserMessage null it returns "a".
	 */
	public String getErrorMessage() {
		if (errorUserMessage != null) {
			return errorUserMessage;

		} else {
			return errorMessage;
		}
	}

	@Override
	public String getMessage() {
		return getErrorMessage();
	}

	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * Kept out of Jackson serialization of the exception.
	 */
	@JsonIgnore
	public ApiErrorType getApiError() {
		return errorType;
	}

	@Nullable
	public String getUserAction() {
		return userAction;
	}

	@Nullable
	public String getUserActionUrl() {
		return userActionUrl;
	}

	@Nullable
	public String[] getRequiredPlanIds() {
		return requiredPlanIds;
	}

	@Override
	@NonNull
	public String toString() {
		// Produces text such as "LOGIN_FAILED: " followed by the message, with the user message
		// used when it is set.
		return String.format("%s: %s", getApiError().name(), getMessage());
	}
}
