package de.cyreno.android.common.paywall

import android.content.Context
import androidx.lifecycle.asFlow
import de.cyreno.android.api.models.AppConfig
import de.cyreno.android.common.app.AppSettings_
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The app configuration the paywall decides on: the loaded one, or the first one to arrive.
 */
internal suspend fun getAppConfig(context: Context): AppConfig =
    AppSettings_.getInstance_(context).configData.asFlow().filterNotNull().first()
