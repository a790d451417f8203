/*
 * Identifiers of theme attributes, resolved against the current theme, for example with
 * Theme.resolveAttribute, instead of read directly as resource values.
 */
package de.cyreno.android.common;

public final class R$attr {
    public static final int broadcastProgressViewStyle = 2130968717;
    public static final int epgTimePickerCellStyle = 2130969069;
    public static final int epgTippsBadgeStyle = 2130969070;
    public static final int sectionTitleViewStyle = 2130969655;
}
