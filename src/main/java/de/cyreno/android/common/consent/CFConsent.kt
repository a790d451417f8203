/*
 * Pairs an optional consent string with an optional Consent model, with value equality over both
 * fields so that equal pairs compare and hash alike.
 */
package de.cyreno.android.common.consent

import de.cyreno.android.api.models.Consent

class CFConsent(
    val consentString: String?,
    val consent: Consent?,
) {
    /**
     * True only for a null string; an empty string still counts as present.
     */
    val noConsentString get() = consentString == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CFConsent) return false
        if (consentString != other.consentString) return false
        if (consent != other.consent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = consentString?.hashCode() ?: 0
        result = 31 * result + (consent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CFConsent(consentString=$consentString, consent=$consent)"
    }


}
