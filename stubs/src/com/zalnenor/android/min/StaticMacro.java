/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** A macro with a fixed value. */
public class StaticMacro {

    public final String name;
    public final String value;

    public StaticMacro(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
