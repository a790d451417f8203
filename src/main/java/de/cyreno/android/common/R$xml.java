/*
 * Holds IDs of XML resources; Resources.getXml turns each into a parser over that file, so the
 * value is a key, not parsed content.
 */
package de.cyreno.android.common;

public final class R$xml {
	public static final int preferences_debug_overrides = 2132017156;
	public static final int preferences_debug_overrides_headers = 2132017157;
	public static final int preferences_notifications = 2132017158;
	public static final int preferences_privacy = 2132017159;
	public static final int preferences_profile = 2132017160;
	public static final int preferences_root = 2132017161;
}
