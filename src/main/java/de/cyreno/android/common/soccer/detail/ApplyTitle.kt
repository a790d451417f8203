/*
 * Copies the title and subtitle onto the action bar, if one exists.
 */
package de.cyreno.android.common.soccer.detail

internal fun SoccerGameDetailActivity.applyTitle(title: SoccerGameDetailViewModel.Title) {
    supportActionBar?.apply {
        this.title = title.title
        subtitle = title.subTitle
    }
}
