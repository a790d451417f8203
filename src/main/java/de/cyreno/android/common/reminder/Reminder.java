package de.cyreno.android.common.reminder;

import android.content.Context;
import android.content.Intent;

/**
 * A reminder that broadcasts its target intent when it fires.
 */
public interface Reminder extends CommonReminder {
    /**
     * The intent to call, when the reminder fires.
     */
    Intent getTargetIntent(Context context);
}
