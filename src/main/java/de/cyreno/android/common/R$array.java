/*
 * Integer identifiers of array resources. Only the keys live here; the arrays' contents are read
 * at run time through Resources, so they may differ per resource configuration.
 */
package de.cyreno.android.common;

public final class R$array {
    public static final int livetv_player_channel_locked_click = 2130903050;
    public static final int livetv_start_playing = 2130903051;
    public static final int livetv_stop_playing = 2130903052;
    public static final int livetv_supported_stream_types = 2130903053;
    public static final int tracking_app_reopened = 2130903056;
    public static final int tracking_livetv_media_error = 2130903060;
    public static final int user_logged_in = 2130903063;
}
