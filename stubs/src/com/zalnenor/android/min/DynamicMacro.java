/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** A macro whose value is read when it is resolved. */
public class DynamicMacro {

    public final String name;
    public final ValueSupplier<String> value;

    public DynamicMacro(String name, ValueSupplier<String> value) {
        this.name = name;
        this.value = value;
    }
}
