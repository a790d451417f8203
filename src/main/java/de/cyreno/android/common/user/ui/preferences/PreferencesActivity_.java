/*
 * Extends PreferencesActivity with intent-extra injection and view-change notification. The
 * optional "rootFragment" extra is copied into the inherited field at creation and again whenever
 * setIntent replaces the intent. Each setContentView overload notifies this activity's
 * OnViewChangedNotifier after the layout is installed, and IntentBuilder_ assembles intents that
 * target this class.
 */
package de.cyreno.android.common.user.ui.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import de.cyreno.android.common.paywall.AutoPaywallDisabled;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AutoPaywallDisabled
public final class PreferencesActivity_
    extends PreferencesActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current only while init_ and super.onCreate run, and
        // the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so rootFragment is already set when the superclass creation
        // code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();

        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the new views can already be found through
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

    public static PreferencesActivity_.IntentBuilder_ intent(Context context) {
        return new PreferencesActivity_.IntentBuilder_(context);
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // If the key is absent, rootFragment keeps its current value rather than being
            // cleared.
            if (extras_.containsKey("rootFragment")) {
                rootFragment = extras_.getString("rootFragment");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }


    public static class IntentBuilder_
        extends ActivityIntentBuilder<PreferencesActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, PreferencesActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result; any other context starts the activity
            // without the request code or options, so no result comes back.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the value under the same key that injectExtras_ reads.
         */
        public PreferencesActivity_.IntentBuilder_ rootFragment(String rootFragment) {
            return super.extra("rootFragment", rootFragment);
        }

    }

}
