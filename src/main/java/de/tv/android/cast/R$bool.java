/*
 * Holds the Android resource ID of the boolean resource named debug.
 */
package de.tv.android.cast;

public final class R$bool {
    public static final int debug = 2131034123;
}
