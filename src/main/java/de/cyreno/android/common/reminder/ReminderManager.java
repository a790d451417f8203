/*
 * Cancels scheduled reminder alarms and reads back reminders kept in a private SharedPreferences
 * store named reminder_store, where each key is a reminder id and each value a class name and JSON
 * payload joined by a semicolon. setup must run after context is set and before either public
 * method, since both read reminderStorage.
 */
package de.cyreno.android.common.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import de.cyreno.android.common.helper.JsonUtil;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ReminderManager {
    AlarmManager alarmManager;
    
    JsonUtil jsonUtil;
    
    DebugOverrideUtil debugOverrideUtil;
    
    Context context;
    
    private SharedPreferences reminderStorage;
    
    protected void setup() {
        reminderStorage = context.getSharedPreferences("reminder_store", Context.MODE_PRIVATE);
    }
    
    /**
     * Unsets the given reminder.
     * @param reminder The reminder to unset.
     */
    public void unsetReminder(Reminder reminder) {
        String reminderIdKey = String.valueOf(reminder.getReminderId());
        // A reminder with no stored entry is left alone, so unsetting it twice or unsetting an
        // unknown id does nothing.
        if(reminderStorage.getString(reminderIdKey, null) == null) {
            // reminder is not known...
            return;
        }
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        // AlarmManager.cancel matches by request code and an equal Intent, so the reminder id and
        // target intent must match those used when the alarm was set.
        PendingIntent targetIntent = PendingIntent.getBroadcast(context, reminder.getReminderId(), reminder.getTargetIntent(context), flags);
        alarmManager.cancel(targetIntent);
        reminderStorage.edit().remove(reminderIdKey).apply();
    }
    
    private Object deserializePayload(String serializedPayload) {
        // For example com.x.Foo;{"a":"b;c"} splits into three parts; the first is the class name
        // and the rest are rejoined into {"a":"b;c"}. A string without any semicolon yields null.
        String[] packageWithPayload = TextUtils.split(serializedPayload, ";");
        if (packageWithPayload.length < 2) {
            return null;
        }
        String payloadClassName = packageWithPayload[0];
        String payloadString = TextUtils.join(";", Arrays.copyOfRange(packageWithPayload, 1, packageWithPayload.length));
        Class<?> payloadClass;
        try {
            payloadClass = Class.forName(payloadClassName);
            return jsonUtil.parseJsonObject(payloadString, payloadClass);
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }
    
    /**
     * Gets all reminders from the reminder store that are currently known and not deleted/unset.
     * Note: The returned items are only references holding the reminder id and the deserialized payload.
     * @return The reminder references.
     */
    public List<ReminderReference> getAllReminders() {
        // Every stored entry produces a reference, even when its payload could not be restored and
        // is null.
        List<ReminderReference> items = new ArrayList<>();
        Map<String, ?> rawItems = reminderStorage.getAll();
        for (Map.Entry<String, ?> reminder : rawItems.entrySet()) {
            String reminderId = reminder.getKey();
            String serializedPayload = (String) reminder.getValue();
            Object payload = deserializePayload(serializedPayload);
            items.add(new ReminderReference(reminderId, payload));
        }
        return items;
    }
}
