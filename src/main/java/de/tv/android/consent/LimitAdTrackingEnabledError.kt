/*
 * Raised when no consent form is available and the device limits ad tracking.
 */
package de.tv.android.consent

class LimitAdTrackingEnabledError : Exception("limit ad tracking enabled")
