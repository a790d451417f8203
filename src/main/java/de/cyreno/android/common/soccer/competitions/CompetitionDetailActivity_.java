/*
 * Binds the activity's annotated fields. During onCreate it registers for view-change notices,
 * injects the intent extras, analyses the competition and prepares the fragment factories. When
 * the base onCreate sets the layout, it looks up the views and runs the toolbar and content setup.
 * IntentBuilder_ creates intents that target this subclass.
 */
package de.cyreno.android.common.soccer.competitions;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompetitionDetailActivity_ extends CompetitionDetailActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this instance's notifier so the registration in init_ goes to it, then restores the
    // previous notifier afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the extras and factories are ready when that call sets
    // the layout and triggers onViewChanged.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras must come before setupFragmentFactories, because the factories and the layout flags
    // depend on the competition.
    injectExtras_();
    registerLifecycleCallbacks();
    setupFragmentFactories();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // The notice is sent only after the layout is inflated, so the view lookups in onViewChanged
    // can find the views.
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
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    tabs = (TabLayout) hasViews.internalFindViewById(R.id.tabs);
    viewPager = (ViewPager) hasViews.internalFindViewById(R.id.viewPager);
    root = (CoordinatorLayout) hasViews.internalFindViewById(R.id.root);
    btnBottom = (Button) hasViews.internalFindViewById(R.id.btnBottom);
    // Both setup methods need all five views to be bound first.
    setupToolbar();
    setupContentViews();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // A missing key leaves the field unchanged; analyzeCompetition still runs and calls a method
    // on competition, so a null competition throws a NullPointerException there.
    if (extras_ != null) {
      if (extras_.containsKey("competition")) {
        competition = (SoccerCompetition) extras_.getParcelable("competition");
      }
      if (extras_.containsKey("initialGameDay")) {
        initialGameday = (int) extras_.getInt("initialGameDay");
      }
    }
    analyzeCompetition();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent re-reads the extras and recomputes the layout flags, but the pager adapter and
    // listener that are already set up are not rebuilt.
    injectExtras_();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    public IntentBuilder_(Context context) {
      super(context, CompetitionDetailActivity_.class);
    }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A result request needs an Activity context; with any other context the intent is
            // started normally and requestCode is ignored.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

    public IntentBuilder_ competition(SoccerCompetition competition) {
      // Only the competition has a setter here; initialGameDay can be added with addIntentExtras.
      return super.extra("competition", competition);
    }

  }

}
