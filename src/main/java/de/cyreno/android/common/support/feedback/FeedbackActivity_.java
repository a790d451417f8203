/*
 * Subclass of FeedbackActivity that injects its dependencies and wires its views. onCreate
 * installs its own view-change notifier around init_ and super.onCreate. As a result, when the
 * base class sets its content view, the setContentView overrides call onViewChanged, which looks
 * up toolbar and root, attaches the category click listener, and then runs setupToolbar,
 * initCategories and initUserFields in that order. onFeedbackSubmit is forced onto the main
 * thread, and IntentBuilder_ starts the activity.
 */
package de.cyreno.android.common.support.feedback;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AutoPaywallDisabled
public final class FeedbackActivity_ extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate, so api, actingUser and overrideUtil are set before the
        // content view triggers onViewChanged; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong expected type fails only where the result is used.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        api = CFApi_.getInstance_(this);
        actingUser = ActingUser_.getInstance_(this);
        overrideUtil = DebugOverrideUtil_.getInstance_(this);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The order matters: initCategories needs categoryDisplay from getContentView, and
        // initUserFields needs actingUser from init_.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        View view_categoryDisplay = hasViews.internalFindViewById(R.id.categoryDisplay);
        // The listener is attached only if the layout contains the view.
        if (view_categoryDisplay!= null) {
            view_categoryDisplay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FeedbackActivity_.this.onCategoryClicked();
                }

            }
            );
        }
        setupToolbar();
        initCategories();
        initUserFields();
    }

    @Override
    protected void onFeedbackSubmit() {
        // Submitting shows dialogs and reads views, so off the main thread it is posted to the UI
        // thread with an empty id and no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onFeedbackSubmit();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    FeedbackActivity_.super.onFeedbackSubmit();
                }

            }
            , 0L);
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FeedbackActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, FeedbackActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can deliver a result; any other context starts the activity
            // plainly, dropping requestCode and lastOptions.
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
