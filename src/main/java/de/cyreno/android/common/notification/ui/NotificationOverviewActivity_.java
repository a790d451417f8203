/*
 * Wraps NotificationOverviewActivity so its toolbar and root views are bound and the toolbar set
 * up whenever a content view is set, and offers an intent builder to start it. During onCreate
 * this activity's own OnViewChangedNotifier is made current and this activity registers with it,
 * and afterwards the previous notifier is restored. Each setContentView variant then fires that
 * notifier, which calls back into onViewChanged.
 */
package de.cyreno.android.common.notification.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import de.cyreno.android.common.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationOverviewActivity_ extends NotificationOverviewActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    
    /**
     * Lets the notifier's listener look up views through the HasViews interface by delegating to
     * findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this one must be current before
        // init_ runs; restoring the previous one afterwards leaves other registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    
    public static NotificationOverviewActivity_.IntentBuilder_ intent(Context context) {
        return new NotificationOverviewActivity_.IntentBuilder_(context);
    }
    
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are bound before setupToolbar so that method can use them; if the layout
        // lacks either id the field is null.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        root = (CoordinatorLayout) hasViews.internalFindViewById(R.id.root);
        setupToolbar();
    }
    
    public static class IntentBuilder_
        extends ActivityIntentBuilder<NotificationOverviewActivity_.IntentBuilder_>
    {
        
        public IntentBuilder_(Context context) {
            super(context, NotificationOverviewActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result, so for any other context the intent is
            // started plainly and requestCode and lastOptions go unused.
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
