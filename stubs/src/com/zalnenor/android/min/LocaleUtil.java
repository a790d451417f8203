/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.Locale;

/** Locale helpers. */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    /** The BCP 47 tag of the locale, e.g. "de-DE". */
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
