/*
 * Adds a hook to the standard activity lifecycle callbacks that receives an activity's result
 * along with its request and result codes.
 */
package de.cyreno.android.common.app;

import android.app.Application;
import android.content.Intent;

/**
 * Additional activity lifecycle callback methods
 */
public interface ExtendedActivityLifecycleCallback extends Application.ActivityLifecycleCallbacks {
    void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
}
