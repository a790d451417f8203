/*
 * Lists int IDs of menu resources; MenuInflater.inflate takes such an ID and a Menu, adding the
 * items that XML declares on each call.
 */
package de.cyreno.android.common;

public final class R$menu {
	public static final int epg_detail_menu = 2131558400;
	public static final int epg_main_menu = 2131558401;
	public static final int epg_settings_menu = 2131558402;
	public static final int feedback_activity_menu = 2131558403;
	public static final int soccer_competition_selection = 2131558405;
	public static final int soccer_game_detail_menu = 2131558406;
	public static final int soccer_reminder_menu = 2131558407;
	public static final int soccer_team_detail_menu = 2131558409;
}
