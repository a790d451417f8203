/*
 * Identifiers of dimension resources: getDimension returns the value as a float in pixels,
 * getDimensionPixelSize rounds it to a whole pixel count, and getDimensionPixelOffset truncates
 * it.
 */
package de.cyreno.android.common;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165266;
    public static final int card_horizontal_margin = 2131165306;
    public static final int card_vertical_margin = 2131165307;
    public static final int cardview_default_radius = 2131165310;
    public static final int default_list_item_spacing = 2131165358;
    public static final int fixed_header_scrim_trigger = 2131165415;
    public static final int imageHeaderHeight = 2131165424;
    public static final int singleImageHeaderHeight = 2131165937;
    public static final int small_list_item_spacing = 2131165938;
}
