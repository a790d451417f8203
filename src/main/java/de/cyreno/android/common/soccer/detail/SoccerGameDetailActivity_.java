/*
 * Extends SoccerGameDetailActivity to fill in its user dependency and view fields. onCreate
 * installs this activity's own view-change notifier around init_ and super.onCreate, so the
 * listener registered in init_ attaches to that notifier. Each setContentView variant then fires
 * the notifier, which calls onViewChanged to look up the root, toolbar, tabs, view pager and
 * collapsing layout and run the setup methods. IntentBuilder_ builds start intents targeting this
 * class.
 */
package de.cyreno.android.common.soccer.detail;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.cyreno.android.common.R;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerGameDetailActivity_ extends SoccerGameDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this notifier and returns the previous one. Restoring the
        // previous one after super.onCreate limits the swap to this call, and registration in
        // init_ must happen while this notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so actingUser is set and the view listener registered
        // before any of the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        actingUser = ActingUser_.getInstance_(this);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views are looked up right after a layout is set, so the view fields stay null until some
        // setContentView variant has been called.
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

    public static SoccerGameDetailActivity_.IntentBuilder_ intent(Context context) {
        return new SoccerGameDetailActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        tabs = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        toolbarLayout = ((CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.toolbarLayout));
        addHeaderContainer(((ViewGroup) hasViews.internalFindViewById(R.id.headerContainer)));
        // The setup calls run only after every view field above has been assigned.
        setupToolbar();
        setupTabs();
        setupCollapsingLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.soccer_game_detail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SoccerGameDetailActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, SoccerGameDetailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result; any other context starts the activity
            // plainly, without requestCode or lastOptions.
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
