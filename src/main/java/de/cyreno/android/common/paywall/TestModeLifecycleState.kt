package de.cyreno.android.common.paywall

/**
 * UNAVAILABLE outranks the locally stored state, which supplies only the other three values.
 */
enum class TestModeLifecycleState {
    // The remote feature switch is off and user has no overrides enabled;
    // or the user has purchased the 'disable ads' upgrade
    UNAVAILABLE,

    // The remote feature switch is on, but testmode was never started.
    AVAILABLE,

    // Testmode was started and has not expired yet.
    ACTIVE,

    // The remote feature switch is on, testmode was started and has expired.
    EXPIRED,
}
