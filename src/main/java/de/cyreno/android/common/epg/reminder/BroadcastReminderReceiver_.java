/*
 * Receiver subclass that assigns every collaborator field of its parent from the given context
 * each time an intent arrives, then hands the intent to the parent's onReceive.
 */
package de.cyreno.android.common.epg.reminder;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.helper.JsonUtil_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;
import de.cyreno.android.common.reminder.ReminderManager_;
import de.cyreno.android.common.user.ui.preferences.NotificationSettings_;

public final class BroadcastReminderReceiver_ extends BroadcastReminderReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // Must run before the super call so every field is already assigned when the parent's handling
    // starts; in this class it is the only place the fields are set.
    init_(context);
    super.onReceive(context, intent);
  }

  private void init_(Context context) {
    // The notification manager comes straight from the system service; each other collaborator
    // comes from its class's getInstance_ with the same receiving context.
    notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    reminderManager = ReminderManager_.getInstance_(context);
    jsonUtil = JsonUtil_.getInstance_(context);
    notificationSettings = NotificationSettings_.getInstance_(context);
    liveStreamUtils = LiveStreamUtils_.getInstance_(context);
    broadcastsLoader = BroadcastsLoader_.getInstance_(context);
    channelsLoader = ChannelsLoader_.getInstance_(context);
    api = CFApi_.getInstance_(context);
  }
}
