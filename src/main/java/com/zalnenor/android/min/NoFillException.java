/*
 * Ad exception for a no-fill outcome that prefixes the description with "no fill: " and reports
 * error code 303.
 */
package com.zalnenor.android.min;

public final class NoFillException extends AdException {
    public NoFillException(String description) {
        super(StringUtil2.concat("no fill: ", description));
    }

    @Override
    public final int getErrorCode() { return 303; }
}
