/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;
import java.util.Collections;

/** A failed load of an ad, with what the server answered. */
public class AdLoadException extends Exception {

    public final String internalMessage;
    public final String errorBody;
    public final Tags$GetNativeTagResponse tag;
    public final Collection<String> adSystems;
    public final int httpStatus;

    public AdLoadException(String message, Throwable cause, String internalMessage, String errorBody,
                           Tags$GetNativeTagResponse tag, Collection<String> adSystems, int httpStatus) {
        super(message, cause);
        this.internalMessage = internalMessage;
        this.errorBody = errorBody;
        this.tag = tag;
        this.adSystems = adSystems == null ? Collections.emptyList() : adSystems;
        this.httpStatus = httpStatus;
    }

    public ErrorReason getErrorReason() {
        return ErrorReason.ErrorReasonAndroidSpecific;
    }

    public int getCategory() {
        return 0;
    }
}
