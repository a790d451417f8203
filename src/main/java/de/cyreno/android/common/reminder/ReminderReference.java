/*
 * Read-only pair of a stored reminder id string and its restored payload, which may be null.
 */
package de.cyreno.android.common.reminder;

public class ReminderReference {
    public final String reminderId;
    public final Object payload;
    
    public ReminderReference(String reminderId, Object payload) {
        this.reminderId = reminderId;
        this.payload = payload;
    }
    
}
