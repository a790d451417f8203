/*
 * Reminder for one broadcast that carries the show, broadcast and channel as a payload and, when
 * fired, targets BroadcastReminderReceiver_ with the broadcast id as an extra.
 */
package de.cyreno.android.common.epg.reminder;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.reminder.Reminder;

import lombok.val;

import org.joda.time.Minutes;
import org.joda.time.ReadablePeriod;

public class BroadcastReminder implements Reminder {
    private static final ReadablePeriod PRE_START_PERIOD = Minutes.minutes(5);

    public static class Payload {
        public Show show;
        public Broadcast broadcast;
        public Channel channel;
    }

    /**
     * Captured once at construction, so the reminder id and the intent stay tied to that broadcast
     * even if the payload's public broadcast field is changed later.
     */
    private final String broadcastId;

    private Payload payload;

    public BroadcastReminder(Payload payload) {
        this.payload = payload;
        broadcastId = payload.broadcast.getId();
    }

    @Override
    public int getReminderId() {
        // The id is the hash of the class name plus the broadcast id, for example
        // "...BroadcastReminder:42". The same broadcast therefore always yields the same id.
        // Because getClass is used, a subclass gets a different id for the same broadcast.
        String key = getClass().getName() + ":" + broadcastId;
        return key.hashCode();
    }

    @Override
    public Intent getTargetIntent(Context context) {
        val receiverIntent = new Intent(context, BroadcastReminderReceiver_.class);
        receiverIntent.putExtra("broadcast_id", broadcastId);
        receiverIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return receiverIntent;
    }

    @Nullable
    public Object getPayload() {
        return payload;
    }
}
