/*
 * Supplies the Cast framework's configuration: the receiver application id and a media
 * notification, both taken from string resources. Keep stops code shrinking from removing or
 * renaming this class.
 */
package de.tv.android.cast

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import java8.util.Lists

@Keep
class GoogleCastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions? {
        // The notification has a single disconnect action, and index 0 shows it in the compact
        // view; tapping the notification opens the activity named by the resource.
        val notificationOptions: NotificationOptions = NotificationOptions.Builder()
            .setActions(Lists.of("com.google.android.gms.cast.framework.action.DISCONNECT"), intArrayOf(0))
            .setTargetActivityClassName(context.getString(R.string.cast_target_activity))
            .build()

        val mediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.cast_app_id_live_tv))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Null means no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
