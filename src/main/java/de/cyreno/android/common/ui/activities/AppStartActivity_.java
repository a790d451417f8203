/*
 * Subclass that prepares the app start activity before its own onCreate runs. init_ fetches each
 * singleton bean through its getInstance_, then copies the known intent extras into fields and
 * registers lifecycle callbacks, all while this instance's notifier is current. setIntent reads
 * the extras again, so a newer intent can overwrite those fields. IntentBuilder_ writes the same
 * four keys that injectExtras_ reads. The class does not implement OnViewChangedListener, so its
 * setContentView notifications reach no listener here.
 */
package de.cyreno.android.common.ui.activities;

import org.androidannotations.api.builder.PostActivityStarter;
import androidx.core.app.ActivityCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.ads.config.AdConfig_;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.app.AppSettings_;
import de.cyreno.android.common.app.AppStatistics_;
import de.cyreno.android.common.data.preloader.DataPreloadHelper_;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;
import de.cyreno.android.common.iap.v3.IapStoreDataManager_;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.ui.CurrentActivityALC_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AutoPaywallDisabled
public final class AppStartActivity_
    extends AppStartActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller picks T; a view of another type fails with
        // ClassCastException at the caller's assignment, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Each getInstance_ keeps one instance; CurrentActivityALC_, for one, returns the same
        // app-wide object every activity gets.
        api = CFApi_.getInstance_(this);
        appSettings = AppSettings_.getInstance_(this);
        appStatistics = AppStatistics_.getInstance_(this);
        adConfig = AdConfig_.getInstance_(this);
        debugOverrideUtil = DebugOverrideUtil_.getInstance_(this);
        currentActivityALC = CurrentActivityALC_.getInstance_(this);
        iapStoreDataManager = IapStoreDataManager_.getInstance_(this);
        preloadHelper = DataPreloadHelper_.getInstance_(this);
        // The extras are injected before super.onCreate, so the parent's onCreate already sees
        // startedAfterCrash, redirectActivityId, notificationId and debug.
        injectExtras_();
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static AppStartActivity_.IntentBuilder_ intent(Context context) {
        return new AppStartActivity_.IntentBuilder_(context);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras nothing changes, and each field keeps its default value.
        if (extras_!= null) {
            // Each key is read only when present, so an intent carrying only "debug" set to true
            // sets debug and leaves the other three fields as they were.
            if (extras_.containsKey("startedAfterCrash")) {
                startedAfterCrash = extras_.getBoolean("startedAfterCrash");
            }
            if (extras_.containsKey("redirectActivityId")) {
                redirectActivityId = extras_.getString("redirectActivityId");
            }
            if (extras_.containsKey("notificationId")) {
                // Bundle.getInt returns 0 when the key holds a value of another type.
                notificationId = extras_.getInt("notificationId");
            }
            if (extras_.containsKey("debug")) {
                debug = extras_.getBoolean("debug");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keys in the new intent overwrite the fields, while keys it lacks keep their values from
        // the earlier intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AppStartActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, AppStartActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context gets the request code and options; any other context just starts
            // the activity, so no result is delivered.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public AppStartActivity_.IntentBuilder_ startedAfterCrash(boolean startedAfterCrash) {
            // These key strings must match the ones in injectExtras_, or the value never reaches
            // the field.
            return super.extra("startedAfterCrash", startedAfterCrash);
        }

        public AppStartActivity_.IntentBuilder_ redirectActivityId(String redirectActivityId) {
            return super.extra("redirectActivityId", redirectActivityId);
        }

        public AppStartActivity_.IntentBuilder_ notificationId(int notificationId) {
            // Stored as an int, which matches the getInt read in injectExtras_.
            return super.extra("notificationId", notificationId);
        }

        public AppStartActivity_.IntentBuilder_ debug(boolean debug) {
            return super.extra("debug", debug);
        }

    }

}
