/*
 * Subclass that wires the team alerts activity to its views. onCreate installs this instance's own
 * OnViewChangedNotifier for the duration of the parent's onCreate, so the listener registered in
 * init_ lands on it. Each setContentView overload then notifies that notifier, which calls
 * onViewChanged to look up the toolbar and root and run setupToolbar. intent returns a builder
 * that starts this subclass rather than the parent.
 */
package de.cyreno.android.common.soccer.push.team;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.cyreno.android.common.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerTeamPushOverviewActivity_ extends SoccerTeamPushOverviewActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener is static and registers with whichever notifier is
        // current, so the swap must come before init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that views built later elsewhere do not report to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The HasViews lookup used by onViewChanged; it searches the content view that
        // setContentView installed.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the lifecycle callbacks are in place for the rest of the
        // creation.
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the view tree exists, so the lookups in onViewChanged can find the
        // toolbar and root.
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

    public static SoccerTeamPushOverviewActivity_.IntentBuilder_ intent(Context context) {
        return new SoccerTeamPushOverviewActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before setupToolbar, whose override in the parent sets the
        // screen title.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        setupToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SoccerTeamPushOverviewActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, SoccerTeamPushOverviewActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context the request code and the stored options are passed on; any
            // other context, such as a service, just starts the activity, so no result comes back
            // and the options are not used.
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
