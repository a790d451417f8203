/*
 * Identifiers of boolean resources, read at run time with Resources.getBoolean. The identifier is
 * fixed, but the value it yields can differ between resource configurations, so the result should
 * be read from the current Context rather than assumed to be constant.
 */
package de.cyreno.android.common;

public final class R$bool {
    public static final int allow_soccer_championship_conversion_banner = 2131034115;
    public static final int allow_soccer_championship_conversion_footer = 2131034116;
    public static final int cast_icon_epg = 2131034117;
    public static final int cast_icon_live_tv = 2131034119;
    public static final int cast_icon_soccer_live_tv = 2131034120;
    public static final int cast_icon_tv_detail = 2131034121;
    public static final int debug = 2131034123;
    public static final int epg_day_picker_reverse = 2131034127;
    public static final int iap_ad_show_in_epg = 2131034129;
    public static final int iap_ad_show_in_livetv = 2131034131;
    public static final int iap_ad_show_in_tips = 2131034132;
    public static final int tablet = 2131034136;
}
