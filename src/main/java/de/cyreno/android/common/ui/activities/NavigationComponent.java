/*
 * Contract for a navigation part that an activity drives: it gets lifecycle callbacks, is set up
 * with the activity and a selection callback, mirrors the selected item and sees fragment swaps.
 */
package de.cyreno.android.common.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import de.cyreno.android.common.app.ExtendedActivityLifecycleCallback;

public interface NavigationComponent extends ExtendedActivityLifecycleCallback {

    interface Callback {
        boolean onNavigationItemSelected(final long itemId);
    }

    void onInitViews(final AppCompatActivity activity, final Callback callback);

    void selectItem(final long itemId, final boolean silently);

    void onFragmentReplace(Fragment fragment);

    /**
     * Return true to consume the back press; NavigationFragmentActivity then asks no further
     * component and skips the default handling.
     */
    boolean onBackPressed();

}
