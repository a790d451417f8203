/*
 * Holds int constants that identify integer resources; each value is a lookup key that
 * Resources.getInteger resolves, not the number itself, so cardColumnCount's 2131361804 is not a
 * column count.
 */
package de.cyreno.android.common;

public final class R$integer {
	public static final int app_feature_live_tv = 2131361795;
	public static final int app_feature_live_tv_deeplink = 2131361796;
	public static final int app_feature_live_tv_disabled = 2131361797;
	public static final int app_feature_live_tv_internal = 2131361798;
	public static final int app_rating_display_requirement = 2131361799;
	public static final int app_rating_idle_days = 2131361800;
	public static final int app_rating_update_display_requirement = 2131361801;
	public static final int cardColumnCount = 2131361804;
}
