/*
 * Before each broadcast is handled, fills the receiver's notification manager, notification
 * settings, current-activity tracker and IAP data manager from the context passed to that
 * broadcast, then hands over to the parent's onReceive.
 */
package de.cyreno.android.common.iap.ui.reminder;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import de.cyreno.android.common.iap.v3.IapDataManager_;
import de.cyreno.android.common.ui.CurrentActivityALC_;
import de.cyreno.android.common.user.ui.preferences.NotificationSettings_;

public final class IapReminderReceiver_
        extends IapReminderReceiver {

    private void init_(Context context) {
        notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        notificationSettings = NotificationSettings_.getInstance_(context);
        currentActivityALC = CurrentActivityALC_.getInstance_(context);
        iapDataManager = IapDataManager_.getInstance_(context);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Fields are filled first so the parent's onReceive finds them set.
        init_(context);
        super.onReceive(context, intent);
    }

}
