/*
 * Callback through which a soccer detail screen reacts when the user asks to see all news.
 */
package de.cyreno.android.common.soccer.detail;

public interface OnSoccerDetailItemClickedListener {

	void onShowAllNewsSelected();
}
