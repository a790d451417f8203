package de.tv.android.ads.privacy

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceAdPrivacy(private val context: Context) : AdPrivacy {
    /**
     * The advertising ID lookup blocks, so it runs on the IO dispatcher instead of the caller's
     * thread.
     */
    override suspend fun isLimitAdTrackingEnabled(): Boolean = withContext(Dispatchers.IO) {
        // This will either return the already set value or throw an exception if no one is present.
        // We consider that everyone opted in for interest based ads in this scenario.
        return@withContext try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            false
        }
    }
}
