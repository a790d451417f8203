/*
 * Fills NewsVideoActivity's fields before the parent's onCreate runs, and builds launch intents.
 * onCreate installs its own OnViewChangedNotifier, registers itself, reads newsItem from the
 * intent extras and then from saved state, and only then calls the parent. The parent's
 * setContentView call fires notifyViewChanged, which looks up toolbar and linContentWrapper and
 * calls setupToolbar. newsItem is saved under the same "newsItem" key it is read from.
 */
package de.cyreno.android.common.soccer.news;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.cyreno.android.api.models.NewsItem;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsVideoActivity_
    extends NewsVideoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside init_ attach to it;
        // the previous notifier is put back once the parent's onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because the parent reads newsItem there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Runs after the extras are read, so with a non-null bundle the saved value replaces the
        // intent's item, even when the saved value is null.
        restoreSavedInstanceState_(savedInstanceState);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners only after the view is in place, so the
        // lookups in onViewChanged find their views.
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

    public static NewsVideoActivity_.IntentBuilder_ intent(Context context) {
        return new NewsVideoActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in the layout, and setupToolbar depends on toolbar being found.
        toolbar = (Toolbar) hasViews.internalFindViewById(de.cyreno.android.common.R.id.toolbar);
        linContentWrapper = (ConstraintLayout) hasViews.internalFindViewById(de.cyreno.android.common.R.id.linContentWrapper);
        setupToolbar();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Without the key, newsItem keeps its previous value.
            if (extras_.containsKey("newsItem")) {
                newsItem = ((NewsItem) extras_.getParcelable("newsItem"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a replaced intent updates newsItem; onCreate is not run again, so
        // bound views keep the old item.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("newsItem", newsItem);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        newsItem = (savedInstanceState.getParcelable("newsItem"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewsVideoActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, NewsVideoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can deliver a result; any other context starts the activity
            // plainly and the request code is dropped.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the item as a parcelable extra under the key that injectExtras_ reads.
         */
        public NewsVideoActivity_.IntentBuilder_ newsItem(NewsItem newsItem) {
            return super.extra("newsItem", newsItem);
        }

    }

}
