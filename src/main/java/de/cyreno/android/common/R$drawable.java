/*
 * Identifiers of drawable resources, each turned into a Drawable through Resources or
 * ContextCompat.getDrawable. Drawables loaded from one identifier can share constant state, so
 * code that tints or changes the alpha of one instance should call mutate first, or the change can
 * show up wherever the same resource is drawn.
 */
package de.cyreno.android.common;

public final class R$drawable {
    public static final int button_info = 2131230848;
    public static final int drawer_upgrades = 2131230945;
    public static final int iap_purchase_logo = 2131230991;
    public static final int iap_timebox_checked = 2131230992;
    public static final int iap_upgrades_logo = 2131230994;
    public static final int ic_card_red = 2131231006;
    public static final int ic_card_red_yellow = 2131231007;
    public static final int ic_card_yellow = 2131231008;
    public static final int ic_cast_shadow = 2131231010;
    public static final int ic_close = 2131231014;
    public static final int ic_delete = 2131231016;
    public static final int ic_goal = 2131231021;
    public static final int ic_injury = 2131231063;
    public static final int ic_keyboard_arrow_down_black_18dp = 2131231064;
    public static final int ic_keyboard_arrow_up_black_18dp = 2131231065;
    public static final int ic_my_team_chosen = 2131231214;
    public static final int ic_my_team_empty = 2131231215;
    public static final int ic_own_goal = 2131231218;
    public static final int ic_person_outline_black_24dp = 2131231219;
    public static final int ic_refresh_black_48dp = 2131231221;
    public static final int ic_soccer_push_disabled = 2131231231;
    public static final int ic_soccer_push_enabled = 2131231233;
    public static final int ic_substitution = 2131231238;
    public static final int ic_whistle = 2131231252;
    public static final int icon_livetv = 2131231264;
    /**
     * Neighbouring values can differ by one, as icon_livetv 2131231264 and icon_livetv_locked
     * 2131231265 do, but icon_livetv_pro is 2131231267, so adding an offset to one identifier to
     * reach a related one does not work.
     */
    public static final int icon_livetv_locked = 2131231265;
    public static final int icon_livetv_pro = 2131231267;
    public static final int icon_livetv_white = 2131231269;
    public static final int icon_notification_epg = 2131231275;
    public static final int icon_notification_soccer = 2131231276;
    public static final int icon_play = 2131231278;
    public static final int icon_play_locked = 2131231279;
    public static final int icon_reminder = 2131231281;
    public static final int icon_reminder_off = 2131231282;
    public static final int icon_timer = 2131231289;
    public static final int icon_trivia = 2131231291;
    public static final int item_separator_bottom = 2131231301;
    public static final int menu_settings = 2131231344;
    public static final int menu_support = 2131231346;
    public static final int soccer_penalty_hit = 2131231465;
    public static final int soccer_penalty_miss = 2131231466;
    public static final int transparent = 2131231475;
}
