package de.cyreno.android.common.paywall

/**
 * Combines a [TestModeLifecycleState] with its [expiry] timestamp.
 * @see TestModeLifecycleState
 */
data class TestModeState(val lifecycleState: TestModeLifecycleState, val expiry: Long = 0)
