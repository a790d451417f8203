/*
 * Holds no state, so each callback can be overridden on its own without regard to the others.
 */
package de.cyreno.android.common.ui.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.ui.activities.NavigationComponent;

/**
 * {@link NavigationComponent} with empty lifecycle callbacks, no reaction to fragment changes and
 * no handling of the back press; subclasses override what they need.
 */
public abstract class DefaultNavigationComponent implements NavigationComponent {

    @Override
    public void onFragmentReplace(Fragment fragment) {
    }

    @Override
    public boolean onBackPressed() {
        // False reports the back press as not handled; an override returns true only when it has
        // consumed the press itself.
        return false;
    }

    @Override
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
