/*
 * Suspends while collecting game titles, applying each latest one to the action bar.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun SoccerGameDetailActivity.collectGameTitle() =
    viewModel.gameTitle.collectLatest { applyTitle(it) }
