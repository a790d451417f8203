/*
 * Lazily creates one process-wide DebugOverrideUtil bound to the application context. It fills the
 * parent's debug flag from a boolean resource and sets the parent's context.
 */
package de.cyreno.android.common.helper.debug_override;

import android.content.Context;

import de.cyreno.android.common.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DebugOverrideUtil_ extends DebugOverrideUtil {
    private Context applicationContext;
    private static DebugOverrideUtil_ instance;

    private DebugOverrideUtil_(Context context) {
        this.applicationContext = context;
    }

    public static DebugOverrideUtil_ getInstance_(Context context) {
        if (instance == null) {
            // The current OnViewChangedNotifier is set to null while the instance is built and
            // initialised, then put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context means the shared instance never holds a
            // shorter-lived context such as an Activity.
            instance = new DebugOverrideUtil_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        debug = applicationContext.getResources().getBoolean(R.bool.debug);
        context = applicationContext;
    }
}
