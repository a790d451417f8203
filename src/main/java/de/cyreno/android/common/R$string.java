/*
 * Gives each named string resource a fixed int identifier that other code passes to Android's
 * Resources or Context lookups, such as getString, to load the text. The class holds only public
 * static final int constants set from literals, so it has no mutable state and no call order.
 * Because the initializers are constant expressions, javac copies each value into every class that
 * reads it. A caller compiled against one value keeps that number until it is recompiled. Each
 * number must match the packaged resource table, or lookups resolve to a different entry or throw
 * Resources.NotFoundException.
 */
package de.cyreno.android.common;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no fields of its own and adds nothing beyond the
 * static constants. Java allows '$' in identifiers, so code refers to the constants as
 * R$string.name. The compiler rejects two fields with the same name, but it does not stop two
 * fields from sharing a value. Keeping the values distinct is up to whoever edits this list.
 */
public final class R$string {
    /**
     * Values grow down the list but are not consecutive. ad_mediation_preroll is 2131820579 and
     * the next entry, api_error_account_deactivated, is 2131820585, a jump of 6. So code must
     * never find one identifier by adding an offset to another, and it must not loop over a
     * numeric range here expecting every number to be a declared constant.
     */
    public static final int ad_content_interstitial = 2131820574;
    public static final int ad_interstitial_sequence_progress = 2131820575;
    public static final int ad_mediation_game_detail = 2131820576;
    public static final int ad_mediation_mobile_banner = 2131820577;
    public static final int ad_mediation_preapp = 2131820578;
    public static final int ad_mediation_preroll = 2131820579;
    /**
     * Each api_error_ constant is a compile-time int, so it can serve as a case label in a switch
     * over an identifier. Java rejects duplicate case labels, so a switch naming two constants
     * that ever shared a value would stop compiling. That gives a check that the values stay
     * distinct.
     */
    public static final int api_error_account_deactivated = 2131820585;
    public static final int api_error_api_outdated = 2131820586;
    public static final int api_error_http_status = 2131820587;
    public static final int api_error_live_stream_unavailable = 2131820588;
    public static final int api_error_live_stream_user_lock = 2131820589;
    public static final int api_error_login_required = 2131820590;
    public static final int api_error_no_user_found = 2131820591;
    public static final int api_error_none = 2131820592;
    public static final int api_error_payment_failed = 2131820593;
    public static final int api_error_privacy_restricted = 2131820594;
    public static final int api_error_privileges_missing = 2131820595;
    public static final int api_error_twitter_in_use = 2131820596;
    public static final int api_error_unknown_server_error = 2131820597;
    public static final int api_error_user_blacklisted = 2131820598;
    public static final int api_error_validation_failed = 2131820599;
    /**
     * app_client_type is 2131820600 and app_header_value is 2131820603, so the step between
     * neighbours varies. In this run, app_header_value plus 1 is 2131820604, which happens to be
     * app_id. Code that relies on such an adjacency breaks as soon as a number here changes.
     * Always reference the named field.
     */
    public static final int app_client_type = 2131820600;
    public static final int app_header_value = 2131820603;
    public static final int app_id = 2131820604;
    public static final int app_name = 2131820605;
    public static final int app_package_name = 2131820606;
    public static final int app_secret_key = 2131820607;
    public static final int appsflyer_dev_key = 2131820610;
    /**
     * broadcast_running_on_channel_future is 2131820615 and broadcast_running_on_other_channel is
     * 2131820617, so even entries with a shared prefix are not packed tightly. Treat each value as
     * an opaque handle and compare it only for equality.
     */
    public static final int broadcast_reminder_text = 2131820614;
    public static final int broadcast_running_on_channel_future = 2131820615;
    public static final int broadcast_running_on_other_channel = 2131820617;
    /**
     * The int type does not separate these handles from plain counts or from identifiers of other
     * resource kinds. A method that takes any int, or one that expects a drawable or layout
     * identifier, accepts these silently. The mistake shows up only at lookup time, as the wrong
     * resource or an exception.
     */
    public static final int cast_connected_to_device = 2131820623;
    public static final int cast_connected_to_unknown = 2131820624;
    public static final int cast_controller_title = 2131820628;
    public static final int cast_menu_item_title = 2131820646;
    public static final int cast_on_device = 2131820652;
    public static final int cast_on_unknown = 2131820653;
    /**
     * cast_on_unknown is 2131820653 and cd_icon_of is 2131820677, a gap of 24. The values climb as
     * the names advance in sort order, but the size of each step cannot be predicted from the
     * names.
     */
    public static final int cd_icon_of = 2131820677;
    public static final int cd_image_of = 2131820678;
    public static final int channel_on = 2131820681;
    /**
     * The consent_agreement_ entries run from 2131820706 to 2131820714 in steps of 1, which is a
     * contiguous stretch. That does not hold across the file: copied_to_clipboard follows at
     * 2131820716, skipping 2131820715.
     */
    public static final int consent_agreement_privacy = 2131820706;
    public static final int consent_agreement_return_policy = 2131820707;
    public static final int consent_agreement_title_live_tv = 2131820708;
    public static final int consent_agreement_title_login = 2131820709;
    public static final int consent_agreement_title_purchase = 2131820710;
    public static final int consent_agreement_title_registration = 2131820711;
    public static final int consent_agreement_tos = 2131820712;
    public static final int consent_agreement_tos_live_tv = 2131820713;
    public static final int consent_agreement_tos_purchase = 2131820714;
    public static final int copied_to_clipboard = 2131820716;
    public static final int cta_forgot_password = 2131820719;
    public static final int cta_login = 2131820720;
    public static final int cta_registration = 2131820721;
    /**
     * Only the int handle lives here; the text or pattern behind date_format_date is stored in the
     * resource table, not in this class. Changing what the string says never requires editing this
     * file, but renaming the resource changes the field name and so breaks every caller.
     */
    public static final int date_format_date = 2131820722;
    public static final int date_format_time_minutes = 2131820723;
    public static final int deeplink_scheme = 2131820724;
    public static final int deeplink_target_live_stream = 2131820727;
    public static final int deeplink_target_soccer_competition = 2131820728;
    public static final int deeplink_target_soccer_game = 2131820729;
    /**
     * description_settings_mediation_override_inactive is 2131820742 and
     * description_settings_notification_ringtone_empty is 2131820744. Sorted neighbours can differ
     * by 2 even within one name prefix, so no arithmetic between them is valid.
     */
    public static final int description_settings_mediation_override_active = 2131820741;
    public static final int description_settings_mediation_override_inactive = 2131820742;
    public static final int description_settings_notification_ringtone_empty = 2131820744;
    public static final int description_settings_statistics_override_app_starts = 2131820749;
    public static final int description_settings_statistics_override_usage_days = 2131820750;
    public static final int description_settings_statistics_override_version_reset = 2131820751;
    public static final int description_settings_support_mail_default = 2131820752;
    public static final int description_settings_support_mail_overridden = 2131820753;
    /**
     * The dialog_ entries from 2131820759 through 2131820765 are consecutive. Since callers inline
     * these numbers, a module built against this list and another built against a regenerated one
     * may disagree about which dialog text 2131820761 means.
     */
    public static final int dialog_email_change_complete_message = 2131820759;
    public static final int dialog_email_change_complete_title = 2131820760;
    public static final int dialog_notifications_blocked_cta = 2131820761;
    public static final int dialog_notifications_blocked_message = 2131820762;
    public static final int dialog_notifications_blocked_title = 2131820763;
    public static final int dialog_registration_complete_message = 2131820764;
    public static final int dialog_registration_complete_title = 2131820765;
    /**
     * epg_channel_detail_title is 2131820767 and epg_highlights_top10_position is 2131820772, then
     * 2131820773 and 2131820774 follow for the two epg_no_tipps entries. Equal-looking prefixes
     * still sit at uneven distances.
     */
    public static final int epg_channel_detail_title = 2131820767;
    public static final int epg_highlights_top10_position = 2131820772;
    public static final int epg_no_tipps = 2131820773;
    public static final int epg_no_tipps_link = 2131820774;
    public static final int epg_time_after = 2131820778;
    public static final int epg_time_now = 2131820780;
    public static final int epg_time_picker_format = 2131820781;
    public static final int epg_tipps_title = 2131820782;
    public static final int epg_title = 2131820783;
    public static final int epg_title_time_format = 2131820784;
    /**
     * The error_ constants are compared by value wherever they are used as keys, for example in a
     * map from an identifier to a handler. Such maps work only while no two fields share a number,
     * a rule the compiler leaves unchecked.
     */
    public static final int error_avatar_change = 2131820785;
    public static final int error_comment_too_long = 2131820786;
    public static final int error_data_load = 2131820787;
    public static final int error_email_change_invalid = 2131820788;
    public static final int error_email_invalid = 2131820789;
    public static final int error_email_taken = 2131820790;
    public static final int error_form_field_empty = 2131820791;
    public static final int error_login_failed = 2131820793;
    public static final int error_mail_change_empty = 2131820794;
    public static final int error_password_change_empty = 2131820795;
    public static final int error_password_change_invalid = 2131820796;
    public static final int error_password_change_repeat = 2131820797;
    public static final int error_password_recovery_failed = 2131820798;
    /**
     * feed_ad_client_token is 2131820844 and ff_conversion_deeplink is 2131820845, but
     * ff_conversion_target is 2131820847. The numbers simply follow the sort order of the names.
     */
    public static final int feed_ad_client_token = 2131820844;
    public static final int ff_conversion_deeplink = 2131820845;
    public static final int ff_conversion_target = 2131820847;
    public static final int forgot_password = 2131820855;
    public static final int forgot_password_action = 2131820856;
    /**
     * generic_close is 2131820861 and generic_continue is 2131820862, yet generic_error jumps to
     * 2131820865. A loop from generic_abort to generic_wait by adding 1 would visit numbers that
     * no field here names.
     */
    public static final int generic_abort = 2131820858;
    public static final int generic_back = 2131820860;
    public static final int generic_close = 2131820861;
    public static final int generic_continue = 2131820862;
    public static final int generic_error = 2131820865;
    public static final int generic_ok = 2131820869;
    public static final int generic_time_format = 2131820872;
    public static final int generic_wait = 2131820874;
    public static final int goto_soccer_table = 2131820883;
    public static final int hint_create_comment = 2131820885;
    public static final int hint_create_comment_logged_out = 2131820886;
    /**
     * The iap_ block runs from 2131820892 to 2131820980 with many gaps. For example,
     * iap_products_title is 2131820961 and iap_purchase_successfull_crossapp is 2131820963. Names
     * are used exactly as spelled, so callers must match this spelling, including successfull.
     */
    public static final int iap_active_purchases_title = 2131820892;
    public static final int iap_badge_discount = 2131820893;
    public static final int iap_consumables_empty = 2131820899;
    public static final int iap_manage_subscriptions_link = 2131820931;
    public static final int iap_price_per_month = 2131820935;
    public static final int iap_price_total = 2131820937;
    public static final int iap_price_with_disclaimer = 2131820938;
    public static final int iap_pro_tv_locked_dialog = 2131820948;
    public static final int iap_pro_tv_title = 2131820951;
    public static final int iap_product_unpurchasable = 2131820960;
    public static final int iap_products_title = 2131820961;
    public static final int iap_purchase_successfull_crossapp = 2131820963;
    public static final int iap_purchase_successfull_single_app = 2131820964;
    public static final int iap_purchase_successfull_title = 2131820965;
    public static final int iap_reminder_message_close = 2131820968;
    public static final int iap_reminder_message_fallback = 2131820969;
    public static final int iap_reminder_message_far = 2131820970;
    public static final int iap_subscription_price = 2131820971;
    public static final int iap_sync_purchases_wait_dialog = 2131820975;
    public static final int iap_sync_purchases_wait_dialog_title = 2131820976;
    public static final int iap_trial_and_price_with_disclaimer = 2131820977;
    public static final int iap_validating_purchase = 2131820978;
    public static final int iap_validating_purchase_title = 2131820980;
    /**
     * Three label_ entries come before the lbl_ entries, at 2131820987 to 2131820989, because 'a'
     * sorts before 'b' in the fourth character. lbl_broadcast_hero then continues at 2131820990.
     */
    public static final int label_track_language_misc = 2131820987;
    public static final int label_track_language_multiple = 2131820988;
    public static final int label_track_language_regional = 2131820989;
    /**
     * The lbl_ entries step mostly by 1 but skip numbers, for example lbl_epg 2131820993 then
     * lbl_facebook_link 2131820995. Only equality comparisons between these values are meaningful.
     */
    public static final int lbl_broadcast_hero = 2131820990;
    public static final int lbl_broadcast_tipp = 2131820991;
    public static final int lbl_epg = 2131820993;
    public static final int lbl_facebook_link = 2131820995;
    public static final int lbl_faq = 2131820996;
    public static final int lbl_full_cast = 2131820998;
    public static final int lbl_full_participants = 2131820999;
    public static final int lbl_iap = 2131821001;
    public static final int lbl_imdb_link = 2131821002;
    public static final int lbl_imprint = 2131821003;
    public static final int lbl_legal = 2131821004;
    public static final int lbl_live_stream = 2131821005;
    public static final int lbl_login = 2131821008;
    public static final int lbl_logout = 2131821009;
    public static final int lbl_more_apps = 2131821010;
    public static final int lbl_more_trivia = 2131821011;
    public static final int lbl_myteam = 2131821012;
    public static final int lbl_privacy = 2131821013;
    public static final int lbl_rate_app = 2131821015;
    public static final int lbl_reminders = 2131821018;
    public static final int lbl_settings = 2131821019;
    public static final int lbl_share = 2131821020;
    public static final int lbl_soccer_gamedays = 2131821023;
    public static final int lbl_soccer_groups = 2131821024;
    public static final int lbl_soccer_news = 2131821025;
    public static final int lbl_soccer_schedule = 2131821026;
    public static final int lbl_support = 2131821028;
    public static final int lbl_tipps = 2131821029;
    public static final int lbl_twitter_link = 2131821031;
    public static final int lbl_user_settings = 2131821032;
    public static final int lbl_wikipedia_link = 2131821033;
    /**
     * link_target_broadcast is 2131821078, a jump of 45 from lbl_wikipedia_link at 2131821033. The
     * link_target_ run up to 2131821084 is then consecutive.
     */
    public static final int link_target_broadcast = 2131821078;
    public static final int link_target_imprint = 2131821079;
    public static final int link_target_legal = 2131821080;
    public static final int link_target_privacy = 2131821081;
    public static final int link_target_show = 2131821082;
    public static final int link_target_soccer_game = 2131821083;
    public static final int link_target_support = 2131821084;
    /**
     * live_tv_ entries sort before livetv_ entries because '_' (0x5F) is lower than 't' (0x74) in
     * ASCII. That is why live_tv_no_fill_title 2131821094 comes before
     * livetv_deeplink_target_package_name 2131821097.
     */
    public static final int live_tv_ad_free_session_ad_title = 2131821086;
    public static final int live_tv_ad_free_session_upgrade_ad = 2131821087;
    public static final int live_tv_ad_free_session_upgrade_ad_with_price = 2131821088;
    public static final int live_tv_consent_agreement_upgrade_ad = 2131821091;
    public static final int live_tv_consent_agreement_upgrade_ad_with_price = 2131821092;
    public static final int live_tv_no_fill_title = 2131821094;
    public static final int livetv_deeplink_target_package_name = 2131821097;
    public static final int livetv_deeplink_target_scheme = 2131821098;
    public static final int livetv_dialog_deeplink_store = 2131821100;
    public static final int livetv_error_connection_failed = 2131821101;
    public static final int livetv_error_connection_failed_title = 2131821102;
    public static final int livetv_error_empty = 2131821103;
    public static final int livetv_error_generic = 2131821104;
    public static final int livetv_error_parallel_streams = 2131821105;
    public static final int livetv_error_parallel_streams_title = 2131821106;
    public static final int livetv_error_retry = 2131821107;
    public static final int livetv_error_title = 2131821108;
    public static final int livetv_geo_lock = 2131821110;
    public static final int livetv_on_channel = 2131821112;
    public static final int livetv_shortcut_created = 2131821113;
    public static final int livetv_stream_unsupported_message = 2131821115;
    /**
     * login_action is 2131821116 and login_successfull is 2131821119. A switch that handles both
     * needs two separate case labels; no range test between them is safe.
     */
    public static final int login_action = 2131821116;
    public static final int login_successfull = 2131821119;
    public static final int message_activation_dialog = 2131821159;
    public static final int new_user_comments = 2131821233;
    /**
     * The notification_channel_ description and name pairs are consecutive from 2131821240 to
     * 2131821247, but the numbers do not pair a description with its name. For example,
     * description_broadcast is 2131821240 and name_broadcast is 2131821244, so nothing can find
     * one from the other by offset.
     */
    public static final int notification_channel_description_broadcast = 2131821240;
    public static final int notification_channel_description_iap = 2131821241;
    public static final int notification_channel_description_soccer_game = 2131821242;
    public static final int notification_channel_description_soccer_news = 2131821243;
    public static final int notification_channel_name_broadcast = 2131821244;
    public static final int notification_channel_name_iap = 2131821245;
    public static final int notification_channel_name_soccer_game = 2131821246;
    public static final int notification_channel_name_soccer_news = 2131821247;
    /**
     * now is 2131821251 and old_consumable_expiry is 2131821259, a gap of 8. Single-word names are
     * placed by the same sort rule as the prefixed ones.
     */
    public static final int now = 2131821251;
    public static final int old_consumable_expiry = 2131821259;
    public static final int password_recovery_success = 2131821262;
    /**
     * The paywall_ entries from 2131821268 to 2131821273 are consecutive, then paywall_title jumps
     * to 2131821277. Any table indexed by value minus a base would need to allow for such holes.
     */
    public static final int paywall_content_use_with_ads = 2131821268;
    public static final int paywall_content_use_with_purchase = 2131821269;
    public static final int paywall_content_use_with_test_period = 2131821270;
    public static final int paywall_cta_use_with_test_period = 2131821271;
    public static final int paywall_error_consent_unknown = 2131821272;
    public static final int paywall_error_limit_ad_tracking = 2131821273;
    public static final int paywall_title = 2131821277;
    public static final int paywall_title_test_mode_expired = 2131821278;
    public static final int paywall_title_use_with_ads = 2131821279;
    public static final int paywall_title_use_with_purchase = 2131821280;
    public static final int paywall_title_use_with_test_period = 2131821281;
    public static final int person_role = 2131821311;
    /**
     * The camelCase pref entries sort after person_role because 'r' follows 'e' at the second
     * character. prefCategoryNotification is 2131821324 and prefDebugAdNetworkEnabled is
     * 2131821332. Whatever a pref name means is decided outside this class.
     */
    public static final int prefCategoryNotification = 2131821324;
    public static final int prefDebugAdNetworkEnabled = 2131821332;
    public static final int prefDeviceId = 2131821333;
    public static final int prefEuPortabilityCountryCode = 2131821334;
    public static final int prefEuPortabilityOverride = 2131821335;
    public static final int prefMediationOverride = 2131821340;
    public static final int prefMediationTagOverride = 2131821341;
    public static final int prefNotificationLight = 2131821342;
    public static final int prefNotificationRingtone = 2131821343;
    public static final int prefNotificationTimeOverride = 2131821344;
    public static final int prefNotificationVibration = 2131821345;
    public static final int prefPrivacyConsent = 2131821346;
    public static final int prefProfileAvatar = 2131821347;
    public static final int prefProfileLogin = 2131821348;
    public static final int prefProfileMail = 2131821349;
    public static final int prefProfileName = 2131821350;
    public static final int prefProfilePassword = 2131821351;
    public static final int prefSettingsReminders = 2131821352;
    public static final int prefStatisticsOverrideAppStarts = 2131821353;
    public static final int prefStatisticsOverrideUsageDays = 2131821354;
    public static final int prefStatisticsOverrideVersionReset = 2131821355;
    public static final int prefSupportTargetOverride = 2131821356;
    public static final int prefTestModeOverride = 2131821357;
    public static final int prefTestModeReset = 2131821358;
    public static final int prefTrackingLocalAgreementReset = 2131821359;
    public static final int prefTrackingOverride = 2131821360;
    /**
     * The rating_dialog_ values are 2131821367, 2131821368, 2131821370, 2131821372 and 2131821373,
     * so the steps vary between 1 and 2 within a single prefix.
     */
    public static final int rating_dialog_content = 2131821367;
    public static final int rating_dialog_dismiss = 2131821368;
    public static final int rating_dialog_ok = 2131821370;
    public static final int rating_dialog_remind = 2131821372;
    public static final int rating_dialog_title = 2131821373;
    public static final int register_action = 2131821384;
    public static final int reminder_description_soccer_team = 2131821385;
    public static final int reminder_unset = 2131821387;
    public static final int request_activation_success = 2131821398;
    public static final int resend_activation_mail = 2131821399;
    public static final int retry_loading_data = 2131821400;
    /**
     * search_title_ runs consecutively from 2131821410 to 2131821413, and the share_ entries
     * continue from 2131821415. Inlined copies in callers keep these numbers even if this list is
     * regenerated without rebuilding them.
     */
    public static final int search_title_broadcasts = 2131821410;
    public static final int search_title_channel = 2131821411;
    public static final int search_title_live = 2131821412;
    public static final int search_title_show = 2131821413;
    public static final int share_broadcast_subject = 2131821415;
    public static final int share_broadcast_text = 2131821416;
    public static final int share_broadcast_title = 2131821417;
    public static final int share_show_text = 2131821418;
    /**
     * The soccer_ block is the largest run of one prefix, from 2131821421 to 2131821501. Within
     * it, soccer_checkin_login_required is 2131821426 and soccer_checkin_none_complete is
     * 2131821428.
     */
    public static final int soccer_checkin_cta = 2131821421;
    public static final int soccer_checkin_favoring = 2131821422;
    public static final int soccer_checkin_favoring_draw = 2131821423;
    public static final int soccer_checkin_favoring_loss = 2131821424;
    public static final int soccer_checkin_favoring_win = 2131821425;
    public static final int soccer_checkin_login_required = 2131821426;
    public static final int soccer_checkin_none_complete = 2131821428;
    public static final int soccer_checkin_share_favoring = 2131821429;
    public static final int soccer_checkin_share_undecided = 2131821430;
    public static final int soccer_checkin_undecided = 2131821432;
    public static final int soccer_checkin_undecided_complete = 2131821433;
    public static final int soccer_comments_empty = 2131821434;
    public static final int soccer_competition_group = 2131821435;
    public static final int soccer_conference_ticker_empty = 2131821441;
    public static final int soccer_event_time = 2131821442;
    public static final int soccer_filter_competitions_header = 2131821445;
    public static final int soccer_game_push_set = 2131821447;
    public static final int soccer_game_push_unset = 2131821448;
    public static final int soccer_game_share_text_draw = 2131821450;
    public static final int soccer_game_share_text_future = 2131821451;
    public static final int soccer_game_share_text_winner = 2131821452;
    public static final int soccer_gameday_date_range = 2131821453;
    public static final int soccer_gameday_date_range_format = 2131821454;
    public static final int soccer_gameday_date_single = 2131821455;
    public static final int soccer_gameday_link = 2131821456;
    public static final int soccer_kickoff_date_format = 2131821458;
    public static final int soccer_kickoff_date_text = 2131821459;
    public static final int soccer_kickoff_day_fallback_format = 2131821460;
    public static final int soccer_kickoff_nextgame_date_format = 2131821461;
    public static final int soccer_kickoff_nextgame_time_format = 2131821462;
    public static final int soccer_kickoff_nextgame_time_format_fallback = 2131821463;
    public static final int soccer_kickoff_nextgame_time_text = 2131821464;
    public static final int soccer_lineup_position_defender = 2131821465;
    public static final int soccer_lineup_position_goalkeeper = 2131821466;
    public static final int soccer_lineup_position_midfielder = 2131821467;
    public static final int soccer_lineup_position_striker = 2131821468;
    public static final int soccer_lineup_position_substitute = 2131821469;
    public static final int soccer_news_empty = 2131821471;
    public static final int soccer_news_empty_game = 2131821473;
    public static final int soccer_news_empty_team = 2131821474;
    /**
     * The soccer_period_ entries are consecutive from 2131821476 to 2131821484 in sort order of
     * their suffixes, not in match order. first_half is 2131821479, and second_half is 2131821483,
     * which is greater than full_time and half_time. So comparing these values with less-than or
     * greater-than says nothing about game progress.
     */
    public static final int soccer_period_abandoned = 2131821476;
    public static final int soccer_period_extra_first_half = 2131821477;
    public static final int soccer_period_extra_second_half = 2131821478;
    public static final int soccer_period_first_half = 2131821479;
    public static final int soccer_period_full_time = 2131821480;
    public static final int soccer_period_half_time = 2131821481;
    public static final int soccer_period_postponed = 2131821482;
    public static final int soccer_period_second_half = 2131821483;
    public static final int soccer_period_shoot_out = 2131821484;
    public static final int soccer_score_points = 2131821486;
    public static final int soccer_score_vs = 2131821487;
    public static final int soccer_stadium_attendance = 2131821489;
    public static final int soccer_stadium_capacity = 2131821490;
    public static final int soccer_starttime_on_channel = 2131821491;
    public static final int soccer_team_push_dialog_action = 2131821492;
    public static final int soccer_team_push_dialog_message_one_team = 2131821493;
    public static final int soccer_team_push_empty = 2131821495;
    public static final int soccer_team_push_set = 2131821496;
    public static final int soccer_team_push_unset = 2131821497;
    public static final int soccer_ticker_empty = 2131821499;
    public static final int soccer_ticker_empty_date_format = 2131821500;
    public static final int soccer_ticker_empty_time_format = 2131821501;
    public static final int store_app_detail = 2131821510;
    public static final int store_publisher_uri = 2131821511;
    public static final int stream_subtitle_selection_none = 2131821512;
    public static final int support_error_invalid_email = 2131821521;
    public static final int support_error_invalid_message = 2131821522;
    public static final int support_error_invalid_name = 2131821523;
    public static final int support_error_no_email = 2131821524;
    public static final int support_message_failed = 2131821525;
    /**
     * tbl_soccer_table is 2131821527 and sorts before test_mode_in_house_ad_content at 2131821528
     * because 'b' is lower than 'e'.
     */
    public static final int tbl_soccer_table = 2131821527;
    public static final int test_mode_in_house_ad_content = 2131821528;
    /**
     * The camelCase time entries come before time_epg_title_date_fallback because 'R' and 'S' sort
     * below '_' in ASCII. timeSuffixMinutes is 2131821540, then time_epg_title_date_fallback
     * follows at 2131821543.
     */
    public static final int timeRelativePointFuture = 2131821531;
    public static final int timeRelativePointPast = 2131821532;
    public static final int timeRelativeSpanFuture = 2131821533;
    public static final int timeRelativeSpanPast = 2131821534;
    public static final int timeSeparatorFinal = 2131821535;
    public static final int timeSeparatorMultiple = 2131821536;
    public static final int timeSuffixHour = 2131821537;
    public static final int timeSuffixHours = 2131821538;
    public static final int timeSuffixMinute = 2131821539;
    public static final int timeSuffixMinutes = 2131821540;
    public static final int time_epg_title_date_fallback = 2131821543;
    public static final int time_interval = 2131821544;
    public static final int time_today = 2131821545;
    public static final int time_tomorrow = 2131821546;
    public static final int time_yesterday = 2131821547;
    /**
     * title_settings_avatar_choose is 2131821567 and title_settings_notification_ringtone is
     * 2131821584, a gap of 17 inside one prefix. This is the clearest case of why identifiers must
     * never be derived from a neighbour.
     */
    public static final int title_activation_dialog = 2131821548;
    public static final int title_actors = 2131821549;
    public static final int title_comment_report = 2131821550;
    public static final int title_comments = 2131821551;
    public static final int title_live_stream_overview = 2131821554;
    public static final int title_news_video = 2131821555;
    public static final int title_participants = 2131821559;
    public static final int title_select_audio_track = 2131821561;
    public static final int title_select_streaming_quality_mobile = 2131821562;
    public static final int title_select_streaming_quality_wifi = 2131821563;
    public static final int title_select_subtitle = 2131821564;
    public static final int title_settings_avatar_choose = 2131821567;
    public static final int title_settings_notification_ringtone = 2131821584;
    public static final int title_soccer_game_comments = 2131821604;
    public static final int title_soccer_game_conference_ticker = 2131821605;
    public static final int title_soccer_game_overview = 2131821606;
    public static final int title_soccer_game_ticker = 2131821607;
    public static final int title_soccer_game_title = 2131821608;
    public static final int title_soccer_games_livetv = 2131821610;
    public static final int title_soccer_team_overview = 2131821611;
    public static final int title_soccer_team_push = 2131821612;
    public static final int title_soccer_team_pushes = 2131821613;
    public static final int title_support_category_dialog = 2131821618;
    public static final int title_trivia = 2131821619;
    /**
     * The tracking_app_start_performance_ values run from 2131821620 to 2131821630 in alphabetical
     * order of their suffixes. So app_init_complete at 2131821620 has a lower value than
     * app_started at 2131821624, and the values carry no sequence of events.
     */
    public static final int tracking_app_start_performance_app_init_complete = 2131821620;
    public static final int tracking_app_start_performance_app_init_started = 2131821621;
    public static final int tracking_app_start_performance_app_screen_created = 2131821622;
    public static final int tracking_app_start_performance_app_start_complete = 2131821623;
    public static final int tracking_app_start_performance_app_started = 2131821624;
    public static final int tracking_app_start_performance_paywall_complete = 2131821625;
    public static final int tracking_app_start_performance_paywall_started = 2131821626;
    public static final int tracking_app_start_performance_pre_app_ad_complete = 2131821627;
    public static final int tracking_app_start_performance_pre_app_ad_started = 2131821628;
    public static final int tracking_app_start_performance_pre_load_complete = 2131821629;
    public static final int tracking_app_start_performance_pre_load_started = 2131821630;
    public static final int tracking_chromecast_context_error = 2131821631;
    /**
     * The tracking_livetv_ values continue consecutively from 2131821632 to 2131821641. Like every
     * constant here, they only name a resource to load and perform no tracking themselves.
     */
    public static final int tracking_livetv_maxsessionlengthpaywall_choose_ads = 2131821632;
    public static final int tracking_livetv_maxsessionlengthpaywall_choose_close = 2131821633;
    public static final int tracking_livetv_maxsessionlengthpaywall_choose_upgrades = 2131821634;
    public static final int tracking_livetv_nofillpaywall_choose_close = 2131821635;
    public static final int tracking_livetv_nofillpaywall_choose_upgrades = 2131821636;
    public static final int tracking_livetv_paywall_choose_adconsent = 2131821637;
    public static final int tracking_livetv_paywall_choose_close = 2131821638;
    public static final int tracking_livetv_paywall_choose_upgrades = 2131821639;
    public static final int tracking_livetv_paywall_passed_via_adconsent = 2131821640;
    public static final int tracking_livetv_prerolls = 2131821641;
    /**
     * user_activation_required is 2131821642, the highest value in this list. A new entry that
     * sorts after it would normally get a larger number, but callers must still refer to it only
     * by name.
     */
    public static final int user_activation_required = 2131821642;
}
