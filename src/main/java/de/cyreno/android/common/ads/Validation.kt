/*
 * Per-tag checks on whether an ad request may proceed; defaultValidations pairs random sampling
 * with a network-type check bound to the context.
 */
package de.cyreno.android.common.ads

import android.content.Context
import android.net.ConnectivityManager
import de.cyreno.android.api.models.AdTag

/**
 * Math.random()*100 lies in [0,100), so requestProbability 30 passes about 30% of calls, 0 never
 * and 100 always.
 */
fun tagProbabilityValidation(tag: AdTag): Boolean = (Math.random() * 100) < tag.requestProbability

fun tagNetworkValidation(context: Context, tag: AdTag): Boolean =
        if (!tag.inCellular) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the type is null, which is not TYPE_MOBILE, so the tag
            // passes.
            val isNetworkMobile = connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE

            !isNetworkMobile
        } else
            true

fun defaultValidations(context: Context): List<(AdTag) -> Boolean> =
        listOf(
                ::tagProbabilityValidation,
                { tag: AdTag -> tagNetworkValidation(context, tag) }
        )
