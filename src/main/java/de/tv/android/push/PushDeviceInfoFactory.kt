/*
 * Builds the PushDeviceInfo chain: the Firebase token adapter wrapped around the backend adapter
 * for the given API.
 */
package de.tv.android.push

import android.content.Context
import de.cyreno.android.kapi.CyrenoApi

class PushDeviceInfoFactory {
  fun createPushDeviceInfo(context: Context, api: CyrenoApi): PushDeviceInfo =
    GooglePushDeviceTokenAdapter(
      context,
      ApiPushDeviceTokenAdapter(context, api)
    )
}
