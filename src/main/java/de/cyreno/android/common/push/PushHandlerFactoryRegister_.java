/*
 * Supplies one lazily created PushHandlerFactoryRegister per process, built on the application
 * context. The first call constructs it with no current view notifier, so nothing registers for
 * view changes during setup; later calls return that same instance whatever context they pass.
 */
package de.cyreno.android.common.push;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushHandlerFactoryRegister_ extends PushHandlerFactoryRegister {
    private Context context_;
    private static PushHandlerFactoryRegister_ instance_;
    
    private PushHandlerFactoryRegister_(Context context) {
        context_ = context;
    }
    
    public static PushHandlerFactoryRegister_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PushHandlerFactoryRegister_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
    
    private void init_() {
    }
    
}
