/*
 * Passes the news list unchanged to the fragment's displayNewsAndVideos, for package-internal
 * callers.
 */
package de.cyreno.android.common.soccer.detail

import de.cyreno.android.api.models.NewsItem

internal fun SoccerGameDetailOverviewFragment.showNewsAndVideos(list: List<NewsItem>) {
    displayNewsAndVideos(list)
}
