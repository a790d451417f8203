/*
 * Reports a media playback failure as an ad load error. The message includes both the framework
 * code and the extra value, but the status number is derived from the extra value alone. The error
 * reason is always media-playback-failed and the category is always 3.
 */
package com.zalnenor.android.min;

import android.media.MediaPlayer;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.HttpURLConnection;
import java.util.Collection;

public final class MediaPlaybackException extends AdLoadException {

    public MediaPlaybackException(int frameworkErrorCode, int extra, String internalMessage, String errorBody,
                                  Tags$GetNativeTagResponse tag, Collection<String> adSystems) {
        super(String.format("exception during media playback: %s, %s", frameworkErrorCode, extra), null, internalMessage, errorBody, tag, adSystems,
                mapErrorToHttpStatus(extra));
    }

    /**
     * Unsupported or malformed maps to 405, IO to 401 and timed out to 402. Any other value,
     * including the framework code itself, falls through to HTTP_BAD_REQUEST (400).
     */
    public static int mapErrorToHttpStatus(int mpError) {
        switch (mpError) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                return 405;
            case MediaPlayer.MEDIA_ERROR_IO:
                return 401;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                return 402;
        }

        return HttpURLConnection.HTTP_BAD_REQUEST;
    }

    @Override
    public ErrorReason getErrorReason() {
        return ErrorReason.ErrorReasonMediaPlaybackFailed;
    }

    @Override
    public int getCategory() {
        return 3;
    }
}
