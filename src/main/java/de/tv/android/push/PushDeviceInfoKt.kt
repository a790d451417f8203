/*
 * Returns the private shared preferences file where ApiPushDeviceTokenAdapter keeps the backend
 * device id.
 */
package de.tv.android.push

import android.content.Context
import android.content.SharedPreferences

fun getPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("de.cyreno.android.DeviceTokenManagerV2", Context.MODE_PRIVATE)
