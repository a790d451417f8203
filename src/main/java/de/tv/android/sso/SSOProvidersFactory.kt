/*
 * create ignores its arguments and always returns an empty collection of providers.
 */
package de.tv.android.sso

import androidx.appcompat.app.AppCompatActivity
import de.cyreno.android.kapi.CyrenoApi

class SSOProvidersFactory {
    fun create(activity: AppCompatActivity, api: CyrenoApi): Collection<SSOProvider> {
        return emptyList()
    }
}
