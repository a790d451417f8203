/*
 * Holds Android string resource IDs for the cast live TV app ID and cast target activity.
 */
package de.tv.android.cast;

public final class R$string {
    public static final int cast_app_id_live_tv = 2131820619;
    public static final int cast_target_activity = 2131820664;
}
