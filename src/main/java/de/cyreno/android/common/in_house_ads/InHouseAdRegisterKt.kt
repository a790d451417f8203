/*
 * Adds a LiveData factory to the shared set; returns false if the same factory is already there.
 */
@file:JvmName("InHouseAdRegisterKt")

package de.cyreno.android.common.in_house_ads

import android.content.Context

import androidx.lifecycle.LiveData

fun registerInHouseAd(liveDataFactory: (Context) -> LiveData<out InHouseAd>) = InHouseAdRegister.register.add(liveDataFactory)
