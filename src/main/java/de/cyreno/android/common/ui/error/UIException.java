/*
 * Turns any throwable into an exception that carries a user-facing message and a recoverable flag.
 * normalize returns a UIException unchanged. Otherwise it searches the cause chain, first for an
 * inner UIException and then for an ApiException, and wraps the original throwable with the
 * message it found. getErrorForApiException maps api errors to localized strings, and those errors
 * count as recoverable. Anything unrecognised gets the default message and is marked not
 * recoverable.
 */
package de.cyreno.android.common.ui.error;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.ApiException;
import de.cyreno.android.common.R;
import de.cyreno.android.common.helper.Exceptions;

/**
 * A {@link RuntimeException} with a user friendly message
 * Might be recoverable
 */
public class UIException extends RuntimeException {

    /**
     * Uses the generic data-load string as the fallback when nothing more specific is found in e.
     */
    public static UIException normalize(@NonNull Context context, @Nullable Throwable e) {
        return normalize(context, e, context.getString(R.string.error_data_load));
    }

    public static UIException normalize(@NonNull Context context, @Nullable Throwable e, @NonNull String defaultMessage) {
        // Returned as is, so its message, cause and flag are kept and no extra wrapping layer is
        // added.
        if (e instanceof UIException) {
            return (UIException) e;

        } else {
            // search for cause
            UIException uiException = Exceptions.getFirstCause(e, UIException.class);
            // A UIException deeper in the chain wins over any ApiException. Its message and
            // recoverable flag are copied, but the cause becomes the outer e, so the full chain
            // stays attached.
            if (uiException != null) {
                return new UIException(uiException.getMessage(), e, uiException.isRecoverable());

            } else {
                // Api failures are treated as recoverable. For example, a LOGIN_REQUIRED error
                // becomes the login-required message with recoverable set to true.
                final ApiException apiException = Exceptions.getFirstCause(e, ApiException.class);
                if (apiException != null) {
                    final String message = getErrorForApiException(context, apiException);
                    return new UIException(message, e, true);
                } else {
                    // Nothing recognisable was found, so the caller's default message is used and
                    // the error is marked not recoverable.
                    return new UIException(defaultMessage, e, false);
                }
            }
        }
    }

    /**
     * Maps each api error kind to a localized message. EMAIL_ILLEGAL and EMAIL_MALFORMED share one
     * string. HTTP_STATUS inserts the status code into its format string, and PAYMENT_FAILED
     * inserts the exception's own message.
     */
    private static String getErrorForApiException(@NonNull Context context, @NonNull ApiException e) {
        switch (e.getApiError()) {
            case NONE:
                return context.getString(R.string.api_error_none);
            case API_OUTDATED:
                return context.getString(R.string.api_error_api_outdated);
            case HTTP_STATUS:
                return context.getString(R.string.api_error_http_status, e.getStatusCode());
            case UNKNOWN_SERVER_ERROR:
                return context.getString(R.string.api_error_unknown_server_error);
            case LOGIN_REQUIRED:
                return context.getString(R.string.api_error_login_required);
            case ACTIVATION_REQUIRED:
                return context.getString(R.string.user_activation_required);
            case LOGIN_FAILED:
                return context.getString(R.string.error_login_failed);
            case ACCOUNT_DEACTIVATED:
                return context.getString(R.string.api_error_account_deactivated);
            case EMAIL_IN_USE:
                return context.getString(R.string.error_email_taken);
            case TWITTER_IN_USE:
                return context.getString(R.string.api_error_twitter_in_use);
            case NO_USER_FOUND:
                return context.getString(R.string.api_error_no_user_found);
            case PRIVACY_RESTRICTED:
                return context.getString(R.string.api_error_privacy_restricted);
            case USER_BLACKLISTED:
                return context.getString(R.string.api_error_user_blacklisted);
            case EMAIL_ILLEGAL:
                return context.getString(R.string.error_email_invalid);
            case EMAIL_MALFORMED:
                return context.getString(R.string.error_email_invalid);
            case VALIDATION_FAILED:
                return context.getString(R.string.api_error_validation_failed);
            case LIVE_STREAM_UNAVAILABLE:
                return context.getString(R.string.api_error_live_stream_unavailable);
            case LIVE_STREAM_GEO_LOCK:
                return context.getString(R.string.livetv_geo_lock);
            case LIVE_STREAM_USER_LOCK:
                return context.getString(R.string.api_error_live_stream_user_lock);
            case PRIVILEGES_MISSING:
                return context.getString(R.string.api_error_privileges_missing);
            case PAYMENT_FAILED:
                return context.getString(R.string.api_error_payment_failed, e.getMessage());
            // Any api error kind not listed above falls back to the generic data-load message.
            default:
                return context.getString(R.string.error_data_load);
        }
    }

    /**
     * Tells the UI whether retrying may succeed. It is set once in a constructor and never
     * changed.
     */
    private final boolean recoverable;

    public UIException(String message, boolean recoverable) {
        super(message);
        this.recoverable = recoverable;
    }

    public UIException(String message, Throwable cause, boolean recoverable) {
        super(message, cause);
        this.recoverable = recoverable;
    }

    public boolean isRecoverable() {
        return recoverable;
    }
}
