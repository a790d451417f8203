/*
 * Holds IDs of plural string resources; Resources.getQuantityString picks a form by count and
 * locale rules, so counts 1 and 3 can differ.
 */
package de.cyreno.android.common;

public final class R$plurals {
	public static final int day_with_value = 2131689473;
	public static final int hours = 2131689474;
	public static final int minutes = 2131689475;
	public static final int month = 2131689476;
	public static final int month_with_value = 2131689477;
	public static final int week_with_value = 2131689481;
	public static final int year_with_value = 2131689483;
}
