/*
 * Maps this module's layout resource ids, view tags and binding-variable ids to data-binding
 * objects and names. A request for a binding turns the R.layout id into a dense internal number
 * through a sparse table, checks the root view's tag, and hands the call to one of four switch
 * helpers. Each helper owns a block of up to fifty numbers and builds the binding class for the
 * default or sw600dp variant. Two tables in nested classes answer the reverse questions: which
 * layout a tag string belongs to, and which name a binding-variable id has. Each table is filled
 * once in a static initializer, and the methods here only read it.
 */
package de.cyreno.android.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.databinding.ActivityAppStartBindingImpl;
import de.cyreno.android.common.databinding.ActivityAppStartSceneLoadingBindingImpl;
import de.cyreno.android.common.databinding.ActivityAppStartScenePaywallBindingImpl;
import de.cyreno.android.common.databinding.ActivityAuthBindingImpl;
import de.cyreno.android.common.databinding.ActivityEpgSettingsBindingImpl;
import de.cyreno.android.common.databinding.ActivityEpgSubPageHeaderBindingImpl;
import de.cyreno.android.common.databinding.ActivityEpgSubPageTitleBindingImpl;
import de.cyreno.android.common.databinding.ActivityFixedHeaderBindingImpl;
import de.cyreno.android.common.databinding.ActivityIapConsumableBindingImpl;
import de.cyreno.android.common.databinding.ActivityLiveTvPlayerBindingImpl;
import de.cyreno.android.common.databinding.ActivityMyteamSelectionStandaloneBindingImpl;
import de.cyreno.android.common.databinding.ActivityNewsDetailBindingImpl;
import de.cyreno.android.common.databinding.ActivityNewsDetailHeaderBindingImpl;
import de.cyreno.android.common.databinding.ActivityNewsVideoBindingImpl;
import de.cyreno.android.common.databinding.ActivityRecyclerViewBindingImpl;
import de.cyreno.android.common.databinding.ActivityRecyclerViewFullNavigationBindingImpl;
import de.cyreno.android.common.databinding.ActivityReminderSettingsBindingImpl;
import de.cyreno.android.common.databinding.ActivitySoccerCompetitionSelectionViewBindingImpl;
import de.cyreno.android.common.databinding.AdPlaceholderBindingImpl;
import de.cyreno.android.common.databinding.AdPlaceholderBindingSw600dpImpl;
import de.cyreno.android.common.databinding.AgreementDialogBindingImpl;
import de.cyreno.android.common.databinding.AgreementDialogItemBindingImpl;
import de.cyreno.android.common.databinding.AuthFormBindingImpl;
import de.cyreno.android.common.databinding.BroadcastImageCardBindingImpl;
import de.cyreno.android.common.databinding.CardImageTitleMetaBindingImpl;
import de.cyreno.android.common.databinding.CardNativeAdBindingImpl;
import de.cyreno.android.common.databinding.CastControllerBindingImpl;
import de.cyreno.android.common.databinding.CastControllerItemBindingImpl;
import de.cyreno.android.common.databinding.CastMiniControllerBindingImpl;
import de.cyreno.android.common.databinding.CastMiniControllerIdleBindingImpl;
import de.cyreno.android.common.databinding.CastMiniControllerPlayingBindingImpl;
import de.cyreno.android.common.databinding.CompetitionHeaderIconBindingImpl;
import de.cyreno.android.common.databinding.EpgActorItemBindingImpl;
import de.cyreno.android.common.databinding.EpgBroadcastItemBindingImpl;
import de.cyreno.android.common.databinding.EpgBroadcastItemBindingSw600dpImpl;
import de.cyreno.android.common.databinding.EpgChannelDetailBindingImpl;
import de.cyreno.android.common.databinding.EpgChannelDetailHeaderBindingImpl;
import de.cyreno.android.common.databinding.EpgChannelDetailItemBindingImpl;
import de.cyreno.android.common.databinding.EpgChannelListItemBindingImpl;
import de.cyreno.android.common.databinding.EpgChannelListItemBindingSw600dpImpl;
import de.cyreno.android.common.databinding.EpgDetailItemActionButtonsBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemBroadcastsScrollerBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemChannelLinkBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemDescriptionBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemLinksBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemMetaInfoBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemMetaInfoBindingSw600dpImpl;
import de.cyreno.android.common.databinding.EpgDetailItemMobileAdBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemPersonsBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemPersonsBindingSw600dpImpl;
import de.cyreno.android.common.databinding.EpgDetailItemProgressBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemSoccerGamesBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemTitleBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemTriviaBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailItemTriviaBindingSw600dpImpl;
import de.cyreno.android.common.databinding.EpgDetailShowLinkBindingImpl;
import de.cyreno.android.common.databinding.EpgDetailTriviaItemBindingImpl;
import de.cyreno.android.common.databinding.EpgHeroCardBindingImpl;
import de.cyreno.android.common.databinding.EpgHighlightsIapAdCardBindingImpl;
import de.cyreno.android.common.databinding.EpgHighlightsSwitchBindingImpl;
import de.cyreno.android.common.databinding.EpgInHouseAdViewBindingImpl;
import de.cyreno.android.common.databinding.EpgSettingsChannelItemBindingImpl;
import de.cyreno.android.common.databinding.EpgTimePickerBindingImpl;
import de.cyreno.android.common.databinding.EpgTimePickerBindingSw600dpImpl;
import de.cyreno.android.common.databinding.EpgTimePickerDayBindingImpl;
import de.cyreno.android.common.databinding.EpgTippsCardBindingImpl;
import de.cyreno.android.common.databinding.EpgTippsInHouseAdCardBindingImpl;
import de.cyreno.android.common.databinding.EpgTop10CardBindingImpl;
import de.cyreno.android.common.databinding.FragmentCommentStreamBindingImpl;
import de.cyreno.android.common.databinding.FragmentEpgChannelListBindingImpl;
import de.cyreno.android.common.databinding.FragmentEpgListBindingImpl;
import de.cyreno.android.common.databinding.FragmentLiveStreamChannelPageBindingImpl;
import de.cyreno.android.common.databinding.FragmentLiveStreamControlsBindingImpl;
import de.cyreno.android.common.databinding.FragmentLiveStreamSettingsSheetBindingImpl;
import de.cyreno.android.common.databinding.FragmentLiveTvChannelSelectionBindingImpl;
import de.cyreno.android.common.databinding.FragmentLiveTvPlayerBindingImpl;
import de.cyreno.android.common.databinding.FragmentLiveTvStatusBindingImpl;
import de.cyreno.android.common.databinding.FragmentLivestreamChannelsBindingImpl;
import de.cyreno.android.common.databinding.FragmentMyteamDelegationBindingImpl;
import de.cyreno.android.common.databinding.FragmentMyteamNextGamePagerBindingImpl;
import de.cyreno.android.common.databinding.FragmentMyteamTeamSelectionBindingImpl;
import de.cyreno.android.common.databinding.FragmentRecyclerViewBindingImpl;
import de.cyreno.android.common.databinding.FragmentSoccerGameDetailOverviewBindingImpl;
import de.cyreno.android.common.databinding.FragmentSoccerGamedaysBindingImpl;
import de.cyreno.android.common.databinding.FragmentSoccerMyteamTabsBindingImpl;
import de.cyreno.android.common.databinding.FragmentSoccerScheduleBindingImpl;
import de.cyreno.android.common.databinding.IapActivePlanCardBindingImpl;
import de.cyreno.android.common.databinding.IapInfoSheetBindingImpl;
import de.cyreno.android.common.databinding.IapInfoSheetSceneErrorBindingImpl;
import de.cyreno.android.common.databinding.IapInfoSheetSceneProductInfoBindingImpl;
import de.cyreno.android.common.databinding.IapInfoSheetSceneSuccessBindingImpl;
import de.cyreno.android.common.databinding.IapLegalTextBindingImpl;
import de.cyreno.android.common.databinding.IapLoginCardBindingImpl;
import de.cyreno.android.common.databinding.IapPlanAdViewBindingImpl;
import de.cyreno.android.common.databinding.IapPlanCardBindingImpl;
import de.cyreno.android.common.databinding.IapPlanInHouseAdBindingImpl;
import de.cyreno.android.common.databinding.IapSectionHeadlineBindingImpl;
import de.cyreno.android.common.databinding.IapSyncPurchasesCardBindingImpl;
import de.cyreno.android.common.databinding.ItemHeaderTeamDetailBindingImpl;
import de.cyreno.android.common.databinding.ItemIconTextBindingImpl;
import de.cyreno.android.common.databinding.ItemLiveTickerBindingImpl;
import de.cyreno.android.common.databinding.ItemMyteamNextGamePagerBindingImpl;
import de.cyreno.android.common.databinding.ItemMyteamSelectionCompetitionBindingImpl;
import de.cyreno.android.common.databinding.ItemMyteamSelectionHeaderBindingImpl;
import de.cyreno.android.common.databinding.ItemMyteamSelectionTeamBindingImpl;
import de.cyreno.android.common.databinding.ItemSearchResultBroadcastBindingImpl;
import de.cyreno.android.common.databinding.ItemSearchResultBroadcastBindingSw600dpImpl;
import de.cyreno.android.common.databinding.ItemSearchResultBroadcastLiveBindingImpl;
import de.cyreno.android.common.databinding.ItemSearchResultBroadcastLiveBindingSw600dpImpl;
import de.cyreno.android.common.databinding.ItemSearchResultChannelBindingImpl;
import de.cyreno.android.common.databinding.ItemSearchResultChannelBindingSw600dpImpl;
import de.cyreno.android.common.databinding.ItemSearchResultShowBindingImpl;
import de.cyreno.android.common.databinding.ItemSearchResultShowBindingSw600dpImpl;
import de.cyreno.android.common.databinding.ItemUserCommentBindingImpl;
import de.cyreno.android.common.databinding.ItemUserOwnCommentBindingImpl;
import de.cyreno.android.common.databinding.ListItemBannerBindingImpl;
import de.cyreno.android.common.databinding.ListItemChannelIconBindingImpl;
import de.cyreno.android.common.databinding.LiveStreamSettingsSheetItemBindingImpl;
import de.cyreno.android.common.databinding.LiveTvAdFreeSessionEndBindingImpl;
import de.cyreno.android.common.databinding.LiveTvConsentAgreementBindingImpl;
import de.cyreno.android.common.databinding.LivestreamChannelCardBindingImpl;
import de.cyreno.android.common.databinding.LivestreamChannelsSubscriptionAdCardBindingImpl;
import de.cyreno.android.common.databinding.NativeAdBannerBindingImpl;
import de.cyreno.android.common.databinding.NativeAdEpgBindingImpl;
import de.cyreno.android.common.databinding.NativeAdEpgBindingSw600dpImpl;
import de.cyreno.android.common.databinding.NativeAdEpgDetailBindingImpl;
import de.cyreno.android.common.databinding.NativeAdEpgTippsBindingImpl;
import de.cyreno.android.common.databinding.NativeAdLivestreamChannelBindingImpl;
import de.cyreno.android.common.databinding.PaywallBindingImpl;
import de.cyreno.android.common.databinding.PaywallContinueWithPurchaseBindingImpl;
import de.cyreno.android.common.databinding.PaywallContinueWithoutPurchaseBindingImpl;
import de.cyreno.android.common.databinding.PaywallIncludeContentBindingImpl;
import de.cyreno.android.common.databinding.PaywallIncludeContentBindingSw600dpImpl;
import de.cyreno.android.common.databinding.ReminderSettingsBroadcastItemBindingImpl;
import de.cyreno.android.common.databinding.ReminderSettingsSoccerGameItemBindingImpl;
import de.cyreno.android.common.databinding.ReminderSettingsSoccerTeamItemBindingImpl;
import de.cyreno.android.common.databinding.ReminderSettingsSoccerTopNewsItemBindingImpl;
import de.cyreno.android.common.databinding.ScrollToTopPillBindingImpl;
import de.cyreno.android.common.databinding.SearchResultsBindingImpl;
import de.cyreno.android.common.databinding.SoccerCheckinCardBindingImpl;
import de.cyreno.android.common.databinding.SoccerCheckinSceneResultBindingImpl;
import de.cyreno.android.common.databinding.SoccerCheckinSceneVotingBindingImpl;
import de.cyreno.android.common.databinding.SoccerCompetitionFilterItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerCompetitionGroupHeaderBindingImpl;
import de.cyreno.android.common.databinding.SoccerCompetitionHeaderBindingImpl;
import de.cyreno.android.common.databinding.SoccerCompetitionItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerCompetitionTableHeaderBindingImpl;
import de.cyreno.android.common.databinding.SoccerCompetitionTableItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerDateTitleBindingImpl;
import de.cyreno.android.common.databinding.SoccerGameEventItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerGameHighlightsHeaderBindingImpl;
import de.cyreno.android.common.databinding.SoccerGameItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerGameLineupItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerGameLineupPositionHeaderBindingImpl;
import de.cyreno.android.common.databinding.SoccerGamePenaltyItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerGamedayHeaderBindingImpl;
import de.cyreno.android.common.databinding.SoccerHighlightsCardBindingImpl;
import de.cyreno.android.common.databinding.SoccerLineupCardBindingImpl;
import de.cyreno.android.common.databinding.SoccerLivetvLinkBindingImpl;
import de.cyreno.android.common.databinding.SoccerLivetvOverlayLinkBindingImpl;
import de.cyreno.android.common.databinding.SoccerNewsCardArticleBindingImpl;
import de.cyreno.android.common.databinding.SoccerNewsCardVideoBindingImpl;
import de.cyreno.android.common.databinding.SoccerNewsVideoItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerPregameReportBindingImpl;
import de.cyreno.android.common.databinding.SoccerTableLinkBindingImpl;
import de.cyreno.android.common.databinding.SoccerTeamPushItemBindingImpl;
import de.cyreno.android.common.databinding.SoccerTeamScoreBindingImpl;
import de.cyreno.android.common.databinding.SoccerTvStreamItemBindingImpl;
import de.cyreno.android.common.databinding.SupportFormBindingImpl;
import de.cyreno.android.common.databinding.TestModeInHouseAdBindingImpl;
import de.cyreno.android.common.databinding.TvChannelBroadcastLinkBindingImpl;
import de.cyreno.android.common.databinding.UserCommentCreationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper. A lookup for a layout id, tag or variable id
 * that is not one of this module's gives null or 0 rather than an exception, so a caller can read
 * null or 0 as "not handled by this mapper". Exceptions come from this module's own layouts when
 * the root view carries no tag, or carries a tag that names no variant of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are internal numbers from 1 to 159, one per layout
   * name, so a layout with both a default and an sw600dp variant still has one entry here.
   * SparseIntArray.get returns 0 for an absent key, which is why numbering starts at 1: 0 is left
   * to mean "not one of these layouts". Both getDataBinder overloads test for a value above 0. The
   * initial capacity of 159 equals the number of put calls below, so filling the table needs no
   * regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(159);

  static {
    // The numbers rise by one per line, and the case labels in the four helpers reuse them.
    // Inserting, removing or reordering a layout here therefore means renumbering the matching
    // cases too. A case is only reachable from the helper whose block contains its number.
    // Example: activity_app_start gets 1, and getDataBinder picks helper 0 for it because (1 - 1)
    // / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_start, 1);
    // Numbering follows the character order of the layout names: activity_app_start (1) precedes
    // activity_app_start__scene_loading (2) because a name sorts before any longer name it is a
    // prefix of. Layout names with a double underscore keep it in their tag strings and error
    // messages, while the binding class names drop it, as ActivityAppStartSceneLoadingBindingImpl
    // shows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_start__scene_loading, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_start__scene_paywall, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epg_settings, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epg_sub_page_header, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epg_sub_page_title, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fixed_header, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_consumable, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_tv_player, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myteam_selection_standalone, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail_header, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_video, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view_full_navigation, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_settings, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_soccer_competition_selection_view, 18);
    // ad_placeholder has a default and an sw600dp variant but only one number, 19, because both
    // variants share this R.layout id. The choice between AdPlaceholderBindingImpl and
    // AdPlaceholderBindingSw600dpImpl is made later, in case 19, from the view's tag rather than
    // from this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_placeholder, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agreement_dialog, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agreement_dialog_item, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_form, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_image_card, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_image_title_meta, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_native_ad, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_controller, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_controller_item, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_mini_controller, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_mini_controller_idle, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_mini_controller_playing, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.competition_header_icon, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_actor_item, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_broadcast_item, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_channel_detail, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_channel_detail_header, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_channel_detail_item, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_channel_list_item, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_action_buttons, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_broadcasts_scroller, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_channel_link, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_description, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_links, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_meta_info, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_mobile_ad, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_persons, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_progress, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_soccer_games, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_title, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_item_trivia, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_show_link, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_detail_trivia_item, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_hero_card, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_highlights_iap_ad_card, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_highlights_switch, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_in_house_ad_view, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_settings_channel_item, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_time_picker, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_time_picker_day, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_tipps_card, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_tipps_in_house_ad_card, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_top10_card, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_stream, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_channel_list, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_list, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream_channel_page, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream_controls, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream_settings_sheet, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_tv_channel_selection, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_tv_player, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_tv_status, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livestream_channels, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myteam_delegation, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myteam_next_game_pager, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myteam_team_selection, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soccer_game_detail_overview, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soccer_gamedays, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soccer_myteam_tabs, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soccer_schedule, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_active_plan_card, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_info_sheet, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_info_sheet__scene_error, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_info_sheet__scene_product_info, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_info_sheet__scene_success, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_legal_text, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_login_card, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_plan_ad_view, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_plan_card, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_plan_in_house_ad, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_section_headline, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_sync_purchases_card, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_team_detail, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_text, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_ticker, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myteam_next_game_pager, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myteam_selection_competition, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myteam_selection_header, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myteam_selection_team, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_broadcast, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_broadcast_live, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_channel, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_show, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_comment, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_own_comment, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_banner, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_channel_icon, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_stream_settings_sheet_item, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_tv_ad_free_session_end, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_tv_consent_agreement, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livestream_channel_card, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livestream_channels_subscription_ad_card, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_banner, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_epg, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_epg_detail, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_epg_tipps, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_livestream_channel, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall, 117);
    // paywall__include_content (118) sits between paywall (117) and paywall_continue_with_purchase
    // (119). The character '_' has a lower code than any lowercase letter, so the double
    // underscore sorts ahead of "_c". Inserting a new paywall_ layout here would shift every later
    // number and every later case label.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall__include_content, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_continue_with_purchase, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_continue_without_purchase, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_settings_broadcast_item, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_settings_soccer_game_item, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_settings_soccer_team_item, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_settings_soccer_top_news_item, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_to_top_pill, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_checkin_card, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_checkin_scene_result, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_checkin_scene_voting, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_competition_filter_item, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_competition_group_header, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_competition_header, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_competition_item, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_competition_table_header, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_competition_table_item, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_date_title, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_game_event_item, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_game_highlights_header, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_game_item, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_game_lineup_item, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_game_lineup_position_header, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_game_penalty_item, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_gameday_header, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_highlights_card, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_lineup_card, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_livetv_link, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_livetv_overlay_link, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_news_card_article, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_news_card_video, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_news_video_item, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_pregame_report, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_table_link, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_team_push_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_team_score, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soccer_tv_stream_item, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_form, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_mode_in_house_ad, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channel_broadcast_link, 158);
    // 159 is the highest number and lands in the fourth block: (159 - 1) / 50 = 3, so
    // internalGetViewDataBinding3 serves it. A 160th layout would also land there, since (160 - 1)
    // / 50 = 3, and needs a case in that helper. A number such as 201 would give 4, for which
    // getDataBinder has no branch, so it would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_comment_creation, 159);
  }

  /**
   * Builds the binding for internal numbers 1 to 50, the block getDataBinder routes here. Each
   * case compares the tag against the tag string of every variant of its layout and constructs the
   * matching binding class from the component and root view. A tag that matches none throws
   * IllegalArgumentException, naming the layout and echoing the received tag. The tag is never
   * null on entry, because getDataBinder throws before calling any helper when it is.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case ends in a return or a throw, so no case falls into the next, and the switch only
    // needs labels for its own block of numbers.
    switch(internalId) {
      // Layouts with only a default variant accept exactly one tag. For activity_app_start, a tag
      // such as layout-sw600dp/activity_app_start_0 does not match and throws. Adding an sw600dp
      // version of such a layout therefore needs a second comparison in its case and a second key
      // in the tag table.
      case  1:
        // Calling equals on the string literal, rather than on the tag, keeps the check working
        // for any tag type. A tag that is not a String, or a String belonging to another layout,
        // fails the comparison and reaches the throw below instead of raising a
        // ClassCastException.
        if ("layout/activity_app_start_0".equals(tag)) {
          return new ActivityAppStartBindingImpl(component, view);
        }
        // The message names the layout by its bare name, without folder prefix or _0 suffix, and
        // appends the tag as received through string concatenation. The log therefore shows both
        // which layout was expected and what the view actually carried, such as the tag of a
        // different layout when layoutId and view do not belong together.
        throw new IllegalArgumentException("The tag for activity_app_start is invalid. Received: " + tag);
      case  2:
        if ("layout/activity_app_start__scene_loading_0".equals(tag)) {
          return new ActivityAppStartSceneLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_start__scene_loading is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_app_start__scene_paywall_0".equals(tag)) {
          return new ActivityAppStartScenePaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_start__scene_paywall is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_epg_settings_0".equals(tag)) {
          return new ActivityEpgSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_epg_settings is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_epg_sub_page_header_0".equals(tag)) {
          return new ActivityEpgSubPageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_epg_sub_page_header is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_epg_sub_page_title_0".equals(tag)) {
          return new ActivityEpgSubPageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_epg_sub_page_title is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_fixed_header_0".equals(tag)) {
          return new ActivityFixedHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fixed_header is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_iap_consumable_0".equals(tag)) {
          return new ActivityIapConsumableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iap_consumable is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_live_tv_player_0".equals(tag)) {
          return new ActivityLiveTvPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_tv_player is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_myteam_selection_standalone_0".equals(tag)) {
          return new ActivityMyteamSelectionStandaloneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myteam_selection_standalone is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_news_detail_header_0".equals(tag)) {
          return new ActivityNewsDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail_header is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_news_video_0".equals(tag)) {
          return new ActivityNewsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_video is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_recycler_view_0".equals(tag)) {
          return new ActivityRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_recycler_view_full_navigation_0".equals(tag)) {
          return new ActivityRecyclerViewFullNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_view_full_navigation is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_reminder_settings_0".equals(tag)) {
          return new ActivityReminderSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminder_settings is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_soccer_competition_selection_view_0".equals(tag)) {
          return new ActivitySoccerCompetitionSelectionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_soccer_competition_selection_view is invalid. Received: " + tag);
      case  19:
        // For a layout present in both folders, two tags are accepted: the layout-sw600dp/ tag
        // selects the Sw600dp binding class and the layout/ tag the default one. The tag, not
        // layoutId, tells the two apart, since both variants share R.layout.ad_placeholder and
        // therefore internal number 19.
        if ("layout-sw600dp/ad_placeholder_0".equals(tag)) {
          return new AdPlaceholderBindingSw600dpImpl(component, view);
        }
        // Reached only when the sw600dp comparison failed; a view carrying the plain layout/ tag
        // matches here.
        if ("layout/ad_placeholder_0".equals(tag)) {
          return new AdPlaceholderBindingImpl(component, view);
        }
        // Reached when the tag matches neither folder's string. A two-variant layout thus fails in
        // the same way, and with the same message shape, as a single-variant one.
        throw new IllegalArgumentException("The tag for ad_placeholder is invalid. Received: " + tag);
      case  20:
        if ("layout/agreement_dialog_0".equals(tag)) {
          return new AgreementDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agreement_dialog is invalid. Received: " + tag);
      case  21:
        if ("layout/agreement_dialog_item_0".equals(tag)) {
          return new AgreementDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agreement_dialog_item is invalid. Received: " + tag);
      case  22:
        if ("layout/auth_form_0".equals(tag)) {
          return new AuthFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_form is invalid. Received: " + tag);
      case  23:
        if ("layout/broadcast_image_card_0".equals(tag)) {
          return new BroadcastImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for broadcast_image_card is invalid. Received: " + tag);
      case  24:
        if ("layout/card_image_title_meta_0".equals(tag)) {
          return new CardImageTitleMetaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_image_title_meta is invalid. Received: " + tag);
      case  25:
        if ("layout/card_native_ad_0".equals(tag)) {
          return new CardNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_native_ad is invalid. Received: " + tag);
      case  26:
        if ("layout/cast_controller_0".equals(tag)) {
          return new CastControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cast_controller is invalid. Received: " + tag);
      case  27:
        if ("layout/cast_controller_item_0".equals(tag)) {
          return new CastControllerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cast_controller_item is invalid. Received: " + tag);
      case  28:
        if ("layout/cast_mini_controller_0".equals(tag)) {
          return new CastMiniControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cast_mini_controller is invalid. Received: " + tag);
      case  29:
        if ("layout/cast_mini_controller_idle_0".equals(tag)) {
          return new CastMiniControllerIdleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cast_mini_controller_idle is invalid. Received: " + tag);
      case  30:
        if ("layout/cast_mini_controller_playing_0".equals(tag)) {
          return new CastMiniControllerPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cast_mini_controller_playing is invalid. Received: " + tag);
      case  31:
        if ("layout/competition_header_icon_0".equals(tag)) {
          return new CompetitionHeaderIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for competition_header_icon is invalid. Received: " + tag);
      case  32:
        if ("layout/epg_actor_item_0".equals(tag)) {
          return new EpgActorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_actor_item is invalid. Received: " + tag);
      case  33:
        // This case tests the default tag first and the sw600dp tag second, the reverse of case
        // 19. The two strings can never both equal the tag, so the order never changes which class
        // is built.
        if ("layout/epg_broadcast_item_0".equals(tag)) {
          return new EpgBroadcastItemBindingImpl(component, view);
        }
        if ("layout-sw600dp/epg_broadcast_item_0".equals(tag)) {
          return new EpgBroadcastItemBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_broadcast_item is invalid. Received: " + tag);
      case  34:
        if ("layout/epg_channel_detail_0".equals(tag)) {
          return new EpgChannelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_channel_detail is invalid. Received: " + tag);
      case  35:
        if ("layout/epg_channel_detail_header_0".equals(tag)) {
          return new EpgChannelDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_channel_detail_header is invalid. Received: " + tag);
      case  36:
        if ("layout/epg_channel_detail_item_0".equals(tag)) {
          return new EpgChannelDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_channel_detail_item is invalid. Received: " + tag);
      case  37:
        if ("layout-sw600dp/epg_channel_list_item_0".equals(tag)) {
          return new EpgChannelListItemBindingSw600dpImpl(component, view);
        }
        if ("layout/epg_channel_list_item_0".equals(tag)) {
          return new EpgChannelListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_channel_list_item is invalid. Received: " + tag);
      case  38:
        if ("layout/epg_detail_item_action_buttons_0".equals(tag)) {
          return new EpgDetailItemActionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_action_buttons is invalid. Received: " + tag);
      case  39:
        if ("layout/epg_detail_item_broadcasts_scroller_0".equals(tag)) {
          return new EpgDetailItemBroadcastsScrollerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_broadcasts_scroller is invalid. Received: " + tag);
      case  40:
        if ("layout/epg_detail_item_channel_link_0".equals(tag)) {
          return new EpgDetailItemChannelLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_channel_link is invalid. Received: " + tag);
      case  41:
        if ("layout/epg_detail_item_description_0".equals(tag)) {
          return new EpgDetailItemDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_description is invalid. Received: " + tag);
      case  42:
        if ("layout/epg_detail_item_links_0".equals(tag)) {
          return new EpgDetailItemLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_links is invalid. Received: " + tag);
      case  43:
        if ("layout/epg_detail_item_meta_info_0".equals(tag)) {
          return new EpgDetailItemMetaInfoBindingImpl(component, view);
        }
        if ("layout-sw600dp/epg_detail_item_meta_info_0".equals(tag)) {
          return new EpgDetailItemMetaInfoBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_meta_info is invalid. Received: " + tag);
      case  44:
        if ("layout/epg_detail_item_mobile_ad_0".equals(tag)) {
          return new EpgDetailItemMobileAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_mobile_ad is invalid. Received: " + tag);
      case  45:
        if ("layout-sw600dp/epg_detail_item_persons_0".equals(tag)) {
          return new EpgDetailItemPersonsBindingSw600dpImpl(component, view);
        }
        if ("layout/epg_detail_item_persons_0".equals(tag)) {
          return new EpgDetailItemPersonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_persons is invalid. Received: " + tag);
      case  46:
        if ("layout/epg_detail_item_progress_0".equals(tag)) {
          return new EpgDetailItemProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_progress is invalid. Received: " + tag);
      case  47:
        if ("layout/epg_detail_item_soccer_games_0".equals(tag)) {
          return new EpgDetailItemSoccerGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_soccer_games is invalid. Received: " + tag);
      case  48:
        if ("layout/epg_detail_item_title_0".equals(tag)) {
          return new EpgDetailItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_title is invalid. Received: " + tag);
      case  49:
        if ("layout/epg_detail_item_trivia_0".equals(tag)) {
          return new EpgDetailItemTriviaBindingImpl(component, view);
        }
        if ("layout-sw600dp/epg_detail_item_trivia_0".equals(tag)) {
          return new EpgDetailItemTriviaBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_item_trivia is invalid. Received: " + tag);
      // Number 50 is the last one this helper serves: (50 - 1) / 50 = 0. Number 51 gives (51 - 1)
      // / 50 = 1 and is sent to internalGetViewDataBinding1, so a case for 51 placed here would
      // never run.
      case  50:
        if ("layout/epg_detail_show_link_0".equals(tag)) {
          return new EpgDetailShowLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_show_link is invalid. Received: " + tag);
    }
    // Reached only for a number outside 1 to 50. getDataBinder's block arithmetic never sends such
    // a number here, so every call that arrives ends inside one of the cases above. The null would
    // only surface if a case were missing from this block.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 with the same tag-check-then-construct pattern as the first
   * helper. getDataBinder sends a number here exactly when (internalId - 1) / 50 equals 1, so the
   * case labels must stay within 51 to 100.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first number of this block: (51 - 1) / 50 = 1. epg_detail_trivia_item has no
      // sw600dp variant, so only its default tag is accepted.
      case  51:
        if ("layout/epg_detail_trivia_item_0".equals(tag)) {
          return new EpgDetailTriviaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_detail_trivia_item is invalid. Received: " + tag);
      case  52:
        if ("layout/epg_hero_card_0".equals(tag)) {
          return new EpgHeroCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_hero_card is invalid. Received: " + tag);
      case  53:
        if ("layout/epg_highlights_iap_ad_card_0".equals(tag)) {
          return new EpgHighlightsIapAdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_highlights_iap_ad_card is invalid. Received: " + tag);
      case  54:
        if ("layout/epg_highlights_switch_0".equals(tag)) {
          return new EpgHighlightsSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_highlights_switch is invalid. Received: " + tag);
      case  55:
        if ("layout/epg_in_house_ad_view_0".equals(tag)) {
          return new EpgInHouseAdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_in_house_ad_view is invalid. Received: " + tag);
      case  56:
        if ("layout/epg_settings_channel_item_0".equals(tag)) {
          return new EpgSettingsChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_settings_channel_item is invalid. Received: " + tag);
      case  57:
        // epg_time_picker checks its sw600dp tag first. Whether EpgTimePickerBindingSw600dpImpl or
        // EpgTimePickerBindingImpl comes back depends only on the tag, that is, on which folder's
        // layout the view came from. Callers receive either one typed as ViewDataBinding.
        if ("layout-sw600dp/epg_time_picker_0".equals(tag)) {
          return new EpgTimePickerBindingSw600dpImpl(component, view);
        }
        if ("layout/epg_time_picker_0".equals(tag)) {
          return new EpgTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_time_picker is invalid. Received: " + tag);
      case  58:
        if ("layout/epg_time_picker_day_0".equals(tag)) {
          return new EpgTimePickerDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_time_picker_day is invalid. Received: " + tag);
      case  59:
        if ("layout/epg_tipps_card_0".equals(tag)) {
          return new EpgTippsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_tipps_card is invalid. Received: " + tag);
      case  60:
        if ("layout/epg_tipps_in_house_ad_card_0".equals(tag)) {
          return new EpgTippsInHouseAdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_tipps_in_house_ad_card is invalid. Received: " + tag);
      case  61:
        if ("layout/epg_top10_card_0".equals(tag)) {
          return new EpgTop10CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_top10_card is invalid. Received: " + tag);
      case  62:
        if ("layout/fragment_comment_stream_0".equals(tag)) {
          return new FragmentCommentStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_stream is invalid. Received: " + tag);
      case  63:
        if ("layout/fragment_epg_channel_list_0".equals(tag)) {
          return new FragmentEpgChannelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epg_channel_list is invalid. Received: " + tag);
      case  64:
        if ("layout/fragment_epg_list_0".equals(tag)) {
          return new FragmentEpgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epg_list is invalid. Received: " + tag);
      case  65:
        if ("layout/fragment_live_stream_channel_page_0".equals(tag)) {
          return new FragmentLiveStreamChannelPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream_channel_page is invalid. Received: " + tag);
      case  66:
        if ("layout/fragment_live_stream_controls_0".equals(tag)) {
          return new FragmentLiveStreamControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream_controls is invalid. Received: " + tag);
      case  67:
        if ("layout/fragment_live_stream_settings_sheet_0".equals(tag)) {
          return new FragmentLiveStreamSettingsSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream_settings_sheet is invalid. Received: " + tag);
      case  68:
        if ("layout/fragment_live_tv_channel_selection_0".equals(tag)) {
          return new FragmentLiveTvChannelSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_tv_channel_selection is invalid. Received: " + tag);
      case  69:
        if ("layout/fragment_live_tv_player_0".equals(tag)) {
          return new FragmentLiveTvPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_tv_player is invalid. Received: " + tag);
      case  70:
        if ("layout/fragment_live_tv_status_0".equals(tag)) {
          return new FragmentLiveTvStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_tv_status is invalid. Received: " + tag);
      case  71:
        if ("layout/fragment_livestream_channels_0".equals(tag)) {
          return new FragmentLivestreamChannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livestream_channels is invalid. Received: " + tag);
      case  72:
        if ("layout/fragment_myteam_delegation_0".equals(tag)) {
          return new FragmentMyteamDelegationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myteam_delegation is invalid. Received: " + tag);
      case  73:
        if ("layout/fragment_myteam_next_game_pager_0".equals(tag)) {
          return new FragmentMyteamNextGamePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myteam_next_game_pager is invalid. Received: " + tag);
      case  74:
        if ("layout/fragment_myteam_team_selection_0".equals(tag)) {
          return new FragmentMyteamTeamSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myteam_team_selection is invalid. Received: " + tag);
      case  75:
        if ("layout/fragment_recycler_view_0".equals(tag)) {
          return new FragmentRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
      case  76:
        if ("layout/fragment_soccer_game_detail_overview_0".equals(tag)) {
          return new FragmentSoccerGameDetailOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soccer_game_detail_overview is invalid. Received: " + tag);
      case  77:
        if ("layout/fragment_soccer_gamedays_0".equals(tag)) {
          return new FragmentSoccerGamedaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soccer_gamedays is invalid. Received: " + tag);
      case  78:
        if ("layout/fragment_soccer_myteam_tabs_0".equals(tag)) {
          return new FragmentSoccerMyteamTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soccer_myteam_tabs is invalid. Received: " + tag);
      case  79:
        if ("layout/fragment_soccer_schedule_0".equals(tag)) {
          return new FragmentSoccerScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soccer_schedule is invalid. Received: " + tag);
      case  80:
        if ("layout/iap_active_plan_card_0".equals(tag)) {
          return new IapActivePlanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_active_plan_card is invalid. Received: " + tag);
      case  81:
        if ("layout/iap_info_sheet_0".equals(tag)) {
          return new IapInfoSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_info_sheet is invalid. Received: " + tag);
      case  82:
        if ("layout/iap_info_sheet__scene_error_0".equals(tag)) {
          return new IapInfoSheetSceneErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_info_sheet__scene_error is invalid. Received: " + tag);
      case  83:
        if ("layout/iap_info_sheet__scene_product_info_0".equals(tag)) {
          return new IapInfoSheetSceneProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_info_sheet__scene_product_info is invalid. Received: " + tag);
      case  84:
        if ("layout/iap_info_sheet__scene_success_0".equals(tag)) {
          return new IapInfoSheetSceneSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_info_sheet__scene_success is invalid. Received: " + tag);
      case  85:
        if ("layout/iap_legal_text_0".equals(tag)) {
          return new IapLegalTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_legal_text is invalid. Received: " + tag);
      case  86:
        if ("layout/iap_login_card_0".equals(tag)) {
          return new IapLoginCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_login_card is invalid. Received: " + tag);
      case  87:
        if ("layout/iap_plan_ad_view_0".equals(tag)) {
          return new IapPlanAdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_plan_ad_view is invalid. Received: " + tag);
      case  88:
        if ("layout/iap_plan_card_0".equals(tag)) {
          return new IapPlanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_plan_card is invalid. Received: " + tag);
      case  89:
        if ("layout/iap_plan_in_house_ad_0".equals(tag)) {
          return new IapPlanInHouseAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_plan_in_house_ad is invalid. Received: " + tag);
      case  90:
        if ("layout/iap_section_headline_0".equals(tag)) {
          return new IapSectionHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_section_headline is invalid. Received: " + tag);
      case  91:
        if ("layout/iap_sync_purchases_card_0".equals(tag)) {
          return new IapSyncPurchasesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_sync_purchases_card is invalid. Received: " + tag);
      case  92:
        if ("layout/item_header_team_detail_0".equals(tag)) {
          return new ItemHeaderTeamDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_team_detail is invalid. Received: " + tag);
      case  93:
        if ("layout/item_icon_text_0".equals(tag)) {
          return new ItemIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_text is invalid. Received: " + tag);
      case  94:
        if ("layout/item_live_ticker_0".equals(tag)) {
          return new ItemLiveTickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_ticker is invalid. Received: " + tag);
      case  95:
        if ("layout/item_myteam_next_game_pager_0".equals(tag)) {
          return new ItemMyteamNextGamePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myteam_next_game_pager is invalid. Received: " + tag);
      case  96:
        if ("layout/item_myteam_selection_competition_0".equals(tag)) {
          return new ItemMyteamSelectionCompetitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myteam_selection_competition is invalid. Received: " + tag);
      case  97:
        if ("layout/item_myteam_selection_header_0".equals(tag)) {
          return new ItemMyteamSelectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myteam_selection_header is invalid. Received: " + tag);
      case  98:
        if ("layout/item_myteam_selection_team_0".equals(tag)) {
          return new ItemMyteamSelectionTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myteam_selection_team is invalid. Received: " + tag);
      case  99:
        // item_search_result_broadcast and item_search_result_broadcast_live (case 100) are
        // separate layouts with separate numbers, each with its own pair of variants. A live tag
        // never matches here, because the tag strings are compared whole, not by prefix.
        if ("layout-sw600dp/item_search_result_broadcast_0".equals(tag)) {
          return new ItemSearchResultBroadcastBindingSw600dpImpl(component, view);
        }
        if ("layout/item_search_result_broadcast_0".equals(tag)) {
          return new ItemSearchResultBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_broadcast is invalid. Received: " + tag);
      // 100 is the last number of this block: (100 - 1) / 50 = 1 in integer division, while 101
      // gives 2. Unlike case 99, this case tries the default tag before the sw600dp tag.
      case  100:
        if ("layout/item_search_result_broadcast_live_0".equals(tag)) {
          return new ItemSearchResultBroadcastLiveBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_search_result_broadcast_live_0".equals(tag)) {
          return new ItemSearchResultBroadcastLiveBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_broadcast_live is invalid. Received: " + tag);
    }
    // Only a number outside 51 to 100 ends here with null, and getDataBinder never passes one.
    return null;
  }

  /**
   * Handles internal numbers 101 to 150, the block for which (internalId - 1) / 50 equals 2. The
   * same rules hold as in the other helpers: one case per layout name, one comparison per tag
   * variant, and an IllegalArgumentException when no variant's tag matches.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  101:
        // 101 opens this block because (101 - 1) / 50 = 2. item_search_result_channel accepts a
        // layout-sw600dp/ tag for its large-screen class and a layout/ tag for its default class.
        if ("layout-sw600dp/item_search_result_channel_0".equals(tag)) {
          return new ItemSearchResultChannelBindingSw600dpImpl(component, view);
        }
        if ("layout/item_search_result_channel_0".equals(tag)) {
          return new ItemSearchResultChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_channel is invalid. Received: " + tag);
      case  102:
        if ("layout/item_search_result_show_0".equals(tag)) {
          return new ItemSearchResultShowBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_search_result_show_0".equals(tag)) {
          return new ItemSearchResultShowBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_show is invalid. Received: " + tag);
      case  103:
        if ("layout/item_user_comment_0".equals(tag)) {
          return new ItemUserCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_comment is invalid. Received: " + tag);
      case  104:
        if ("layout/item_user_own_comment_0".equals(tag)) {
          return new ItemUserOwnCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_own_comment is invalid. Received: " + tag);
      case  105:
        if ("layout/list_item_banner_0".equals(tag)) {
          return new ListItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banner is invalid. Received: " + tag);
      case  106:
        if ("layout/list_item_channel_icon_0".equals(tag)) {
          return new ListItemChannelIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_channel_icon is invalid. Received: " + tag);
      case  107:
        if ("layout/live_stream_settings_sheet_item_0".equals(tag)) {
          return new LiveStreamSettingsSheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_settings_sheet_item is invalid. Received: " + tag);
      case  108:
        if ("layout/live_tv_ad_free_session_end_0".equals(tag)) {
          return new LiveTvAdFreeSessionEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_tv_ad_free_session_end is invalid. Received: " + tag);
      case  109:
        if ("layout/live_tv_consent_agreement_0".equals(tag)) {
          return new LiveTvConsentAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_tv_consent_agreement is invalid. Received: " + tag);
      case  110:
        if ("layout/livestream_channel_card_0".equals(tag)) {
          return new LivestreamChannelCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for livestream_channel_card is invalid. Received: " + tag);
      case  111:
        if ("layout/livestream_channels_subscription_ad_card_0".equals(tag)) {
          return new LivestreamChannelsSubscriptionAdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for livestream_channels_subscription_ad_card is invalid. Received: " + tag);
      case  112:
        if ("layout/native_ad_banner_0".equals(tag)) {
          return new NativeAdBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for native_ad_banner is invalid. Received: " + tag);
      // native_ad_epg (113) has two variants, while native_ad_epg_detail (114) and
      // native_ad_epg_tipps (115) have one each. Whole-string comparison keeps a
      // native_ad_epg_detail tag from matching this case even though the names share a prefix.
      case  113:
        if ("layout-sw600dp/native_ad_epg_0".equals(tag)) {
          return new NativeAdEpgBindingSw600dpImpl(component, view);
        }
        if ("layout/native_ad_epg_0".equals(tag)) {
          return new NativeAdEpgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for native_ad_epg is invalid. Received: " + tag);
      case  114:
        if ("layout/native_ad_epg_detail_0".equals(tag)) {
          return new NativeAdEpgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for native_ad_epg_detail is invalid. Received: " + tag);
      case  115:
        if ("layout/native_ad_epg_tipps_0".equals(tag)) {
          return new NativeAdEpgTippsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for native_ad_epg_tipps is invalid. Received: " + tag);
      case  116:
        if ("layout/native_ad_livestream_channel_0".equals(tag)) {
          return new NativeAdLivestreamChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for native_ad_livestream_channel is invalid. Received: " + tag);
      case  117:
        if ("layout/paywall_0".equals(tag)) {
          return new PaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall is invalid. Received: " + tag);
      case  118:
        // Worked route: getDataBinder receives R.layout.paywall__include_content and the outer
        // table yields 118. Then (118 - 1) / 50 = 117 / 50 = 2 sends it to this helper, and a tag
        // of layout-sw600dp/paywall__include_content_0 builds
        // PaywallIncludeContentBindingSw600dpImpl here. A layout/ tag falls through to the next
        // comparison.
        if ("layout-sw600dp/paywall__include_content_0".equals(tag)) {
          return new PaywallIncludeContentBindingSw600dpImpl(component, view);
        }
        if ("layout/paywall__include_content_0".equals(tag)) {
          return new PaywallIncludeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall__include_content is invalid. Received: " + tag);
      case  119:
        if ("layout/paywall_continue_with_purchase_0".equals(tag)) {
          return new PaywallContinueWithPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_continue_with_purchase is invalid. Received: " + tag);
      case  120:
        if ("layout/paywall_continue_without_purchase_0".equals(tag)) {
          return new PaywallContinueWithoutPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_continue_without_purchase is invalid. Received: " + tag);
      case  121:
        if ("layout/reminder_settings_broadcast_item_0".equals(tag)) {
          return new ReminderSettingsBroadcastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_settings_broadcast_item is invalid. Received: " + tag);
      case  122:
        if ("layout/reminder_settings_soccer_game_item_0".equals(tag)) {
          return new ReminderSettingsSoccerGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_settings_soccer_game_item is invalid. Received: " + tag);
      case  123:
        if ("layout/reminder_settings_soccer_team_item_0".equals(tag)) {
          return new ReminderSettingsSoccerTeamItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_settings_soccer_team_item is invalid. Received: " + tag);
      case  124:
        if ("layout/reminder_settings_soccer_top_news_item_0".equals(tag)) {
          return new ReminderSettingsSoccerTopNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_settings_soccer_top_news_item is invalid. Received: " + tag);
      case  125:
        if ("layout/scroll_to_top_pill_0".equals(tag)) {
          return new ScrollToTopPillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scroll_to_top_pill is invalid. Received: " + tag);
      case  126:
        if ("layout/search_results_0".equals(tag)) {
          return new SearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results is invalid. Received: " + tag);
      case  127:
        if ("layout/soccer_checkin_card_0".equals(tag)) {
          return new SoccerCheckinCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_checkin_card is invalid. Received: " + tag);
      case  128:
        if ("layout/soccer_checkin_scene_result_0".equals(tag)) {
          return new SoccerCheckinSceneResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_checkin_scene_result is invalid. Received: " + tag);
      case  129:
        if ("layout/soccer_checkin_scene_voting_0".equals(tag)) {
          return new SoccerCheckinSceneVotingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_checkin_scene_voting is invalid. Received: " + tag);
      case  130:
        if ("layout/soccer_competition_filter_item_0".equals(tag)) {
          return new SoccerCompetitionFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_competition_filter_item is invalid. Received: " + tag);
      case  131:
        if ("layout/soccer_competition_group_header_0".equals(tag)) {
          return new SoccerCompetitionGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_competition_group_header is invalid. Received: " + tag);
      case  132:
        if ("layout/soccer_competition_header_0".equals(tag)) {
          return new SoccerCompetitionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_competition_header is invalid. Received: " + tag);
      case  133:
        if ("layout/soccer_competition_item_0".equals(tag)) {
          return new SoccerCompetitionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_competition_item is invalid. Received: " + tag);
      case  134:
        if ("layout/soccer_competition_table_header_0".equals(tag)) {
          return new SoccerCompetitionTableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_competition_table_header is invalid. Received: " + tag);
      case  135:
        if ("layout/soccer_competition_table_item_0".equals(tag)) {
          return new SoccerCompetitionTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_competition_table_item is invalid. Received: " + tag);
      case  136:
        if ("layout/soccer_date_title_0".equals(tag)) {
          return new SoccerDateTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_date_title is invalid. Received: " + tag);
      case  137:
        if ("layout/soccer_game_event_item_0".equals(tag)) {
          return new SoccerGameEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_game_event_item is invalid. Received: " + tag);
      case  138:
        if ("layout/soccer_game_highlights_header_0".equals(tag)) {
          return new SoccerGameHighlightsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_game_highlights_header is invalid. Received: " + tag);
      case  139:
        if ("layout/soccer_game_item_0".equals(tag)) {
          return new SoccerGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_game_item is invalid. Received: " + tag);
      case  140:
        if ("layout/soccer_game_lineup_item_0".equals(tag)) {
          return new SoccerGameLineupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_game_lineup_item is invalid. Received: " + tag);
      case  141:
        if ("layout/soccer_game_lineup_position_header_0".equals(tag)) {
          return new SoccerGameLineupPositionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_game_lineup_position_header is invalid. Received: " + tag);
      case  142:
        if ("layout/soccer_game_penalty_item_0".equals(tag)) {
          return new SoccerGamePenaltyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_game_penalty_item is invalid. Received: " + tag);
      case  143:
        if ("layout/soccer_gameday_header_0".equals(tag)) {
          return new SoccerGamedayHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_gameday_header is invalid. Received: " + tag);
      case  144:
        if ("layout/soccer_highlights_card_0".equals(tag)) {
          return new SoccerHighlightsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_highlights_card is invalid. Received: " + tag);
      case  145:
        if ("layout/soccer_lineup_card_0".equals(tag)) {
          return new SoccerLineupCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_lineup_card is invalid. Received: " + tag);
      case  146:
        if ("layout/soccer_livetv_link_0".equals(tag)) {
          return new SoccerLivetvLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_livetv_link is invalid. Received: " + tag);
      case  147:
        if ("layout/soccer_livetv_overlay_link_0".equals(tag)) {
          return new SoccerLivetvOverlayLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_livetv_overlay_link is invalid. Received: " + tag);
      case  148:
        if ("layout/soccer_news_card_article_0".equals(tag)) {
          return new SoccerNewsCardArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_news_card_article is invalid. Received: " + tag);
      case  149:
        if ("layout/soccer_news_card_video_0".equals(tag)) {
          return new SoccerNewsCardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_news_card_video is invalid. Received: " + tag);
      // 150 closes this block: (150 - 1) / 50 = 2, while 151 gives 3 and belongs to the last
      // helper.
      case  150:
        if ("layout/soccer_news_video_item_0".equals(tag)) {
          return new SoccerNewsVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_news_video_item is invalid. Received: " + tag);
    }
    // As in the other helpers, null here means a number outside this block of 101 to 150, which
    // getDataBinder does not send.
    return null;
  }

  /**
   * Handles the last block, numbers 151 to 159. The arithmetic in getDataBinder would send any
   * number from 151 to 200 here, so new layouts numbered up to 200 belong in this switch. Numbers
   * of 201 and above would need a fifth helper and a matching branch in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 151 is the first number here: (151 - 1) / 50 = 3.
      case  151:
        if ("layout/soccer_pregame_report_0".equals(tag)) {
          return new SoccerPregameReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_pregame_report is invalid. Received: " + tag);
      case  152:
        if ("layout/soccer_table_link_0".equals(tag)) {
          return new SoccerTableLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_table_link is invalid. Received: " + tag);
      case  153:
        if ("layout/soccer_team_push_item_0".equals(tag)) {
          return new SoccerTeamPushItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_team_push_item is invalid. Received: " + tag);
      case  154:
        if ("layout/soccer_team_score_0".equals(tag)) {
          return new SoccerTeamScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_team_score is invalid. Received: " + tag);
      case  155:
        if ("layout/soccer_tv_stream_item_0".equals(tag)) {
          return new SoccerTvStreamItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soccer_tv_stream_item is invalid. Received: " + tag);
      case  156:
        if ("layout/support_form_0".equals(tag)) {
          return new SupportFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_form is invalid. Received: " + tag);
      case  157:
        if ("layout/test_mode_in_house_ad_0".equals(tag)) {
          return new TestModeInHouseAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_mode_in_house_ad is invalid. Received: " + tag);
      case  158:
        if ("layout/tv_channel_broadcast_link_0".equals(tag)) {
          return new TvChannelBroadcastLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tv_channel_broadcast_link is invalid. Received: " + tag);
      // 159, user_comment_creation, is the highest number in the outer table and the last case in
      // any helper; it has a single default variant.
      case  159:
        if ("layout/user_comment_creation_0".equals(tag)) {
          return new UserCommentCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_comment_creation is invalid. Received: " + tag);
    }
    // Reached for a number outside 151 to 159, including 160 to 200 until cases are written for
    // them.
    return null;
  }

  /**
   * Builds the binding for one root view. The layout id is first translated through the outer
   * table. An id that is not one of this module's yields 0, and the method returns null without
   * touching the view. For a known layout, the view must carry a tag, and the internal number
   * picks the helper whose switch checks that tag and constructs the concrete binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = 0;
    // SparseIntArray.get with one argument returns 0 for an absent key. After this line, 0 means
    // the layout is not handled by this mapper, while known layouts give 1 to 159.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing for a value above 0 first means views of unknown layouts are answered with null even
    // if they have no tag. The tag rule applies only to this module's layouts.
    if(internalId > 0) {
      // The tag on the root view, not layoutId, tells a default layout from its sw600dp variant,
      // because both variants share one R.layout id and so one internal number.
      final Object tag = view.getTag();
      // Failing here with a plain RuntimeException means no helper ever receives a null tag.
      // Without this check, a null tag would still fail every equals comparison, but it would
      // surface as an IllegalArgumentException ending in "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of fifty: 1 to 50 give 0, 51 to 100 give
      // 1, 101 to 150 give 2, and 151 to 159 give 3. Example: internal number 118 gives (118 - 1)
      // / 50 = 2, so internalGetViewDataBinding2 handles it. Subtracting 1 first keeps 50, 100 and
      // 150 in the block below rather than the next.
      switch((internalId - 1) / 50) {
        // Block 0 covers numbers 1 to 50, activity_app_start through epg_detail_show_link.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Block 1 covers numbers 51 to 100, epg_detail_trivia_item through
        // item_search_result_broadcast_live.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Block 2 covers numbers 101 to 150, item_search_result_channel through
        // soccer_news_video_item.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Block 3 holds only nine layouts, 151 to 159; any further layouts up to number 200 would
        // also arrive here.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached when layoutId is not in the outer table, or when a block number has no branch above.
    // With numbers 1 to 159, the second route does not occur.
    return null;
  }

  /**
   * Multi-root form of the lookup. For a null or empty array, or a layout not in the outer table,
   * it returns null. For a known layout it only enforces the tag rule on the first view and still
   * returns null, so no binding is built from an array of views for any layout in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read below, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown test on the outer table as the single-view overload.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first element's tag is examined, and later elements are not read. A null first
      // element would throw NullPointerException at getTag rather than the RuntimeException below.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check returns null here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id it belongs to. Both the default and the
   * sw600dp tag of a layout map to the same id, so the answer does not tell which folder the tag
   * came from. Unknown and null tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null before the map is read keeps null out of HashMap.get, and 0 is the same
    // "not found" value as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup. Its 172-entry map is
    // therefore built on the first call rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing avoids the NullPointerException that auto-unboxing a null
    // Integer would raise for an unknown tag. Example: layout/paywall_0 returns R.layout.paywall,
    // and a tag not present in the map returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Ids 0 to 197 have names. Any
   * other id, including a negative one, returns null, because SparseArray.get gives null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 23 gives clickHandler and 0 gives _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is passed back without a null check, so callers must handle null for ids outside
    // 0 to 197.
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on; the result holds exactly one, the mapper from
   * androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so each returned list holds its own mapper object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding-variable ids to their names that convertBrIdToString reads. Java
   * initializes this nested class only on first access to sKeys, so the 198 strings are not built
   * until a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 198 equals the number of entries, ids 0 through 197.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(198);

    static {
      // Id 0 maps to _all, and named variables start at 1. The ids run consecutively and the names
      // appear in character order, in which an uppercase letter sorts before a lowercase one:
      // onCardClickListener (100) precedes onCardClicked (101).
      sKeys.put(0, "_all");
      sKeys.put(1, "actionIcon");
      sKeys.put(2, "actionIconHandler");
      sKeys.put(3, "actionIconResource");
      sKeys.put(4, "actionIconSrc");
      sKeys.put(5, "actionText");
      sKeys.put(6, "ad");
      sKeys.put(7, "articleNewsAdapterItem");
      sKeys.put(8, "audioTrackVisible");
      sKeys.put(9, "badgeImageSrc");
      sKeys.put(10, "broadcast");
      sKeys.put(11, "broadcastImageVisible");
      sKeys.put(12, "buttonText");
      sKeys.put(13, "castDeviceName");
      sKeys.put(14, "castingChannel");
      sKeys.put(15, "channel");
      sKeys.put(16, "channelInfoVisible");
      sKeys.put(17, "channels");
      sKeys.put(18, "charsLeft");
      sKeys.put(19, "charsLeftColor");
      sKeys.put(20, "charsLeftVisible");
      sKeys.put(21, "checked");
      sKeys.put(22, "checkedPosition");
      sKeys.put(23, "clickHandler");
      sKeys.put(24, "clickListener");
      sKeys.put(25, "competition");
      sKeys.put(26, "competitions");
      sKeys.put(27, "consentActionPending");
      sKeys.put(28, "consentDialogLoading");
      sKeys.put(29, "consentError");
      sKeys.put(30, "container");
      sKeys.put(31, "continueEnabled");
      sKeys.put(32, "controlsVisible");
      sKeys.put(33, "createCommentHandler");
      sKeys.put(34, "cta");
      sKeys.put(35, "data");
      sKeys.put(36, "date");
      sKeys.put(37, "description");
      sKeys.put(38, "descriptionVisible");
      sKeys.put(39, "disclaimer");
      sKeys.put(40, "dragHandleVisibility");
      sKeys.put(41, "durationMinutes");
      sKeys.put(42, "empty");
      sKeys.put(43, "emptyMessage");
      sKeys.put(44, "epgData");
      sKeys.put(45, "epgTime");
      sKeys.put(46, "errorMail");
      sKeys.put(47, "errorMessage");
      sKeys.put(48, "errorName");
      sKeys.put(49, "errorPassword");
      sKeys.put(50, "expiry");
      sKeys.put(51, "flipperChild");
      sKeys.put(52, "formView");
      sKeys.put(53, "game");
      // game (53), gameData (54), gameday (55) and games (56) show the ordering: uppercase D sorts
      // before lowercase d, so gameData comes before gameday, and each name sits before any longer
      // name that starts with it.
      sKeys.put(54, "gameData");
      sKeys.put(55, "gameday");
      sKeys.put(56, "games");
      sKeys.put(57, "genre");
      sKeys.put(58, "group");
      sKeys.put(59, "hasAudioTracks");
      sKeys.put(60, "hasConsumables");
      sKeys.put(61, "hasPurchasableProducts");
      sKeys.put(62, "hasSubtitleTracks");
      sKeys.put(63, "headerImage");
      sKeys.put(64, "headerText");
      sKeys.put(65, "headline");
      sKeys.put(66, "iconResource");
      sKeys.put(67, "iconSrc");
      sKeys.put(68, "imageResource");
      sKeys.put(69, "inHouseAd");
      sKeys.put(70, "initialMail");
      sKeys.put(71, "initialName");
      sKeys.put(72, "inputEnabled");
      sKeys.put(73, "isBottomRelegationTeam");
      sKeys.put(74, "isBottomTeam");
      sKeys.put(75, "isHero");
      sKeys.put(76, "isLast");
      sKeys.put(77, "isNoFill");
      sKeys.put(78, "isShortcutSupported");
      sKeys.put(79, "isTeamA");
      sKeys.put(80, "isTopRelegationTeam");
      sKeys.put(81, "isTopTeam");
      sKeys.put(82, "itemBackground");
      sKeys.put(83, "kickoffFormatter");
      sKeys.put(84, "label");
      sKeys.put(85, "liveTvEnabled");
      sKeys.put(86, "loading");
      sKeys.put(87, "loadingSoft");
      sKeys.put(88, "location");
      sKeys.put(89, "mainImageSrc");
      sKeys.put(90, "mediationId");
      sKeys.put(91, "meta");
      sKeys.put(92, "newCommentText");
      sKeys.put(93, "newsAgeTextFormatter");
      sKeys.put(94, "newsItem");
      sKeys.put(95, "nextChannel");
      sKeys.put(96, "now");
      sKeys.put(97, "onActionButtonClicked");
      sKeys.put(98, "onAudioTrackClickListener");
      sKeys.put(99, "onBroadcastClickListener");
      sKeys.put(100, "onCardClickListener");
      sKeys.put(101, "onCardClicked");
      sKeys.put(102, "onChannelClickListener");
      sKeys.put(103, "onChannelSelectedListener");
      sKeys.put(104, "onCheckinListener");
      sKeys.put(105, "onClickListener");
      sKeys.put(106, "onCloseClickListener");
      sKeys.put(107, "onCloseClicked");
      sKeys.put(108, "onCompetitionClicked");
      sKeys.put(109, "onConsumablesClickListener");
      sKeys.put(110, "onContinueClicked");
      sKeys.put(111, "onContinueReadingClicked");
      sKeys.put(112, "onContinueWithAdsClicked");
      sKeys.put(113, "onContinueWithPurchaseClicked");
      sKeys.put(114, "onContinueWithTestModeClicked");
      sKeys.put(115, "onDisconnectClickListener");
      sKeys.put(116, "onElementClickListener");
      sKeys.put(117, "onExpiryClickListener");
      sKeys.put(118, "onLongClickListener");
      sKeys.put(119, "onNewsCardClickListener");
      sKeys.put(120, "onPlanSelected");
      sKeys.put(121, "onProductSelected");
      sKeys.put(122, "onSelectionListener");
      sKeys.put(123, "onShareClickListener");
      sKeys.put(124, "onShortcutClickListener");
      sKeys.put(125, "onStopClickListener");
      sKeys.put(126, "onStreamingQualityClickListener");
      sKeys.put(127, "onSubscriptionClickListener");
      sKeys.put(128, "onSubtitleTrackClickListener");
      sKeys.put(129, "onSubtitlesClickListener");
      sKeys.put(130, "onTableLinkClickListener");
      sKeys.put(131, "onTeamClickListener");
      sKeys.put(132, "onTeamClicked");
      sKeys.put(133, "passedTime");
      sKeys.put(134, "permission");
      sKeys.put(135, "person");
      // person (135) precedes person1 to person3 (136 to 138), because a name sorts before any
      // longer name that starts with it.
      sKeys.put(136, "person1");
      sKeys.put(137, "person2");
      sKeys.put(138, "person3");
      sKeys.put(139, "placeholderVisible");
      sKeys.put(140, "plan");
      sKeys.put(141, "playerA");
      sKeys.put(142, "playerB");
      sKeys.put(143, "playerTranslation");
      sKeys.put(144, "position");
      sKeys.put(145, "prevChannel");
      sKeys.put(146, "price");
      sKeys.put(147, "priceTag");
      sKeys.put(148, "priceText");
      sKeys.put(149, "primaryName");
      sKeys.put(150, "product");
      sKeys.put(151, "productInfo");
      sKeys.put(152, "rating");
      sKeys.put(153, "relegationStrategy");
      sKeys.put(154, "reminderActive");
      sKeys.put(155, "reminderCount");
      sKeys.put(156, "resultsVisible");
      sKeys.put(157, "scrollTopPillVisibility");
      sKeys.put(158, "secondaryName");
      sKeys.put(159, "selected");
      sKeys.put(160, "selectedTeamId");
      sKeys.put(161, "selection");
      sKeys.put(162, "shareVisible");
      sKeys.put(163, "shotA");
      sKeys.put(164, "shotB");
      sKeys.put(165, "show");
      sKeys.put(166, "showConsumableLink");
      sKeys.put(167, "showHintArrow");
      sKeys.put(168, "showIndicators");
      sKeys.put(169, "showLogin");
      sKeys.put(170, "showRating");
      sKeys.put(171, "streamingQualityVisible");
      sKeys.put(172, "subscription");
      sKeys.put(173, "subscriptionInfo");
      sKeys.put(174, "subtitle");
      sKeys.put(175, "subtitlesVisible");
      sKeys.put(176, "successMessage");
      sKeys.put(177, "team");
      sKeys.put(178, "teamA");
      sKeys.put(179, "teamB");
      sKeys.put(180, "teams");
      sKeys.put(181, "testModeAvailable");
      sKeys.put(182, "testModeExpired");
      sKeys.put(183, "text");
      sKeys.put(184, "textFormatter");
      sKeys.put(185, "tickerItem");
      sKeys.put(186, "time");
      sKeys.put(187, "title");
      sKeys.put(188, "trivia");
      sKeys.put(189, "triviaCount");
      sKeys.put(190, "uiVisible");
      sKeys.put(191, "upgradeName");
      sKeys.put(192, "upgradePrice");
      sKeys.put(193, "userComment");
      sKeys.put(194, "userError");
      sKeys.put(195, "utils");
      sKeys.put(196, "videoNewsAdapterItem");
      // visible, id 197, is the highest key, so convertBrIdToString returns null for 198 and
      // above.
      sKeys.put(197, "visible");
    }
  }

  /**
   * Holds the map from tag strings to R.layout ids that getLayoutId reads. Each key is the folder
   * name, a slash, the layout name and a _0 suffix: the same strings the helpers compare against
   * view tags. Keeping both lists in step means every tag a helper accepts can also be resolved
   * here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 172 equals the entry count: 159 layouts, plus a second tag for each of the 13
     * layouts that also have an sw600dp variant (numbers 19, 33, 37, 43, 45, 49, 57, 99, 100, 101,
     * 102, 113 and 118).
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(172);

    static {
      // Keys are unique tag strings, but values need not be. The value is the R.layout id, not the
      // internal number from the outer table, so getLayoutId's result is in the same id space that
      // getDataBinder takes as layoutId.
      sKeys.put("layout/activity_app_start_0", R.layout.activity_app_start);
      sKeys.put("layout/activity_app_start__scene_loading_0", R.layout.activity_app_start__scene_loading);
      sKeys.put("layout/activity_app_start__scene_paywall_0", R.layout.activity_app_start__scene_paywall);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_epg_settings_0", R.layout.activity_epg_settings);
      sKeys.put("layout/activity_epg_sub_page_header_0", R.layout.activity_epg_sub_page_header);
      sKeys.put("layout/activity_epg_sub_page_title_0", R.layout.activity_epg_sub_page_title);
      sKeys.put("layout/activity_fixed_header_0", R.layout.activity_fixed_header);
      sKeys.put("layout/activity_iap_consumable_0", R.layout.activity_iap_consumable);
      sKeys.put("layout/activity_live_tv_player_0", R.layout.activity_live_tv_player);
      sKeys.put("layout/activity_myteam_selection_standalone_0", R.layout.activity_myteam_selection_standalone);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_news_detail_header_0", R.layout.activity_news_detail_header);
      sKeys.put("layout/activity_news_video_0", R.layout.activity_news_video);
      sKeys.put("layout/activity_recycler_view_0", R.layout.activity_recycler_view);
      sKeys.put("layout/activity_recycler_view_full_navigation_0", R.layout.activity_recycler_view_full_navigation);
      sKeys.put("layout/activity_reminder_settings_0", R.layout.activity_reminder_settings);
      sKeys.put("layout/activity_soccer_competition_selection_view_0", R.layout.activity_soccer_competition_selection_view);
      // Two keys share one value here: the sw600dp and default tags of ad_placeholder both give
      // R.layout.ad_placeholder, so a reverse lookup loses which folder the tag named.
      sKeys.put("layout-sw600dp/ad_placeholder_0", R.layout.ad_placeholder);
      sKeys.put("layout/ad_placeholder_0", R.layout.ad_placeholder);
      sKeys.put("layout/agreement_dialog_0", R.layout.agreement_dialog);
      sKeys.put("layout/agreement_dialog_item_0", R.layout.agreement_dialog_item);
      sKeys.put("layout/auth_form_0", R.layout.auth_form);
      sKeys.put("layout/broadcast_image_card_0", R.layout.broadcast_image_card);
      sKeys.put("layout/card_image_title_meta_0", R.layout.card_image_title_meta);
      sKeys.put("layout/card_native_ad_0", R.layout.card_native_ad);
      sKeys.put("layout/cast_controller_0", R.layout.cast_controller);
      sKeys.put("layout/cast_controller_item_0", R.layout.cast_controller_item);
      sKeys.put("layout/cast_mini_controller_0", R.layout.cast_mini_controller);
      sKeys.put("layout/cast_mini_controller_idle_0", R.layout.cast_mini_controller_idle);
      sKeys.put("layout/cast_mini_controller_playing_0", R.layout.cast_mini_controller_playing);
      sKeys.put("layout/competition_header_icon_0", R.layout.competition_header_icon);
      sKeys.put("layout/epg_actor_item_0", R.layout.epg_actor_item);
      // Insertion order does not matter in a HashMap. Putting the default tag before the sw600dp
      // one here, and after it for ad_placeholder, makes no difference to lookups.
      sKeys.put("layout/epg_broadcast_item_0", R.layout.epg_broadcast_item);
      sKeys.put("layout-sw600dp/epg_broadcast_item_0", R.layout.epg_broadcast_item);
      sKeys.put("layout/epg_channel_detail_0", R.layout.epg_channel_detail);
      sKeys.put("layout/epg_channel_detail_header_0", R.layout.epg_channel_detail_header);
      sKeys.put("layout/epg_channel_detail_item_0", R.layout.epg_channel_detail_item);
      sKeys.put("layout-sw600dp/epg_channel_list_item_0", R.layout.epg_channel_list_item);
      sKeys.put("layout/epg_channel_list_item_0", R.layout.epg_channel_list_item);
      sKeys.put("layout/epg_detail_item_action_buttons_0", R.layout.epg_detail_item_action_buttons);
      sKeys.put("layout/epg_detail_item_broadcasts_scroller_0", R.layout.epg_detail_item_broadcasts_scroller);
      sKeys.put("layout/epg_detail_item_channel_link_0", R.layout.epg_detail_item_channel_link);
      sKeys.put("layout/epg_detail_item_description_0", R.layout.epg_detail_item_description);
      sKeys.put("layout/epg_detail_item_links_0", R.layout.epg_detail_item_links);
      sKeys.put("layout/epg_detail_item_meta_info_0", R.layout.epg_detail_item_meta_info);
      sKeys.put("layout-sw600dp/epg_detail_item_meta_info_0", R.layout.epg_detail_item_meta_info);
      sKeys.put("layout/epg_detail_item_mobile_ad_0", R.layout.epg_detail_item_mobile_ad);
      sKeys.put("layout-sw600dp/epg_detail_item_persons_0", R.layout.epg_detail_item_persons);
      sKeys.put("layout/epg_detail_item_persons_0", R.layout.epg_detail_item_persons);
      sKeys.put("layout/epg_detail_item_progress_0", R.layout.epg_detail_item_progress);
      sKeys.put("layout/epg_detail_item_soccer_games_0", R.layout.epg_detail_item_soccer_games);
      sKeys.put("layout/epg_detail_item_title_0", R.layout.epg_detail_item_title);
      sKeys.put("layout/epg_detail_item_trivia_0", R.layout.epg_detail_item_trivia);
      sKeys.put("layout-sw600dp/epg_detail_item_trivia_0", R.layout.epg_detail_item_trivia);
      sKeys.put("layout/epg_detail_show_link_0", R.layout.epg_detail_show_link);
      sKeys.put("layout/epg_detail_trivia_item_0", R.layout.epg_detail_trivia_item);
      sKeys.put("layout/epg_hero_card_0", R.layout.epg_hero_card);
      sKeys.put("layout/epg_highlights_iap_ad_card_0", R.layout.epg_highlights_iap_ad_card);
      sKeys.put("layout/epg_highlights_switch_0", R.layout.epg_highlights_switch);
      sKeys.put("layout/epg_in_house_ad_view_0", R.layout.epg_in_house_ad_view);
      sKeys.put("layout/epg_settings_channel_item_0", R.layout.epg_settings_channel_item);
      sKeys.put("layout-sw600dp/epg_time_picker_0", R.layout.epg_time_picker);
      sKeys.put("layout/epg_time_picker_0", R.layout.epg_time_picker);
      sKeys.put("layout/epg_time_picker_day_0", R.layout.epg_time_picker_day);
      sKeys.put("layout/epg_tipps_card_0", R.layout.epg_tipps_card);
      sKeys.put("layout/epg_tipps_in_house_ad_card_0", R.layout.epg_tipps_in_house_ad_card);
      sKeys.put("layout/epg_top10_card_0", R.layout.epg_top10_card);
      sKeys.put("layout/fragment_comment_stream_0", R.layout.fragment_comment_stream);
      sKeys.put("layout/fragment_epg_channel_list_0", R.layout.fragment_epg_channel_list);
      sKeys.put("layout/fragment_epg_list_0", R.layout.fragment_epg_list);
      sKeys.put("layout/fragment_live_stream_channel_page_0", R.layout.fragment_live_stream_channel_page);
      sKeys.put("layout/fragment_live_stream_controls_0", R.layout.fragment_live_stream_controls);
      sKeys.put("layout/fragment_live_stream_settings_sheet_0", R.layout.fragment_live_stream_settings_sheet);
      sKeys.put("layout/fragment_live_tv_channel_selection_0", R.layout.fragment_live_tv_channel_selection);
      sKeys.put("layout/fragment_live_tv_player_0", R.layout.fragment_live_tv_player);
      sKeys.put("layout/fragment_live_tv_status_0", R.layout.fragment_live_tv_status);
      sKeys.put("layout/fragment_livestream_channels_0", R.layout.fragment_livestream_channels);
      sKeys.put("layout/fragment_myteam_delegation_0", R.layout.fragment_myteam_delegation);
      sKeys.put("layout/fragment_myteam_next_game_pager_0", R.layout.fragment_myteam_next_game_pager);
      sKeys.put("layout/fragment_myteam_team_selection_0", R.layout.fragment_myteam_team_selection);
      sKeys.put("layout/fragment_recycler_view_0", R.layout.fragment_recycler_view);
      sKeys.put("layout/fragment_soccer_game_detail_overview_0", R.layout.fragment_soccer_game_detail_overview);
      sKeys.put("layout/fragment_soccer_gamedays_0", R.layout.fragment_soccer_gamedays);
      sKeys.put("layout/fragment_soccer_myteam_tabs_0", R.layout.fragment_soccer_myteam_tabs);
      sKeys.put("layout/fragment_soccer_schedule_0", R.layout.fragment_soccer_schedule);
      sKeys.put("layout/iap_active_plan_card_0", R.layout.iap_active_plan_card);
      sKeys.put("layout/iap_info_sheet_0", R.layout.iap_info_sheet);
      sKeys.put("layout/iap_info_sheet__scene_error_0", R.layout.iap_info_sheet__scene_error);
      sKeys.put("layout/iap_info_sheet__scene_product_info_0", R.layout.iap_info_sheet__scene_product_info);
      sKeys.put("layout/iap_info_sheet__scene_success_0", R.layout.iap_info_sheet__scene_success);
      sKeys.put("layout/iap_legal_text_0", R.layout.iap_legal_text);
      sKeys.put("layout/iap_login_card_0", R.layout.iap_login_card);
      sKeys.put("layout/iap_plan_ad_view_0", R.layout.iap_plan_ad_view);
      sKeys.put("layout/iap_plan_card_0", R.layout.iap_plan_card);
      sKeys.put("layout/iap_plan_in_house_ad_0", R.layout.iap_plan_in_house_ad);
      sKeys.put("layout/iap_section_headline_0", R.layout.iap_section_headline);
      sKeys.put("layout/iap_sync_purchases_card_0", R.layout.iap_sync_purchases_card);
      sKeys.put("layout/item_header_team_detail_0", R.layout.item_header_team_detail);
      sKeys.put("layout/item_icon_text_0", R.layout.item_icon_text);
      sKeys.put("layout/item_live_ticker_0", R.layout.item_live_ticker);
      sKeys.put("layout/item_myteam_next_game_pager_0", R.layout.item_myteam_next_game_pager);
      sKeys.put("layout/item_myteam_selection_competition_0", R.layout.item_myteam_selection_competition);
      sKeys.put("layout/item_myteam_selection_header_0", R.layout.item_myteam_selection_header);
      sKeys.put("layout/item_myteam_selection_team_0", R.layout.item_myteam_selection_team);
      sKeys.put("layout-sw600dp/item_search_result_broadcast_0", R.layout.item_search_result_broadcast);
      sKeys.put("layout/item_search_result_broadcast_0", R.layout.item_search_result_broadcast);
      sKeys.put("layout/item_search_result_broadcast_live_0", R.layout.item_search_result_broadcast_live);
      sKeys.put("layout-sw600dp/item_search_result_broadcast_live_0", R.layout.item_search_result_broadcast_live);
      sKeys.put("layout-sw600dp/item_search_result_channel_0", R.layout.item_search_result_channel);
      sKeys.put("layout/item_search_result_channel_0", R.layout.item_search_result_channel);
      sKeys.put("layout/item_search_result_show_0", R.layout.item_search_result_show);
      sKeys.put("layout-sw600dp/item_search_result_show_0", R.layout.item_search_result_show);
      sKeys.put("layout/item_user_comment_0", R.layout.item_user_comment);
      sKeys.put("layout/item_user_own_comment_0", R.layout.item_user_own_comment);
      sKeys.put("layout/list_item_banner_0", R.layout.list_item_banner);
      sKeys.put("layout/list_item_channel_icon_0", R.layout.list_item_channel_icon);
      sKeys.put("layout/live_stream_settings_sheet_item_0", R.layout.live_stream_settings_sheet_item);
      sKeys.put("layout/live_tv_ad_free_session_end_0", R.layout.live_tv_ad_free_session_end);
      sKeys.put("layout/live_tv_consent_agreement_0", R.layout.live_tv_consent_agreement);
      sKeys.put("layout/livestream_channel_card_0", R.layout.livestream_channel_card);
      sKeys.put("layout/livestream_channels_subscription_ad_card_0", R.layout.livestream_channels_subscription_ad_card);
      sKeys.put("layout/native_ad_banner_0", R.layout.native_ad_banner);
      sKeys.put("layout-sw600dp/native_ad_epg_0", R.layout.native_ad_epg);
      sKeys.put("layout/native_ad_epg_0", R.layout.native_ad_epg);
      sKeys.put("layout/native_ad_epg_detail_0", R.layout.native_ad_epg_detail);
      sKeys.put("layout/native_ad_epg_tipps_0", R.layout.native_ad_epg_tipps);
      sKeys.put("layout/native_ad_livestream_channel_0", R.layout.native_ad_livestream_channel);
      sKeys.put("layout/paywall_0", R.layout.paywall);
      sKeys.put("layout-sw600dp/paywall__include_content_0", R.layout.paywall__include_content);
      // paywall__include_content keeps its double underscore in both tag keys, matching the
      // strings case 118 compares against.
      sKeys.put("layout/paywall__include_content_0", R.layout.paywall__include_content);
      sKeys.put("layout/paywall_continue_with_purchase_0", R.layout.paywall_continue_with_purchase);
      sKeys.put("layout/paywall_continue_without_purchase_0", R.layout.paywall_continue_without_purchase);
      sKeys.put("layout/reminder_settings_broadcast_item_0", R.layout.reminder_settings_broadcast_item);
      sKeys.put("layout/reminder_settings_soccer_game_item_0", R.layout.reminder_settings_soccer_game_item);
      sKeys.put("layout/reminder_settings_soccer_team_item_0", R.layout.reminder_settings_soccer_team_item);
      sKeys.put("layout/reminder_settings_soccer_top_news_item_0", R.layout.reminder_settings_soccer_top_news_item);
      sKeys.put("layout/scroll_to_top_pill_0", R.layout.scroll_to_top_pill);
      sKeys.put("layout/search_results_0", R.layout.search_results);
      sKeys.put("layout/soccer_checkin_card_0", R.layout.soccer_checkin_card);
      sKeys.put("layout/soccer_checkin_scene_result_0", R.layout.soccer_checkin_scene_result);
      sKeys.put("layout/soccer_checkin_scene_voting_0", R.layout.soccer_checkin_scene_voting);
      sKeys.put("layout/soccer_competition_filter_item_0", R.layout.soccer_competition_filter_item);
      sKeys.put("layout/soccer_competition_group_header_0", R.layout.soccer_competition_group_header);
      sKeys.put("layout/soccer_competition_header_0", R.layout.soccer_competition_header);
      sKeys.put("layout/soccer_competition_item_0", R.layout.soccer_competition_item);
      sKeys.put("layout/soccer_competition_table_header_0", R.layout.soccer_competition_table_header);
      sKeys.put("layout/soccer_competition_table_item_0", R.layout.soccer_competition_table_item);
      sKeys.put("layout/soccer_date_title_0", R.layout.soccer_date_title);
      sKeys.put("layout/soccer_game_event_item_0", R.layout.soccer_game_event_item);
      sKeys.put("layout/soccer_game_highlights_header_0", R.layout.soccer_game_highlights_header);
      sKeys.put("layout/soccer_game_item_0", R.layout.soccer_game_item);
      sKeys.put("layout/soccer_game_lineup_item_0", R.layout.soccer_game_lineup_item);
      sKeys.put("layout/soccer_game_lineup_position_header_0", R.layout.soccer_game_lineup_position_header);
      sKeys.put("layout/soccer_game_penalty_item_0", R.layout.soccer_game_penalty_item);
      sKeys.put("layout/soccer_gameday_header_0", R.layout.soccer_gameday_header);
      sKeys.put("layout/soccer_highlights_card_0", R.layout.soccer_highlights_card);
      sKeys.put("layout/soccer_lineup_card_0", R.layout.soccer_lineup_card);
      sKeys.put("layout/soccer_livetv_link_0", R.layout.soccer_livetv_link);
      sKeys.put("layout/soccer_livetv_overlay_link_0", R.layout.soccer_livetv_overlay_link);
      sKeys.put("layout/soccer_news_card_article_0", R.layout.soccer_news_card_article);
      sKeys.put("layout/soccer_news_card_video_0", R.layout.soccer_news_card_video);
      sKeys.put("layout/soccer_news_video_item_0", R.layout.soccer_news_video_item);
      sKeys.put("layout/soccer_pregame_report_0", R.layout.soccer_pregame_report);
      sKeys.put("layout/soccer_table_link_0", R.layout.soccer_table_link);
      sKeys.put("layout/soccer_team_push_item_0", R.layout.soccer_team_push_item);
      sKeys.put("layout/soccer_team_score_0", R.layout.soccer_team_score);
      sKeys.put("layout/soccer_tv_stream_item_0", R.layout.soccer_tv_stream_item);
      sKeys.put("layout/support_form_0", R.layout.support_form);
      sKeys.put("layout/test_mode_in_house_ad_0", R.layout.test_mode_in_house_ad);
      sKeys.put("layout/tv_channel_broadcast_link_0", R.layout.tv_channel_broadcast_link);
      // Adding a layout touches four places in this file: an import of its binding class, a line
      // in the outer static table, a case in the helper whose block holds its number, and a line
      // here for each tag variant. Missing the last only affects getLayoutId, while missing a case
      // makes getDataBinder return null for that layout.
      sKeys.put("layout/user_comment_creation_0", R.layout.user_comment_creation);
    }
  }
}
