/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** How unknown macros in a URL are handled. */
public enum MacroEncoding {
    ENCODE,
    REMOVE;

    /** "remove" (any case) removes them; anything else encodes them. */
    public static MacroEncoding from(String unknownMacros) {
        return "remove".equalsIgnoreCase(unknownMacros) ? REMOVE : ENCODE;
    }
}
