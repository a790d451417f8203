/*
 * Names agreement kinds, each with a preference key and flags; TOS, TOS_LIVE_TV and TOS_PURCHASE
 * share one key.
 */
package de.cyreno.android.common.consent

enum class AgreementType(
    val prefKey: String,
    val implicit: Boolean = false,
    val persistent: Boolean = true,
) {
    TOS("agreement_tos"),
    PRIVACY("agreement_privacy", true),
    RETURN_POLICY("agreement_return_policy", persistent = false),

    TOS_LIVE_TV("agreement_tos"),
    TOS_PURCHASE("agreement_tos"),
    ;
}
