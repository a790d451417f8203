/*
 * Concrete activity to launch through intent(). During onCreate, before the parent's onCreate, it
 * registers itself for view-changed callbacks and copies the userOriginatedFromPaywall extra into
 * the inherited field. Each setContentView overload then triggers onViewChanged, which binds the
 * toolbar and root views and calls setupToolbar. Its intent builder sets the same extra key that
 * injectExtras_ reads, and can start the activity for a result.
 */
package de.cyreno.android.common.iap.ui.upgrades;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.R;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AutoPaywallDisabled
public final class IapUpgradesActivity_
        extends IapUpgradesActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed for the whole of onCreate, so the listener
        // registered in init_ and the setContentView calls made by the parent share it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras must be injected before the parent's onCreate, which reads the field when
        // building the fragment.
        injectExtras_();
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so the toolbar is bound whichever way the parent sets its
        // content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IapUpgradesActivity_.IntentBuilder_ intent(Context context) {
        return new IapUpgradesActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar and root fields are inherited; a lookup returns null if the content has no
        // view with that id.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        root = hasViews.internalFindViewById(R.id.root);
        setupToolbar();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("userOriginatedFromPaywall")) {
                userOriginatedFromPaywall = extras_.getBoolean("userOriginatedFromPaywall");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The field is refreshed for the new intent, but a fragment that already exists keeps the
        // arguments it was built with.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IapUpgradesActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, IapUpgradesActivity_.class);
        }

        public IapUpgradesActivity_.IntentBuilder_ userOriginatedFromPaywall(boolean userOriginatedFromPaywall) {
            // Uses the same key that injectExtras_ reads back.
            return super.extra("userOriginatedFromPaywall", userOriginatedFromPaywall);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result; any other context falls back to
            // startActivity, which drops the request code and lastOptions.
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
