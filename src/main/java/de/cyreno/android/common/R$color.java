/*
 * Identifiers of color resources. Each field is a lookup key, not a color: the ARGB value comes
 * from Resources.getColor or ContextCompat.getColor, and passing the identifier itself where a
 * color int is expected yields an unrelated color.
 */
package de.cyreno.android.common;

public final class R$color {
    public static final int accent = 2131099673;
    public static final int bottombar_background = 2131099686;
    public static final int colorAccent = 2131099731;
    public static final int colorControlHighlight = 2131099746;
    public static final int colorPrimary = 2131099747;
    public static final int colorPrimaryDark = 2131099748;
    public static final int colorPrimaryLight = 2131099749;
    public static final int colorTextButton = 2131099750;
    public static final int colorTextError = 2131099751;
    public static final int itemSeparator = 2131099819;
    public static final int listBackground = 2131099821;
    public static final int panelBackground = 2131100620;
    /**
     * primary (2131100623) and colorPrimary (2131099747), like accent and colorAccent, are
     * distinct identifiers, so code must pick the exact one its layout or style uses.
     */
    public static final int primary = 2131100623;
    public static final int remove = 2131100636;
    public static final int separator = 2131100644;
    public static final int soccerBottomTeamIndicator = 2131100645;
    public static final int soccerRelegationTeamIndicator = 2131100649;
    public static final int soccerTopTeamIndicator = 2131100650;
    public static final int splashColorOverlay = 2131100652;
    public static final int textColorInversePrimary = 2131100665;
    public static final int textColorInverseSecondary = 2131100666;
    public static final int textColorPrimary = 2131100667;
}
