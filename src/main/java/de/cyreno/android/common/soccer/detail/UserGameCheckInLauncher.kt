/*
 * Runs check-in collection while the fragment's lifecycle is at least started, restarting it after
 * each stop.
 */
package de.cyreno.android.common.soccer.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SoccerGameDetailOverviewFragment.launchUserGameCheckInCollection() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUserGameCheckIn()
    }
}
