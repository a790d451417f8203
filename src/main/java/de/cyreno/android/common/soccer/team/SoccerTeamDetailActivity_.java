/*
 * Activity subclass that wires up SoccerTeamDetailActivity. In onCreate it injects the shared
 * singletons, reads the team and the tab flag from the intent, restores the saved team and then
 * runs the parent's onCreate. Each setContentView notifies the view-changed listener, which looks
 * up the views by id and runs the setup steps. A nested builder creates intents with the same
 * extra keys that the injection reads.
 */
package de.cyreno.android.common.soccer.team;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.settings.SoccerSettings_;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerTeamDetailActivity_ extends SoccerTeamDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is made current while injection and the parent's onCreate
        // run, and the previous one is restored afterwards. This makes the static registration in
        // init_ go to this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        soccerSettings = SoccerSettings_.getInstance_(this);
        // Extras are injected before the saved state is restored, so after re-creation the saved
        // team replaces the one from the intent.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content view change triggers onViewChanged, which binds the views from the new
        // layout.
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

    public static SoccerTeamDetailActivity_.IntentBuilder_ intent(Context context) {
        return new SoccerTeamDetailActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up in the layout just set, and every field is assigned before any setup
        // method runs.
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        tabs = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        toolbarLayout = ((CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.toolbarLayout));
        addHeaderContainer(((ViewGroup) hasViews.internalFindViewById(R.id.headerContainer)));
        setupToolbar();
        setupTabs();
        setupCollapsingLayout();
        setupToolbar();
        setupTabs();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Only keys present in the extras overwrite the fields, so a missing key keeps the
            // field's current value; validateExtras runs either way.
            if (extras_.containsKey("team")) {
                team = ((SoccerTeam) extras_.getParcelable("team"));
            }
            if (extras_.containsKey("startOnNewsTab")) {
                startOnNewsTab = extras_.getBoolean("startOnNewsTab");
            }
        }
        validateExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads its extras into team and startOnNewsTab and validates them
        // again.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the team is saved; startOnNewsTab is read again from the intent extras when the
        // activity is re-created.
        outState.putParcelable("team", team);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        team = ((SoccerTeam) savedInstanceState.getParcelable("team"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SoccerTeamDetailActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, SoccerTeamDetailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context, the request code is passed on; any other context starts
            // the activity without a result request.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        /**
         * The keys "team" and "startOnNewsTab" must match the keys read in injectExtras_.
         */
        public SoccerTeamDetailActivity_.IntentBuilder_ team(SoccerTeam team) {
            return super.extra("team", team);
        }

        public SoccerTeamDetailActivity_.IntentBuilder_ startOnNewsTab(boolean startOnNewsTab) {
            return super.extra("startOnNewsTab", startOnNewsTab);
        }
    }
}
