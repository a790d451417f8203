/*
 * Integer identifiers of id resources, used as keys for views, menu entries and other elements.
 * Code hands them to lookups such as View.findViewById, which returns null when nothing under the
 * searched root carries the number, or compares them with values like MenuItem.getItemId. Each
 * field is only a key; the element it names is declared in resource files, not here.
 */
package de.cyreno.android.common;

/**
 * Every field is a constant variable, so Java copies its number into each class that refers to it,
 * and such references are valid switch case labels; a class built against an earlier value keeps
 * that earlier number until it is rebuilt.
 */
public final class R$id {
    public static final int actionContainer = 2131296305;
    public static final int adContainer = 2131296330;
    public static final int adView = 2131296331;
    public static final int appBar = 2131296356;
    public static final int appImage = 2131296359;
    /**
     * appBar (2131296356) and app_bar_layout are different keys; a lookup with one never returns a
     * view that carries only the other.
     */
    public static final int app_bar_layout = 2131296360;
    public static final int background = 2131296370;
    public static final int barrier = 2131296376;
    public static final int bottomSheet = 2131296387;
    public static final int bottom_navigation = 2131296388;
    public static final int btnBottom = 2131296416;
    public static final int btnChoose = 2131296418;
    public static final int btnForgotPassword = 2131296424;
    public static final int btnImprint = 2131296426;
    public static final int btnLegal = 2131296427;
    public static final int btnLiveStreamLink = 2131296428;
    public static final int btnLogin = 2131296429;
    public static final int btnNow = 2131296431;
    public static final int btnPlay = 2131296433;
    public static final int btnPrime = 2131296434;
    public static final int btnPrimeLate = 2131296435;
    public static final int btnPrivacy = 2131296436;
    public static final int btnPurchase = 2131296437;
    public static final int btnRegister = 2131296438;
    public static final int btnRemove = 2131296440;
    public static final int btnSubmit = 2131296443;
    public static final int btnTop = 2131296445;
    public static final int btnTrailer = 2131296446;
    /**
     * butPlay (2131296449) and btnPlay (2131296433) differ by one letter but are unrelated
     * numbers, so a typo between the two still compiles and only shows up as a null view or an
     * unmatched comparison at run time.
     */
    public static final int butPlay = 2131296449;
    public static final int butReportComment = 2131296450;
    public static final int butRespondComment = 2131296451;
    public static final int card = 2131296467;
    public static final int categoryDisplay = 2131296486;
    public static final int channelIcon = 2131296495;
    public static final int channelPager = 2131296498;
    public static final int circleIndicatorNextGame = 2131296514;
    public static final int clickTarget = 2131296520;
    public static final int collapsing_toolbar = 2131296527;
    public static final int commentContainer = 2131296529;
    public static final int constraintLayout = 2131296534;
    public static final int container = 2131296535;
    public static final int contentSceneRoot = 2131296539;
    public static final int contentScrim = 2131296540;
    public static final int coordinator_layout = 2131296547;
    public static final int costPerMonth = 2131296549;
    public static final int cta = 2131296551;
    public static final int dayList = 2131296560;
    public static final int description = 2131296567;
    public static final int descriptionContainer = 2131296568;
    public static final int disclaimer = 2131296582;
    public static final int discountBadge = 2131296584;
    public static final int drawerEmail = 2131296596;
    public static final int drawerUserImage = 2131296598;
    public static final int drawerUserSettingsToggleButton = 2131296599;
    public static final int drawerUsername = 2131296600;
    public static final int duration = 2131296604;
    public static final int durationUnit = 2131296605;
    /**
     * empty (2131296614) and lbl_empty (2131296747) are separate keys as well; which one a given
     * layout uses decides which one a lookup in it must pass.
     */
    public static final int empty = 2131296614;
    public static final int endBarrier = 2131296616;
    public static final int errorMessage = 2131296624;
    public static final int fab = 2131296653;
    public static final int fab_type_epg = 2131296654;
    public static final int fragmentContainer = 2131296675;
    public static final int guide = 2131296687;
    public static final int guideImage = 2131296688;
    public static final int headerBackground = 2131296690;
    public static final int headerContainer = 2131296691;
    public static final int headerImage = 2131296692;
    public static final int headerList = 2131296693;
    public static final int image = 2131296713;
    public static final int imageContainer = 2131296714;
    public static final int in_house_ad_iap_ad = 2131296719;
    public static final int in_house_ad_test_mode = 2131296720;
    /**
     * inputEmail and inputMail are consecutive values, 2131296723 and 2131296724, yet still
     * distinct: looking up inputMail in a hierarchy whose field carries inputEmail returns null.
     */
    public static final int inputEmail = 2131296723;
    public static final int inputMail = 2131296724;
    public static final int inputMessage = 2131296725;
    public static final int inputName = 2131296726;
    public static final int inputPassword = 2131296727;
    public static final int inputPasswordNew = 2131296728;
    public static final int inputPasswordNewRepeat = 2131296729;
    public static final int inputPasswordOld = 2131296730;
    public static final int layoutMail = 2131296742;
    public static final int layoutPassword = 2131296743;
    public static final int layoutPasswordNew = 2131296744;
    public static final int layoutPasswordNewRepeat = 2131296745;
    public static final int layoutPasswordOld = 2131296746;
    public static final int lbl_empty = 2131296747;
    public static final int linAnchor = 2131296753;
    public static final int linAnchorWrapper = 2131296754;
    public static final int linContentWrapper = 2131296755;
    public static final int list = 2131296759;
    public static final int loading = 2131296767;
    public static final int loadingUi = 2131296768;
    public static final int loginAction = 2131296772;
    public static final int loginButtonContainer = 2131296773;
    public static final int logo = 2131296774;
    /**
     * The menu_item_ values run from 2131296845 to 2131296853, with menu_search at 2131296856;
     * code handling a selection compares MenuItem.getItemId against these exact numbers, and an
     * item whose id equals none of them matches no such comparison.
     */
    public static final int menu_item_done = 2131296845;
    public static final int menu_item_myteam = 2131296846;
    public static final int menu_item_push = 2131296847;
    public static final int menu_item_reminder = 2131296848;
    public static final int menu_item_remove = 2131296849;
    public static final int menu_item_send = 2131296850;
    public static final int menu_item_settings = 2131296851;
    public static final int menu_item_share = 2131296852;
    public static final int menu_item_soccer_add_reminders = 2131296853;
    public static final int menu_search = 2131296856;
    public static final int miniControllerShadow = 2131296861;
    /**
     * The navigation_item_ values are not consecutive: faq is 2131296960 and iap 2131296962, with
     * further gaps before privacy, profile, reminders and support, so loops or range checks over
     * this group cannot rely on adjacency.
     */
    public static final int navigation_item_faq = 2131296960;
    public static final int navigation_item_iap = 2131296962;
    public static final int navigation_item_imprint = 2131296963;
    public static final int navigation_item_legal = 2131296964;
    public static final int navigation_item_livetv = 2131296965;
    public static final int navigation_item_login = 2131296966;
    public static final int navigation_item_logout = 2131296967;
    public static final int navigation_item_more_apps = 2131296968;
    public static final int navigation_item_privacy = 2131296971;
    public static final int navigation_item_profile = 2131296973;
    public static final int navigation_item_rate_app = 2131296974;
    public static final int navigation_item_reminders = 2131296976;
    public static final int navigation_item_settings = 2131296977;
    public static final int navigation_item_support = 2131296980;
    public static final int neutral = 2131296982;
    public static final int neutralFans = 2131296983;
    public static final int nextGamePager = 2131296987;
    public static final int overlay_image = 2131297009;
    public static final int panelRoot = 2131297012;
    public static final int paywallFragment = 2131297021;
    public static final int playIcon = 2131297027;
    public static final int productContainer = 2131297039;
    public static final int profileCard = 2131297040;
    public static final int progressBar = 2131297042;
    public static final int progressGuide = 2131297043;
    public static final int quickSelectionContainer = 2131297048;
    public static final int radio = 2131297049;
    public static final int reloadButton = 2131297056;
    public static final int root = 2131297063;
    public static final int scene_container = 2131297071;
    public static final int scheduledMatchContainer = 2131297073;
    public static final int searchView = 2131297086;
    public static final int selectionView = 2131297106;
    /**
     * R$color also declares a field called separator, holding 2131100644 rather than 2131297108;
     * both are plain ints, so using the color one in a view lookup compiles and simply finds
     * nothing.
     */
    public static final int separator = 2131297108;
    public static final int silhouette = 2131297119;
    public static final int space = 2131297129;
    public static final int subtitle = 2131297160;
    public static final int tabs = 2131297167;
    /**
     * teamAFans, teamAName, teamBFans and teamBName step by two (2131297182, 2131297184,
     * 2131297186, 2131297188) rather than one, another case where a naming pattern gives no
     * numeric pattern to rely on.
     */
    public static final int teamAFans = 2131297182;
    public static final int teamAName = 2131297184;
    public static final int teamBFans = 2131297186;
    public static final int teamBName = 2131297188;
    public static final int teamPoints = 2131297189;
    public static final int text = 2131297195;
    public static final int textStart = 2131297200;
    public static final int textView = 2131297203;
    public static final int timePickerAM = 2131297221;
    public static final int timePickerPM = 2131297222;
    public static final int timePickerView = 2131297223;
    /**
     * title, titleView, title_kickoff, title_layout and title_row are five separate keys between
     * 2131297225 and 2131297231, so each view must be looked up by its exact name.
     */
    public static final int title = 2131297225;
    public static final int titleView = 2131297227;
    public static final int title_kickoff = 2131297228;
    public static final int title_layout = 2131297229;
    public static final int title_row = 2131297231;
    public static final int toolbar = 2131297236;
    public static final int toolbarLayout = 2131297237;
    public static final int totalPrice = 2131297242;
    public static final int triangle = 2131297251;
    public static final int tvVideoError = 2131297254;
    public static final int upgrades_fragment = 2131297259;
    public static final int vidNewsVideo = 2131297277;
    public static final int viewPager = 2131297279;
    public static final int viewSwitcher = 2131297280;
    /**
     * The view_type_ fields are ordinary distinct ints between 2131297286 and 2131297330; any code
     * that keys behaviour on them can rely on their being unequal, not on any particular spacing.
     */
    public static final int view_type_app_conversion_banner = 2131297286;
    public static final int view_type_default_mobile_ad = 2131297287;
    public static final int view_type_epg_actor_item = 2131297288;
    public static final int view_type_epg_broadcast_item = 2131297289;
    public static final int view_type_epg_channel_item = 2131297290;
    public static final int view_type_epg_tipps_item = 2131297296;
    public static final int view_type_epg_title_item = 2131297298;
    public static final int view_type_epg_trivia_item = 2131297300;
    public static final int view_type_ff_conversion_banner = 2131297301;
    public static final int view_type_iap_active_plan_item = 2131297302;
    public static final int view_type_iap_disclaimer = 2131297303;
    public static final int view_type_iap_login_item = 2131297304;
    public static final int view_type_iap_plan_item = 2131297305;
    public static final int view_type_iap_sync_purchases_item = 2131297306;
    public static final int view_type_iap_title_item = 2131297307;
    public static final int view_type_livestream_channel_card = 2131297309;
    public static final int view_type_livestream_iap_ad_card = 2131297310;
    public static final int view_type_news_article_item = 2131297312;
    public static final int view_type_news_video_item = 2131297313;
    public static final int view_type_next_games_pager_item = 2131297314;
    public static final int view_type_soccer_competition_header = 2131297315;
    public static final int view_type_soccer_game_checkin_card = 2131297316;
    public static final int view_type_soccer_game_highlights_card = 2131297317;
    public static final int view_type_soccer_game_lineup_card = 2131297318;
    public static final int view_type_soccer_game_pregame_report = 2131297319;
    public static final int view_type_soccer_gameday_title = 2131297320;
    public static final int view_type_soccer_group_header = 2131297321;
    public static final int view_type_soccer_livetv_link_item = 2131297322;
    public static final int view_type_soccer_news_video_item = 2131297323;
    public static final int view_type_soccer_schedule_competition = 2131297324;
    public static final int view_type_soccer_schedule_date = 2131297325;
    public static final int view_type_soccer_schedule_game = 2131297326;
    public static final int view_type_soccer_table_header = 2131297327;
    public static final int view_type_soccer_table_item = 2131297328;
    public static final int view_type_soccer_table_link_item = 2131297329;
    public static final int view_type_soccer_team_push_item = 2131297330;
    public static final int vs = 2131297340;
    /**
     * wvNewsContent holds the largest value in the class, 2131297349, and actionContainer the
     * smallest, 2131296305; every identifier here lies between them.
     */
    public static final int wvNewsContent = 2131297349;
}
