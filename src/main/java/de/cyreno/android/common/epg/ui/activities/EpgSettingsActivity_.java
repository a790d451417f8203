/*
 * Adds dependency injection and view-change notification to the settings activity, and builds
 * intents that start it. onCreate installs its own notifier, injects the channel loader, settings
 * and drag helper, then runs the base onCreate and restores the previous notifier. Each
 * setContentView override reports the new views through that notifier. The nested IntentBuilder_
 * starts the screen from a context or a support fragment.
 */
package de.cyreno.android.common.epg.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.epg.settings.EpgSettings_;
import de.cyreno.android.common.ui.util.drag_helper.ItemTouchManager_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgSettingsActivity_ extends EpgSettingsActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The replaced notifier is restored after the base onCreate, so view-change listeners
        // registered during creation go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because the base onCreate uses the injected beans
        // straight away.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        channelsLoader = ChannelsLoader_.getInstance_(this);
        epgSettings = EpgSettings_.getInstance_(this);
        itemTouchManager = ItemTouchManager_.getInstance_(this);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Called after the content is set so listeners can look up the new views through
        // internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for other screens: EpgSettingsActivity_.intent(context), then starting it
     * through the builder.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EpgSettingsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EpgSettingsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A fragment receives the result itself. A plain activity context gets it through
         * ActivityCompat with the last options, and any other context just starts the activity
         * without a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
