package de.cyreno.android.common.in_house_ads

import android.content.Context

import androidx.lifecycle.LiveData

object InHouseAdRegister {
    // use LinkedHashSet to avoid duplicate registration of factories
    internal val register = mutableSetOf<(Context) -> LiveData<out InHouseAd>>()
}
