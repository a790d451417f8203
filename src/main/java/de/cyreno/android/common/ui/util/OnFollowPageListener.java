/*
 * Callback that receives a page index and a pixel offset relative to it.
 */
package de.cyreno.android.common.ui.util;

public interface OnFollowPageListener {
	void onPositionChanged(int absolutePosition, int relativePosition);
}
