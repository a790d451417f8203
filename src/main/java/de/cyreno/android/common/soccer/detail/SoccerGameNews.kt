package de.cyreno.android.common.soccer.detail

import de.cyreno.android.api.models.NewsItem

/**
 * One news item or video about the game shown on the detail screen.
 */
data class SoccerGameNews(val newsItem: NewsItem)
