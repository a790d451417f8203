/*
 * Gives each of 198 names its own int constant, counting up by one from 0 at _all to 197 at
 * visible with no gaps. The names are listed in case-sensitive character order, and the numbers
 * follow that order, so a name's position in the list decides its value. There are no methods or
 * shared state, and other code only reads these constants to refer to a name by its number. Every
 * value is a compile-time constant, so Java copies it into each class that reads it, and a
 * renumbering here does not reach those classes until they are compiled again.
 */
package de.cyreno.android.common;

/**
 * Only static constants live here, so callers read a value such as BR.title directly and never
 * need an instance.
 */
public class BR {
    /**
     * The underscore comes before every lowercase letter in character order, so this name takes
     * slot 0 ahead of actionIcon. That leaves every other name in the range 1 to 197.
     */
    public static final int _all = 0;

    /**
     * Each following constant is one more than the one before. A new name placed between
     * actionIcon and actionIconHandler would have to take 2 to keep the order, which pushes every
     * later value up by one, ending with visible at 198.
     */
    public static final int actionIcon = 1;

    public static final int actionIconHandler = 2;

    public static final int actionIconResource = 3;

    public static final int actionIconSrc = 4;

    public static final int actionText = 5;

    /**
     * Names are compared one character at a time: ad comes before articleNewsAdapterItem because d
     * precedes r in the second position.
     */
    public static final int ad = 6;

    public static final int articleNewsAdapterItem = 7;

    public static final int audioTrackVisible = 8;

    public static final int badgeImageSrc = 9;

    public static final int broadcast = 10;

    public static final int broadcastImageVisible = 11;

    public static final int buttonText = 12;

    public static final int castDeviceName = 13;

    public static final int castingChannel = 14;

    public static final int channel = 15;

    public static final int channelInfoVisible = 16;

    public static final int channels = 17;

    public static final int charsLeft = 18;

    public static final int charsLeftColor = 19;

    public static final int charsLeftVisible = 20;

    public static final int checked = 21;

    public static final int checkedPosition = 22;

    public static final int clickHandler = 23;

    public static final int clickListener = 24;

    /**
     * Singular and plural forms, such as competition (25) and competitions (26), are separate
     * entries with their own numbers. The shorter name sorts first because it is a prefix of the
     * longer one.
     */
    public static final int competition = 25;

    public static final int competitions = 26;

    public static final int consentActionPending = 27;

    public static final int consentDialogLoading = 28;

    public static final int consentError = 29;

    public static final int container = 30;

    public static final int continueEnabled = 31;

    public static final int controlsVisible = 32;

    public static final int createCommentHandler = 33;

    public static final int cta = 34;

    public static final int data = 35;

    public static final int date = 36;

    public static final int description = 37;

    public static final int descriptionVisible = 38;

    public static final int disclaimer = 39;

    public static final int dragHandleVisibility = 40;

    public static final int durationMinutes = 41;

    public static final int empty = 42;

    public static final int emptyMessage = 43;

    public static final int epgData = 44;

    public static final int epgTime = 45;

    public static final int errorMail = 46;

    public static final int errorMessage = 47;

    public static final int errorName = 48;

    public static final int errorPassword = 49;

    public static final int expiry = 50;

    public static final int flipperChild = 51;

    public static final int formView = 52;

    public static final int game = 53;

    public static final int gameData = 54;

    public static final int gameday = 55;

    public static final int games = 56;

    public static final int genre = 57;

    public static final int group = 58;

    public static final int hasAudioTracks = 59;

    public static final int hasConsumables = 60;

    public static final int hasPurchasableProducts = 61;

    public static final int hasSubtitleTracks = 62;

    public static final int headerImage = 63;

    public static final int headerText = 64;

    public static final int headline = 65;

    public static final int iconResource = 66;

    public static final int iconSrc = 67;

    public static final int imageResource = 68;

    public static final int inHouseAd = 69;

    public static final int initialMail = 70;

    public static final int initialName = 71;

    public static final int inputEnabled = 72;

    /**
     * Uppercase letters sort before lowercase ones, and R sorts before T. So
     * isBottomRelegationTeam (73) comes ahead of isBottomTeam (74), and the same holds for
     * isTopRelegationTeam (80) and isTopTeam (81).
     */
    public static final int isBottomRelegationTeam = 73;

    public static final int isBottomTeam = 74;

    public static final int isHero = 75;

    public static final int isLast = 76;

    public static final int isNoFill = 77;

    public static final int isShortcutSupported = 78;

    public static final int isTeamA = 79;

    public static final int isTopRelegationTeam = 80;

    public static final int isTopTeam = 81;

    public static final int itemBackground = 82;

    public static final int kickoffFormatter = 83;

    public static final int label = 84;

    public static final int liveTvEnabled = 85;

    public static final int loading = 86;

    public static final int loadingSoft = 87;

    public static final int location = 88;

    public static final int mainImageSrc = 89;

    public static final int mediationId = 90;

    public static final int meta = 91;

    public static final int newCommentText = 92;

    public static final int newsAgeTextFormatter = 93;

