/*
 * Subclass of SoccerTeamScheduleActivity that fills in its fields and views. During onCreate,
 * before the base onCreate, it gets the ads manager and a new schedule delegate, reads the
 * "filterTeam" extra, and then calls registerLifecycleCallbacks and initDataController. Whichever
 * setContentView overload is used, views are then looked up by id, after which setupToolbar and
 * initViews run. A new intent passed to setIntent reads the extra again. A nested intent builder
 * starts the activity with an optional team.
 */
package de.cyreno.android.common.soccer.schedule;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;
import de.cyreno.android.common.ui.data.LoadingUI;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerTeamScheduleActivity_
extends SoccerTeamScheduleActivity
implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped so that the registration in init_ goes to this
        // activity's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the delegate, ads manager and filterTeam are ready
        // before the base class creates its views.
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Views are looked up on the activity's own window.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.adsManager = AMLAdsManager_.getInstance_(this);
        this.scheduleDelegate = SoccerScheduleDelegate_.getInstance_(this);
        injectExtras_();
        registerLifecycleCallbacks();
        initDataController();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload calls notifyViewChanged, so views are bound whichever
        // overload the base class uses.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        root = (CoordinatorLayout) hasViews.internalFindViewById(R.id.root);
        loadingUi = (LoadingUI) hasViews.internalFindViewById(R.id.loadingUi);
        list = (RecyclerView) hasViews.internalFindViewById(R.id.list);
        btnTop = (Button) hasViews.internalFindViewById(R.id.btnTop);
        btnBottom = (Button) hasViews.internalFindViewById(R.id.btnBottom);
        // setupToolbar runs after the toolbar is bound and reads filterTeam, which init_ filled
        // in. initViews runs last, with all view fields in place.
        setupToolbar();
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // If the key is absent, filterTeam stays null.
            if (extras_.containsKey("filterTeam")) {
                this.filterTeam = (SoccerTeam) extras_.getParcelable("filterTeam");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The extras are read again so that filterTeam follows the new intent.
        injectExtras_();
    }

    public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, SoccerTeamScheduleActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result. Any other context starts the activity
            // plainly, and requestCode is not used.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ filterTeam(SoccerTeam filterTeam) {
            // The team is stored under the same "filterTeam" key that injectExtras_ reads back as
            // a Parcelable.
            return super.extra("filterTeam", filterTeam);
        }
    }
}
