/*
 * Integer identifiers for four animation resources, passed to the resource system to load each
 * animation.
 */
package de.cyreno.android.common;

public final class R$anim {
    public static final int fade_in = 2130771996;
    public static final int fade_in_slide_down = 2130771997;
    public static final int fade_out = 2130771998;
    public static final int fade_out_slide_up = 2130771999;
}