    public static final int newsItem = 94;

    public static final int nextChannel = 95;

    /**
     * No two constants share a value, so a number maps back to exactly one name here; for example,
     * 96 belongs only to now.
     */
    public static final int now = 96;

    public static final int onActionButtonClicked = 97;

    public static final int onAudioTrackClickListener = 98;

    public static final int onBroadcastClickListener = 99;

    /**
     * onCardClickListener (100) comes before onCardClicked (101) because the first letters that
     * differ are L and e, and uppercase L sorts before lowercase e. A case-insensitive order would
     * swap these two.
     */
    public static final int onCardClickListener = 100;

    public static final int onCardClicked = 101;

    public static final int onChannelClickListener = 102;

    public static final int onChannelSelectedListener = 103;

    public static final int onCheckinListener = 104;

    public static final int onClickListener = 105;

    public static final int onCloseClickListener = 106;

    public static final int onCloseClicked = 107;

    public static final int onCompetitionClicked = 108;

    public static final int onConsumablesClickListener = 109;

    public static final int onContinueClicked = 110;

    public static final int onContinueReadingClicked = 111;

    public static final int onContinueWithAdsClicked = 112;

    public static final int onContinueWithPurchaseClicked = 113;

    public static final int onContinueWithTestModeClicked = 114;

    public static final int onDisconnectClickListener = 115;

    public static final int onElementClickListener = 116;

    public static final int onExpiryClickListener = 117;

    public static final int onLongClickListener = 118;

    public static final int onNewsCardClickListener = 119;

    public static final int onPlanSelected = 120;

    public static final int onProductSelected = 121;

    public static final int onSelectionListener = 122;

    public static final int onShareClickListener = 123;

    public static final int onShortcutClickListener = 124;

    public static final int onStopClickListener = 125;

    public static final int onStreamingQualityClickListener = 126;

    public static final int onSubscriptionClickListener = 127;

    public static final int onSubtitleTrackClickListener = 128;

    public static final int onSubtitlesClickListener = 129;

    public static final int onTableLinkClickListener = 130;

    public static final int onTeamClickListener = 131;

    public static final int onTeamClicked = 132;

    public static final int passedTime = 133;

    public static final int permission = 134;

    /**
     * person, person1, person2 and person3 take 135 to 138 in a row. The bare name sorts first as
     * a prefix of the others, and the digits order the rest.
     */
    public static final int person = 135;

    public static final int person1 = 136;

    public static final int person2 = 137;

    public static final int person3 = 138;

    public static final int placeholderVisible = 139;

    public static final int plan = 140;

    public static final int playerA = 141;

    public static final int playerB = 142;

    public static final int playerTranslation = 143;

    public static final int position = 144;

    public static final int prevChannel = 145;

    public static final int price = 146;

    public static final int priceTag = 147;

    public static final int priceText = 148;

    public static final int primaryName = 149;

    public static final int product = 150;

    public static final int productInfo = 151;

    public static final int rating = 152;

    public static final int relegationStrategy = 153;

    public static final int reminderActive = 154;

    public static final int reminderCount = 155;

    public static final int resultsVisible = 156;

    public static final int scrollTopPillVisibility = 157;

    public static final int secondaryName = 158;

    /**
     * selected (159) comes directly before selectedTeamId (160) and selection (161). The shared
     * prefix selecte decides nothing, and d before i separates the last two.
     */
    public static final int selected = 159;

    public static final int selectedTeamId = 160;

    public static final int selection = 161;

    public static final int shareVisible = 162;

    public static final int shotA = 163;

    public static final int shotB = 164;

    public static final int show = 165;

    public static final int showConsumableLink = 166;

    public static final int showHintArrow = 167;

    public static final int showIndicators = 168;

    public static final int showLogin = 169;

    public static final int showRating = 170;

    public static final int streamingQualityVisible = 171;

    public static final int subscription = 172;

    public static final int subscriptionInfo = 173;

    public static final int subtitle = 174;

    public static final int subtitlesVisible = 175;

    public static final int successMessage = 176;

    /**
     * team, teamA, teamB and teams run from 177 to 180. Uppercase A and B sort before lowercase s,
     * which puts teams last even though it differs from team by only one letter.
     */
    public static final int team = 177;

    public static final int teamA = 178;

    public static final int teamB = 179;

    public static final int teams = 180;

    public static final int testModeAvailable = 181;

    public static final int testModeExpired = 182;

    public static final int text = 183;

    public static final int textFormatter = 184;

    public static final int tickerItem = 185;

    public static final int time = 186;

    public static final int title = 187;

    public static final int trivia = 188;

    public static final int triviaCount = 189;

    public static final int uiVisible = 190;

    public static final int upgradeName = 191;

    public static final int upgradePrice = 192;

    public static final int userComment = 193;

    public static final int userError = 194;

    public static final int utils = 195;

    public static final int videoNewsAdapterItem = 196;

    /**
     * visible ends the list at 197, the highest value. Because the values are packed from 0, an
     * array indexed by these constants needs 198 slots.
     */
    public static final int visible = 197;
}
