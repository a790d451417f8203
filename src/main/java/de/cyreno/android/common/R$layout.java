/*
 * Maps layout resource names to the int IDs Android uses to find the matching layout XML in the
 * packaged resources. An inflater or setContentView takes one of these IDs, parses that layout and
 * builds a new view tree on each call. The class holds no state and needs no call order. Every
 * field is a compile-time constant, so javac copies its value into each class that reads it. A
 * changed value reaches those readers only after they are recompiled too.
 */
package de.cyreno.android.common;

/**
 * Declared final with only static members, so it serves purely as a namespace; nothing needs an
 * instance, though the implicit public constructor still allows one.
 */
public final class R$layout {
	/**
	 * Values here climb strictly from top to bottom, so no two names share an ID; this matters
	 * because a switch over these constants would not compile with a duplicate case label.
	 */
	public static final int activity_app_start = 2131492892;
	public static final int activity_app_start__scene_loading = 2131492893;
	public static final int activity_app_start__scene_paywall = 2131492894;
	/**
	 * Nothing in the int type ties these values to layouts, so pairing the right constant with the
	 * right resource API is up to the caller; the compiler accepts any int.
	 */
	public static final int activity_auth = 2131492895;
	public static final int activity_epg_detail_content = 2131492897;
	public static final int activity_epg_settings = 2131492898;
	public static final int activity_epg_sub_page_content = 2131492899;
	public static final int activity_epg_sub_page_header = 2131492900;
	public static final int activity_epg_sub_page_title = 2131492901;
	public static final int activity_feed_ad_standalone_interstitial = 2131492902;
	public static final int activity_fixed_header = 2131492903;
	public static final int activity_iap_consumable = 2131492905;
	public static final int activity_iap_overview = 2131492906;
	public static final int activity_image_slider_header = 2131492907;
	/**
	 * Every value is positive and nonzero, so none collides with 0, which Android reserves as
	 * Resources.ID_NULL to mean no resource.
	 */
	public static final int activity_live_tv_player = 2131492908;
	public static final int activity_livetv_channels_overview = 2131492909;
	public static final int activity_myteam_selection_standalone = 2131492911;
	public static final int activity_news_detail = 2131492912;
	public static final int activity_news_detail_header = 2131492913;
	public static final int activity_news_video = 2131492914;
	public static final int activity_preferences = 2131492915;
	public static final int activity_recycler_view = 2131492916;
	public static final int activity_recycler_view_full_navigation = 2131492917;
	public static final int activity_reminder_settings = 2131492918;
	public static final int activity_soccer_competition_detail = 2131492919;
	public static final int activity_soccer_competition_selection_view = 2131492920;
	public static final int activity_soccer_schedule_content = 2131492921;
	public static final int activity_soccer_tabbed_header = 2131492922;
	public static final int activity_team_push_overview = 2131492923;
	public static final int activity_toolbar = 2131492924;
	/**
	 * All values fit in a signed int: the largest here, 2131493283, is below Integer.MAX_VALUE of
	 * 2147483647, so they are stored and compared as ordinary ints with no overflow.
	 */
	public static final int ad_placeholder = 2131492925;
	public static final int agreement_dialog = 2131492927;
	public static final int agreement_dialog_item = 2131492928;
	public static final int app_conversion_view = 2131492929;
	public static final int auth_form = 2131492933;
	public static final int broadcast_image_card = 2131492936;
	public static final int card_image_title_meta = 2131492939;
	public static final int card_native_ad = 2131492940;
	public static final int cast_controller = 2131492941;
	public static final int cast_controller_item = 2131492942;
	public static final int cast_mini_controller = 2131492946;
	public static final int cast_mini_controller_idle = 2131492947;
	public static final int cast_mini_controller_playing = 2131492948;
	public static final int competition_header_icon = 2131492951;
	/**
	 * Because these fields are static final with literal initializers, reading one does not
	 * trigger initialization of this class; the value is already embedded in the reading code.
	 */
	public static final int dialog_progress = 2131492968;
	public static final int drawer_header = 2131492970;
	public static final int epg_actor_item = 2131492972;
	public static final int epg_broadcast_item = 2131492973;
	public static final int epg_channel_detail = 2131492974;
	public static final int epg_channel_detail_header = 2131492975;
	public static final int epg_channel_detail_item = 2131492976;
	public static final int epg_channel_list_item = 2131492977;
	public static final int epg_detail_item_action_buttons = 2131492978;
	public static final int epg_detail_item_broadcasts_scroller = 2131492979;
	public static final int epg_detail_item_channel_link = 2131492980;
	public static final int epg_detail_item_description = 2131492981;
	public static final int epg_detail_item_links = 2131492982;
	public static final int epg_detail_item_meta_info = 2131492983;
	public static final int epg_detail_item_mobile_ad = 2131492984;
	public static final int epg_detail_item_persons = 2131492985;
	public static final int epg_detail_item_progress = 2131492986;
	public static final int epg_detail_item_soccer_games = 2131492987;
	public static final int epg_detail_item_title = 2131492988;
	public static final int epg_detail_item_trivia = 2131492989;
	public static final int epg_detail_show_link = 2131492990;
	public static final int epg_detail_trivia_item = 2131492991;
	public static final int epg_hero_card = 2131492992;
	public static final int epg_highlights_iap_ad_card = 2131492993;
	public static final int epg_highlights_switch = 2131492994;
	public static final int epg_in_house_ad_view = 2131492995;
	public static final int epg_settings_channel_item = 2131492997;
	public static final int epg_time_picker = 2131492998;
	public static final int epg_time_picker_day = 2131492999;
	public static final int epg_tipps_card = 2131493001;
	public static final int epg_tipps_in_house_ad_card = 2131493002;
	public static final int epg_top10_card = 2131493003;
	public static final int ff_conversion_view = 2131493013;
	/**
	 * Plain == is enough to compare a stored ID against these constants, since they are primitive
	 * ints with no object identity or equals involved.
	 */
	public static final int fragment_comment_stream = 2131493014;
	public static final int fragment_epg_channel_list = 2131493015;
	public static final int fragment_epg_list = 2131493016;
	public static final int fragment_live_stream_channel_page = 2131493017;
	public static final int fragment_live_stream_controls = 2131493018;
	public static final int fragment_live_stream_settings_sheet = 2131493019;
	public static final int fragment_live_tv_channel_selection = 2131493020;
	public static final int fragment_live_tv_player = 2131493021;
	public static final int fragment_live_tv_status = 2131493022;
	public static final int fragment_livestream_channels = 2131493023;
	public static final int fragment_myteam_delegation = 2131493024;
	public static final int fragment_myteam_next_game_pager = 2131493025;
	public static final int fragment_myteam_team_selection = 2131493026;
	public static final int fragment_recycler_view = 2131493028;
	public static final int fragment_soccer_game_detail_overview = 2131493030;
	public static final int fragment_soccer_gamedays = 2131493031;
	public static final int fragment_soccer_myteam_tabs = 2131493032;
	public static final int fragment_soccer_schedule = 2131493033;
	/**
	 * One ID resolves to whichever variant of the layout suits the current device configuration,
	 * such as orientation or screen size, so a single constant can stand for several XML files.
	 */
	public static final int iap_active_plan_card = 2131493034;
	public static final int iap_consumable_card_content = 2131493035;
	public static final int iap_feature_list_item = 2131493037;
	public static final int iap_info_sheet = 2131493039;
	public static final int iap_info_sheet__scene_error = 2131493040;
	public static final int iap_info_sheet__scene_product_info = 2131493041;
	public static final int iap_info_sheet__scene_success = 2131493042;
	public static final int iap_info_sheet__scene_validating = 2131493043;
	public static final int iap_legal_text = 2131493044;
	public static final int iap_login_card = 2131493045;
	public static final int iap_plan_ad_view = 2131493046;
	public static final int iap_plan_card = 2131493047;
	public static final int iap_plan_in_house_ad = 2131493048;
	public static final int iap_section_headline = 2131493050;
	public static final int iap_sync_purchases_card = 2131493051;
	public static final int image_header_item = 2131493053;
	public static final int image_header_item_livetv = 2131493054;
	public static final int item_header_team_detail = 2131493056;
	public static final int item_icon_text = 2131493057;
	public static final int item_live_ticker = 2131493058;
	public static final int item_myteam_next_game_pager = 2131493059;
	public static final int item_myteam_selection_competition = 2131493060;
	public static final int item_myteam_selection_header = 2131493061;
	public static final int item_myteam_selection_team = 2131493062;
	public static final int item_search_result_broadcast = 2131493063;
	public static final int item_search_result_broadcast_live = 2131493064;
	public static final int item_search_result_channel = 2131493065;
	public static final int item_search_result_header = 2131493066;
	public static final int item_search_result_show = 2131493067;
	public static final int item_user_comment = 2131493068;
	public static final int item_user_own_comment = 2131493069;
	public static final int list_item_banner = 2131493070;
	public static final int list_item_channel_icon = 2131493071;
	public static final int live_stream_settings_sheet_item = 2131493072;
	public static final int live_tv_ad_free_session_end = 2131493073;
	public static final int live_tv_consent_agreement = 2131493074;
	public static final int livestream_channel_card = 2131493075;
	public static final int livestream_channels_subscription_ad_card = 2131493077;
	public static final int loading_ui_component = 2131493079;
	public static final int loading_ui_content = 2131493080;
	/**
	 * An ID is meaningful only within the package whose resource table defines it; Resources from
	 * another package may map the same number to something else or to nothing.
	 */
	public static final int native_ad_banner = 2131493164;
	public static final int native_ad_epg = 2131493165;
	public static final int native_ad_epg_detail = 2131493166;
	public static final int native_ad_epg_tipps = 2131493167;
	public static final int native_ad_livestream_channel = 2131493168;
	public static final int paywall = 2131493184;
	public static final int paywall__include_content = 2131493185;
	public static final int paywall_continue_with_purchase = 2131493186;
	public static final int paywall_continue_without_purchase = 2131493187;
	public static final int paywall_dialog = 2131493188;
	public static final int preference_email = 2131493197;
	public static final int preference_password = 2131493202;
	public static final int reminder_settings_broadcast_item = 2131493210;
	public static final int reminder_settings_soccer_game_item = 2131493211;
	public static final int reminder_settings_soccer_team_item = 2131493212;
	public static final int reminder_settings_soccer_top_news_item = 2131493213;
	public static final int scroll_to_top_pill = 2131493214;
	public static final int search_results = 2131493215;
	public static final int soccer_checkin_card = 2131493220;
	public static final int soccer_checkin_result_view_content = 2131493221;
	public static final int soccer_checkin_scene_result = 2131493222;
	public static final int soccer_checkin_scene_voting = 2131493223;
	public static final int soccer_competition_filter_item = 2131493225;
	public static final int soccer_competition_group_header = 2131493226;
	public static final int soccer_competition_header = 2131493227;
	public static final int soccer_competition_item = 2131493228;
	public static final int soccer_competition_table_header = 2131493229;
	public static final int soccer_competition_table_item = 2131493230;
	public static final int soccer_date_title = 2131493231;
	public static final int soccer_game_event_item = 2131493232;
	public static final int soccer_game_highlights_header = 2131493233;
	public static final int soccer_game_item = 2131493234;
	public static final int soccer_game_lineup_item = 2131493235;
	public static final int soccer_game_lineup_position_header = 2131493236;
	public static final int soccer_game_penalty_item = 2131493237;
	public static final int soccer_gameday_header = 2131493238;
	public static final int soccer_highlights_card = 2131493239;
	public static final int soccer_lineup_card = 2131493240;
	public static final int soccer_livetv_link = 2131493241;
	public static final int soccer_livetv_overlay_link = 2131493242;
	public static final int soccer_news_card_article = 2131493243;
	public static final int soccer_news_card_video = 2131493244;
	public static final int soccer_news_video_item = 2131493245;
	public static final int soccer_penalty_view_content = 2131493246;
	public static final int soccer_pregame_report = 2131493247;
	public static final int soccer_section_title = 2131493251;
	public static final int soccer_table_link = 2131493252;
	public static final int soccer_team_push_item = 2131493253;
	public static final int soccer_team_score = 2131493254;
	public static final int soccer_tv_stream_item = 2131493255;
	public static final int support_form = 2131493256;
	public static final int support_form_scene_message_sent = 2131493257;
	public static final int test_mode_in_house_ad = 2131493264;
	public static final int tv_channel_broadcast_link = 2131493277;
	public static final int user_comment_creation = 2131493278;
	/**
	 * Every field is public, static and final, so code in any package can read it but none can
	 * reassign it; the table is fixed once the class is compiled.
	 */
	public static final int video_banner_card = 2131493279;
	public static final int video_banner_epg_channel = 2131493280;
	public static final int video_banner_epg_detail = 2131493281;
	public static final int video_banner_grid = 2131493282;
	public static final int video_banner_list_item = 2131493283;
}
