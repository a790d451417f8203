/*
 * Extends the results activity with view lookup, extras and state handling built on the
 * AndroidAnnotations library. onCreate installs its own view-change notifier and fills
 * searchViewDelegate and query before running the parent's onCreate. Setting the content view
 * there notifies onViewChanged, which looks up the three views and calls setupViews. The query
 * comes from the "query" intent extra or, on recreation, from saved state, and it is written back
 * when state is saved. The query flow and the result display always run on the main thread, and
 * IntentBuilder_ builds the intent that starts this activity with a query.
 */
package de.cyreno.android.common.search;

import org.androidannotations.api.builder.PostActivityStarter;
import androidx.core.app.ActivityCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.R;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultActivity_ extends SearchResultActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped only for the length of onCreate and then restored, so this activity
    // registers with its own notifier.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so that the delegate and query are set by the time the layout is
    // inflated and setupViews runs.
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
    searchViewDelegate = SearchViewDelegate_.getInstance_(this);
    injectExtras_();
    // Runs after injectExtras_, so a saved query replaces the one taken from the intent.
    restoreSavedInstanceState_(savedInstanceState);
    registerLifecycleCallbacks();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies the listeners, which triggers onViewChanged and the
    // view setup.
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
    list = hasViews.internalFindViewById(R.id.list);
    searchView = hasViews.internalFindViewById(R.id.searchView);
    empty = hasViews.internalFindViewById(R.id.empty);
    // setupViews uses all three views, so it is called only after they have been looked up.
    setupViews();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("query")) {
        query = extras_.getString("query");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent refreshes query from its extras, but setupViews does not run again here.
    injectExtras_();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("query", query);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    query = savedInstanceState.getString("query");
  }

  @Override
  protected void executeQueryFlow(final String query) {
    // Provider futures may complete on another thread. Calls already on the main thread run
    // directly, and all others are posted to it with no delay.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.executeQueryFlow(query);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchResultActivity_.super.executeQueryFlow(query);
        }
      }, 0);
    }
  }

  @Override
  protected void displayQueryResults(final List<SearchResultItem> result) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.displayQueryResults(result);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchResultActivity_.super.displayQueryResults(result);
        }
      }, 0);
    }
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    public IntentBuilder_(Context context) {
      super(context, SearchResultActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Only an Activity context can receive a result; any other context starts the activity
      // plainly.
      if (context instanceof Activity) {
        Activity activity = ((Activity) context);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }

    public IntentBuilder_ query(String query) {
      // Stored under the same "query" key that injectExtras_ reads.
      return super.extra("query", query);
    }

  }
}
