/*
 * Holds one snapshot of what the paywall shows, which PaywallFragment maps field by field to the
 * layout.
 */
package de.cyreno.android.common.paywall

import de.cyreno.android.common.consent.CFConsent

/**
 * dataSession is private but still part of equals, so states that differ only in session count as
 * distinct.
 */
data class PaywallState(
    private val dataSession: Int,
    val showPaywall: Boolean,
    val testModeAvailable: Boolean = false,
    val testModeExpired: Boolean = false,
    val purchasesAvailable: Boolean? = null,
    val minimumPurchasePrice: Float? = null,
    val errorMessage: String? = null,
    val consentData: CFConsent? = null,
    val userHasAdFreePlans: Boolean = false,
    val activePlanIds: List<String> = emptyList(),
    val paywallMode: String = "paywall-first"
)
