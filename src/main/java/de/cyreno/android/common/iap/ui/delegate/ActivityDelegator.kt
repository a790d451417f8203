/*
 * Supplies a Delegator backed by an AppCompatActivity, exposing that activity and its lifecycle.
 */
package de.cyreno.android.common.iap.ui.delegate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

internal class ActivityDelegator(
    override val activity: AppCompatActivity
) : Delegator {

    override val lifecycle: Lifecycle = activity.lifecycle
}
