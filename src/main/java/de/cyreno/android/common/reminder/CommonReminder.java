package de.cyreno.android.common.reminder;

/**
 * Identifies a reminder by an int id.
 */
public interface CommonReminder {
    /**
     * The id of this reminder.
     */
    int getReminderId();
}
