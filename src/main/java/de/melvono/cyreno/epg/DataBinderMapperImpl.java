/*
 * Maps binding-variable ids to names for Android data binding and hands layout-binding requests on
 * to two other mappers through collectDependencies. Both getDataBinder overloads translate the
 * layout id through INTERNAL_LAYOUT_ID_LOOKUP, which holds no entries, so they return null for
 * every layout id. getLayoutId reads InnerLayoutIdLookup, which is also empty, so it returns 0 for
 * any tag. Only convertBrIdToString yields values, taken from the fixed table in InnerBrLookup.
 */
package de.melvono.cyreno.epg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled, so get returns SparseIntArray's default 0 for any
   * key and no caller below ever enters its positive branch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Single-view overload: a layout id counts as known only if the lookup gives a positive value;
   * anything else falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Reached only for a known layout; a root view without a tag cannot be matched to a
        // binding, so this fails loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Array overload: null or empty input returns null before the lookup, which keeps views[0] below
   * from throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Null tags map to 0, the same value used for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing map value, which would throw NullPointerException;
    // an unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for ids outside 0 to 197; for example 15 gives "channel" and 198
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.cyreno.android.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazy holder: the static block runs once, on the first convertBrIdToString call, when the class
   * is initialized. Keys run contiguously from 0 to 197 with names in alphabetical order, so the
   * 198 entries match the initial capacity and no resize happens while filling.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(198);

    static {
      // Id 0 is "_all", the first entry in the table.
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
      sKeys.put(197, "visible");
    }
  }

  /**
   * Holder for tag-to-layout ids; the map starts with capacity 0 and the static block adds
   * nothing, so getLayoutId finds no tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
    }
  }
}
