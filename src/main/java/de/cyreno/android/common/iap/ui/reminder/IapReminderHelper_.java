/*
 * Lazily creates a single IapReminderHelper per process, bound to the application context, and
 * fills its data manager and context fields before the parent's init() runs.
 */
package de.cyreno.android.common.iap.ui.reminder;

import android.content.Context;

import de.cyreno.android.common.iap.v3.IapDataManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IapReminderHelper_
        extends IapReminderHelper {

    private static IapReminderHelper_ instance_;

    private Context context_;

    private IapReminderHelper_(Context context) {
        context_ = context;
    }

    public static IapReminderHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used because the instance is held in a static field for
            // the life of the process.
            instance_ = new IapReminderHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        iapDataManager = IapDataManager_.getInstance_(context_);
        context = context_;
        init();
    }

}
