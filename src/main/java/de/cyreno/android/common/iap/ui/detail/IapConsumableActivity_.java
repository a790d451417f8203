/*
 * Subclass that wires the screen together. It injects the two data managers and the planId extra
 * before the base onCreate runs, and it calls setupToolbar and fillView whenever a content view is
 * set. A static intent builder passes planId under the same "planId" key that the injection reads
 * back.
 */
package de.cyreno.android.common.iap.ui.detail;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import de.cyreno.android.common.R;
import de.cyreno.android.common.helper.StringUtil_;
import de.cyreno.android.common.iap.v3.IapStoreDataManager_;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("all")
@AutoPaywallDisabled
public final class IapConsumableActivity_
        extends IapConsumableActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Collects this activity as a view listener during onCreate so it is told when views change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed, registerOnViewChangedListener in init_ adds this
        // activity to it. The previous notifier is put back once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields and init() are ready before any
        // content view is set.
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
        stringUtil = StringUtil_.getInstance_(this);
        iapStoreDataManager = IapStoreDataManager_.getInstance_(this);
        // planId must be read before fillView can filter plans by it.
        injectExtras_();
        registerLifecycleCallbacks();
        // Runs the base class's init after every field has been injected.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so onViewChanged runs however the content is set.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * The toolbar and root views are looked up before setupToolbar and fillView need them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        setupToolbar();
        fillView();
    }

    /**
     * If the extra is missing, planId keeps its previous value, which is null on first start.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("planId")) {
                this.planId = extras_.getString("planId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces planId, but fillView is not called again here.
        injectExtras_();
    }

    /**
     * Builds the intent to open this screen from either a context or a fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IapConsumableActivity_.class);
        }

        /**
         * Stores the fragment so that startForResult can deliver the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), IapConsumableActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Uses the key that injectExtras_ reads.
         */
        public IntentBuilder_ planId(String planId) {
            return super.extra("planId", planId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Three cases: a fragment gets the result itself, an Activity context uses
            // ActivityCompat with any stored options, and any other context starts the activity
            // without a result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so requestCode is not used
                    // here.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
