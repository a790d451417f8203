/*
 * Prepares each login activity before its parent's onCreate and offers a fluent intent builder for
 * starting it. A view notifier is installed only for the span of onCreate and is fired after every
 * setContentView variant, so annotated views are bound as soon as a layout exists. The
 * finishOnLogin flag is read from the extras at creation and again whenever setIntent hands in a
 * new intent. The builder starts the activity for a result through a fragment or an activity, and
 * plainly from any other context.
 */
package de.cyreno.android.common.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of AuthActivity that injects the beans and the finishOnLogin extra before the parent's
 * onCreate runs. The manifest and callers start this class, not AuthActivity.
 */
@AutoPaywallDisabled
public final class AuthActivity_
    extends AuthActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier for the span of onCreate, so listeners registered
        // meanwhile attach to it; the previous notifier is restored afterwards.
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
        api = CFApi_.getInstance_(this);
        actingUser = ActingUser_.getInstance_(this);
        injectExtras_();

        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fired after inflation, so the view lookups find the new views; the two overloads below
        // do the same.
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

    public static AuthActivity_.IntentBuilder_ intent(Context context) {
        return new AuthActivity_.IntentBuilder_(context);
    }

    public static AuthActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AuthActivity_.IntentBuilder_(fragment);
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Without extras, or without the key, finishOnLogin keeps its current value.
        if (extras_!= null) {
            if (extras_.containsKey("finishOnLogin")) {
                finishOnLogin = extras_.getBoolean("finishOnLogin");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent only overrides the flag when it carries the key.
        injectExtras_();
    }


    public static class IntentBuilder_
        extends ActivityIntentBuilder<AuthActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AuthActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AuthActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // Started through the fragment, so the result is delivered to that fragment.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A context that isn't an activity can't get a result back, so the request
                    // code and the options are dropped.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public AuthActivity_.IntentBuilder_ finishOnLogin(boolean finishOnLogin) {
            // Stored under the same key that injectExtras_ reads.
            return super.extra("finishOnLogin", finishOnLogin);
        }

    }

}
