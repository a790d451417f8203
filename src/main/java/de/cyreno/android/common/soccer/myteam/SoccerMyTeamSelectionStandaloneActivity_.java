/*
 * Subclass of the my-team selection activity that prepares its creation and builds launch intents.
 * onCreate installs this instance's view-change notifier and calls init_, which registers
 * lifecycle callbacks, before the parent's onCreate runs. It then puts back the notifier that was
 * current before. The static intent method returns a builder that targets this class. Its
 * startForResult asks for a result only when launched from an Activity.
 */
package de.cyreno.android.common.soccer.myteam;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.os.Bundle;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerMyTeamSelectionStandaloneActivity_ extends SoccerMyTeamSelectionStandaloneActivity
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This runs before super.onCreate, so the lifecycle callbacks are registered before the
        // parent's onCreate body runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        registerLifecycleCallbacks();
    }

    public static SoccerMyTeamSelectionStandaloneActivity_.IntentBuilder_ intent(Context context) {
        return new SoccerMyTeamSelectionStandaloneActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SoccerMyTeamSelectionStandaloneActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, SoccerMyTeamSelectionStandaloneActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result. From any other context the request code and
            // lastOptions are dropped, and the intent starts as a plain launch.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

    }

}
