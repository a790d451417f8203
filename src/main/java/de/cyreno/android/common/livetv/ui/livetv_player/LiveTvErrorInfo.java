/*
 * Immutable description of a playback error for the player's dialog; the two factories build it
 * either from string resources or from a message that may be missing.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.cyreno.android.common.R;

/**
 * What the player shows when a stream cannot be played: a title, a message and whether a retry
 * may help.
 */
public class LiveTvErrorInfo {

    @NonNull
    private final String title;
    @NonNull
    private final String message;
    /**
     * When false the error dialog offers no retry button.
     */
    private final boolean retryable;

    public LiveTvErrorInfo(@NonNull final String title, @NonNull final String message, final boolean retryable) {
        this.title = title;
        this.message = message;
        this.retryable = retryable;
    }

    @NonNull
    static LiveTvErrorInfo of(@NonNull final Context context, @StringRes final int title, @StringRes final int message, final boolean retryable) {
        return new LiveTvErrorInfo(context.getString(title), context.getString(message), retryable);
    }

    @NonNull
    static LiveTvErrorInfo generic(@NonNull final Context context, @Nullable final String message) {
        return new LiveTvErrorInfo(context.getString(R.string.livetv_error_title),
                message == null ? context.getString(R.string.livetv_error_generic) : message, true);
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
