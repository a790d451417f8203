package de.tv.android.ads.privacy

/**
 * Lets callers check the ad-tracking opt-out without depending on Play services directly.
 */
interface AdPrivacy {
    /**
     * Checks if the user has opted out of interest based advertising.
     */
    suspend fun isLimitAdTrackingEnabled(): Boolean
}
