/*
 * Static macro named ERRORCODE with the code's decimal text, so 303 becomes "303".
 */
package com.zalnenor.android.min;

public final class ErrorCodeParam extends StaticMacro {
    public ErrorCodeParam(int errorCode) {
        super("ERRORCODE", String.valueOf(errorCode));
    }
}
