/*
 * Bundles one consent mode's observable result, its last handled consent string, a first-response
 * flag and a per-mode VersionCheck.
 */
package de.cyreno.android.common.consent

import androidx.lifecycle.MediatorLiveData

import de.cyreno.android.common.helper.VersionCheck

internal data class ConsentType(
    val data: MediatorLiveData<CFConsent>,
    val mode: String,
    var currentConsentString: String? = null,
    var initializedOnce: Boolean = false,
    val versionCheck: VersionCheck = VersionCheck()
)
