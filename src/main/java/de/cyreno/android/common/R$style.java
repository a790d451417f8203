/*
 * Holds one style resource ID, a key into the packaged styles.
 */
package de.cyreno.android.common;

public final class R$style {
	public static final int ProgressDialog = 2131886535;
}
