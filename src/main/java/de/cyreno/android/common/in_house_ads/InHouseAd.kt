/*
 * An ad that builds its own view for a lifecycle owner, handles clicks, and carries a priority for
 * ranking.
 */
package de.cyreno.android.common.in_house_ads

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

interface InHouseAd {
    val id: Int

    val positionOverride: Int?

    val priority: Int

    fun viewFactory(parent: ViewGroup, lifecycleOwner: LifecycleOwner): View

    fun onClick(context: Context)
}
