/*
 * Ad exception for malformed VAST that prefixes the description with "invalid vast format: " and
 * reports error code 100.
 */
package com.zalnenor.android.min;

public final class InvalidVastException extends AdException {
    public InvalidVastException(String description, Throwable cause) {
        super(StringUtil2.concat("invalid vast format: ", description), cause);
    }

    @Override
    public final int getErrorCode() {return 100;}
}
