/*
 * Supplies a single PlatformPush per process, created on the first call with the application
 * context and reused for every later call regardless of the context passed.
 */
package de.cyreno.android.common.push.handler;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlatformPush_ extends PlatformPush {
    private Context context_;
    private static PlatformPush_ instance_;
    
    private PlatformPush_(Context context) {
        context_ = context;
    }
    
    public static PlatformPush_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PlatformPush_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
    
    private void init_() {
        // Both fields are assigned before init is called because init reads context and api; the
        // reverse order would dereference null.
        api = CFApi_.getInstance_(context_);
        context = context_;
        init();
    }
    
}
