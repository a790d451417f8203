/*
 * Turns a push into a system notification: run creates a builder on the subclass's channel, lets
 * setupNotification configure it, builds it and posts it under the subclass's notification id.
 */
package de.cyreno.android.common.push.handler;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import de.cyreno.android.common.R;
import de.tv.android.push.MessageData;

public abstract class NotificationPushHandler extends DataPushHandler {
    protected NotificationPushHandler(MessageData data) {
        super(data);
    }
    
    @Override
    public void run(Context context) {
        showNotification(context, setupNotification(context, new NotificationCompat.Builder(context, getNotificationChannelId(context))).build());
    }
    
    @NonNull
    protected abstract String getNotificationChannelId(Context context);
    
    /** The notification ID, required to show the notification. */
    protected abstract int getNotificationId(Context context);
    
    protected void showNotification(Context context, Notification notification) {
        // Posting with an id already in use replaces the notification showing under that id rather
        // than adding a second one.
        NotificationManagerCompat.from(context).notify(getNotificationId(context), notification);
    }
    
    /**
     * Overrides must call super and extend the builder it returns, otherwise the small icon,
     * dismiss-on-tap behaviour and accent colour set here are lost.
     */
    @CallSuper
    protected NotificationCompat.Builder setupNotification(Context context, NotificationCompat.Builder notificationBuilder) {
        return notificationBuilder.setSmallIcon(R.drawable.icon_notification_epg)
                                  .setAutoCancel(true)
                                  .setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
