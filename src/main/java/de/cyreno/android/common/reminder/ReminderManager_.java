/*
 * Builds a ReminderManager wired with the alarm service, a JsonUtil, a DebugOverrideUtil and the
 * given context, and makes unsetReminder always run on the main thread. Each getInstance_ call
 * creates a new instance and runs setup again.
 */
package de.cyreno.android.common.reminder;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import de.cyreno.android.common.helper.JsonUtil_;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;

import org.androidannotations.api.UiThreadExecutor;

public final class ReminderManager_ extends ReminderManager {
    private Context context_;
    
    private ReminderManager_(Context context) {
        context_ = context;
        init_();
    }
    
    public static ReminderManager_ getInstance_(Context context) {
        return new ReminderManager_(context);
    }
    
    private void init_() {
        alarmManager = ((AlarmManager) context_.getSystemService(Context.ALARM_SERVICE));
        jsonUtil = JsonUtil_.getInstance_(context_);
        debugOverrideUtil = DebugOverrideUtil_.getInstance_(context_);
        context = context_;
        setup();
    }
    
    @Override
    public void unsetReminder(final Reminder reminder) {
        // From another thread the work is posted to the main thread with no delay, so this call
        // returns before the alarm is cancelled and the entry removed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.unsetReminder(reminder);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    ReminderManager_.super.unsetReminder(reminder);
                }
            }, 0L);
        }
    }
    
}
