/*
 * Builds the app's IapStore, a Google Play store wrapped by ApiStoreWrapper together with the API
 * client.
 */
package de.tv.android.iap

import android.content.Context
import de.cyreno.android.kapi.CyrenoApi

class IapStoreFactory {

    fun create(context: Context, api: CyrenoApi): IapStore =
        ApiStoreWrapper(
            context = context,
            delegate = GooglePlayIapStore(context),
            api = api
        )
}
