/*
 * Collects game news only while the fragment's lifecycle is at least started.
 */
package de.cyreno.android.common.soccer.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SoccerGameDetailOverviewFragment.launchGameNewsCollection() {
    // Collection is cancelled on stop, restarted on start, and the call suspends until the
    // fragment is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGameNews()
    }
}
