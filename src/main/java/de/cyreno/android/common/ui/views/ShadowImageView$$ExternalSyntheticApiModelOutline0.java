/*
 * Declares an empty final class with no members or behavior.
 */
package de.cyreno.android.common.ui.views;

public final class ShadowImageView$$ExternalSyntheticApiModelOutline0 {}
