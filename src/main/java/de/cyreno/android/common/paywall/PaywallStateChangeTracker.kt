/*
 * Sends tracking events when the paywall state changes in ways tied to the user's last choice.
 * Callers record clicks through the notify methods and push every new state through invoke. Only a
 * state that differs from the stored one reaches onStateChange. Each click flag stays set until
 * the not-passed event clears the ads flag, so the passed events can fire again on a later hide.
 */
package de.cyreno.android.common.paywall

import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.tracking.event

class PaywallStateChangeTracker(currentState: PaywallState) {

    /**
     * Starts as the constructor's state, so a first invoke with an equal state sends nothing.
     */
    private var previousState: PaywallState = currentState

    private var continueWithAdsClicked: Boolean = false
    private var continueWithPurchaseClicked: Boolean = false

    operator fun invoke(state: PaywallState) {
        // Repeated equal states are ignored. previousState is updated only after onStateChange, so
        // the handler still sees the old state.
        if (previousState != state) {
            onStateChange(previousState, state)
            previousState = state
        }
    }

    fun notifyContinueWithAdsClicked() {
        continueWithAdsClicked = true
    }

    fun notifyContinueWithPurchaseClicked() {
        continueWithPurchaseClicked = true
    }

    private fun onStateChange(previousState: PaywallState, newState: PaywallState) {
        // "successful" state transitions for user choices
        if (previousState.showPaywall && !newState.showPaywall) {
            // passed via ads?
            if (continueWithAdsClicked && newState.consentData?.consent?.isPass == true) {
                // Sent only when the paywall goes from shown to hidden after an ads click and the
                // consent counts as a pass. A missing consent string is sent as empty.
                sendEvent(event("paywall_passed_via_adconsent") {
                    params = mapOf(
                            "consent_string" to (newState.consentData?.consentString ?: ""),
                    )
                })
            }

            // upgrades passed?
            if (continueWithPurchaseClicked && newState.userHasAdFreePlans) {
                // Plan ids are sent as a quoted list, for example ids a and b become ["a","b"].
                sendEvent(event("paywall_passed_via_upgrades") {
                    params = mapOf(
                            "active_plan_ids" to newState.activePlanIds.joinToString(",", prefix = "[", postfix = "]") { "\"$it\"" },
                    )
                })
            }
        }

        // paywall still shown although ad consent was chosen: consent was not a pass
        if (previousState.showPaywall && newState.showPaywall && continueWithAdsClicked
                && newState.consentData?.consent?.isPass == false) {
            sendEvent(event("paywall_not_passed_via_adconsent"))
            // Clearing the flag stops this event repeating for later shown-to-shown changes until
            // the ads click is notified again.
            continueWithAdsClicked = false // trigger only once
        }
    }

}
