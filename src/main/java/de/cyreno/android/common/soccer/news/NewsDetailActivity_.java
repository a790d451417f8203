/*
 * Opens one news item in a detail screen and keeps that item across recreation. The item arrives
 * as the "newsItem" extra, which IntentBuilder_ writes and injectExtras_ reads back, and it is
 * saved and restored under the same key. onCreate calls init_ before super.onCreate, so the item
 * is in place before the superclass builds its UI. Each setContentView call fires the notifier,
 * which calls onViewChanged to bind linContentWrapper.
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

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsDetailActivity_ extends NewsDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that belongs only to this instance, so view-change callbacks go to this activity
     * and not to another one being created at the same time.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this notifier in while the activity is created, so the listener that init_
        // registers lands here; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's whole window, so results depend on setContentView having run
        // first.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before saved state, so a restored item replaces the intent's item after
        // recreation.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout now exists, so listeners can look up their views; each setContentView
        // overload does the same.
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
        // Returns null if the current layout has no view with this id.
        linContentWrapper = hasViews.internalFindViewById(R.id.linContentWrapper);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras, or the key is missing, newsItem keeps its current value and does
        // not become null.
        if (extras_!= null) {
            if (extras_.containsKey("newsItem")) {
                newsItem = ((NewsItem) extras_.getParcelable("newsItem"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the new intent's extras so that a replacement intent also replaces the displayed
        // item.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("newsItem", newsItem);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A first launch has no saved state, so the item from the extras stays.
            return ;
        }
        // Runs whenever state exists and overwrites the extra, even when the saved value is null.
        newsItem = ((NewsItem) savedInstanceState.getParcelable("newsItem"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {
        public IntentBuilder_(Context context) {
            super(context, NewsDetailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A result can only come back to an Activity. Any other context falls back to a plain
            // start with no request code.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ newsItem(NewsItem newsItem) {
            // The key must match the one injectExtras_ reads.
            return super.extra("newsItem", newsItem);
        }

    }

}
