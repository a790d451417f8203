/*
 * Declares what a delegate needs from its host: an AppCompatActivity and its Lifecycle.
 */
package de.cyreno.android.common.iap.ui.delegate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

internal interface Delegator {

    val activity: AppCompatActivity

    val lifecycle: Lifecycle
}
