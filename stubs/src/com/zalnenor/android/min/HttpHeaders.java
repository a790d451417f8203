/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** HTTP headers by normalized (lower case) name, each with its values. */
public final class HttpHeaders {

    public final HashMap<String, List<String>> map = new HashMap<>();

    public static String normalize(String name) {
        return name == null ? null : name.trim().toLowerCase(Locale.ROOT);
    }
}
