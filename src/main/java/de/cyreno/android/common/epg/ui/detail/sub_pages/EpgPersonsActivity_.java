/*
 * Extends the persons page with dependency setup, intent extras, saved state and a fluent intent
 * builder. onCreate fills the fields first: the tablet flag, shared helper instances, values from
 * the intent extras and, on re-creation, the saved show and broadcast. Only then does the
 * superclass onCreate run. Each setContentView variant notifies view-change listeners. The builder
 * writes extras under the same keys that injectExtras_ reads.
 */
package de.cyreno.android.common.epg.ui.detail.sub_pages;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.res.Resources;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Persons;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.ads.config.AdConfig_;
import de.cyreno.android.common.ads.mobile.ui.MobileAdDelegate_;
import de.cyreno.android.common.epg.ui.EpgUtils_;
import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.ui.detail.DataContentAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.bundle.BundleHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgPersonsActivity_ extends EpgPersonsActivity
    implements HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this activity's notifier so anything registered during super.onCreate attaches
    // here; the previous notifier is put back afterwards so other activities are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so that injected helpers and extras are already set when the base
    // setup starts using them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    // Reads the tablet flag from resources, so the layout choice follows the device's resource
    // qualifiers.
    tablet = resources_.getBoolean(R.bool.tablet);
    dataContentAdapter = DataContentAdapter_.getInstance_(this);
    adConfig = AdConfig_.getInstance_(this);
    mobileAdDelegate = MobileAdDelegate_.getInstance_(this);
    epgUtils = EpgUtils_.getInstance_(this);
    injectExtras_();
    // Runs after the extras are read, so saved show and broadcast values take precedence over
    // those from the intent.
    restoreSavedInstanceState_(savedInstanceState);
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

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // Each key is read only when present, so a missing key leaves the field at its default, such
    // as zero for dataType or null for persons.
    if (extras_!= null) {
      if (extras_.containsKey("show")) {
        this.show = ((Show) extras_.getParcelable("show"));
      }
      if (extras_.containsKey("broadcast")) {
        this.broadcast = ((Broadcast) extras_.getParcelable("broadcast"));
      }
      if (extras_.containsKey("dataType")) {
        this.dataType = (extras_.getInt("dataType"));
      }
      if (extras_.containsKey("persons")) {
        this.persons = (BundleHelper.getParcelableArray(extras_, "persons", Persons.Person[].class));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so a new intent replaces show, broadcast, dataType and persons in place.
    injectExtras_();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only show and broadcast are saved; dataType and persons are not, and come back from the
    // still-attached intent extras when the activity is recreated.
    outState.putParcelable("show", show);
    outState.putParcelable("broadcast", broadcast);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return ;
    }
    // With a saved state present, both fields are overwritten even if a saved value is null.
    this.show = ((Show) savedInstanceState.getParcelable("show"));
    this.broadcast = ((Broadcast) savedInstanceState.getParcelable("broadcast"));
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    public IntentBuilder_(Context context) {
      super(context, EpgPersonsActivity_.class);
    }

    public IntentBuilder_ show(Show show) {
      return super.extra("show", show);
    }

    public IntentBuilder_ broadcast(Broadcast broadcast) {
      return super.extra("broadcast", broadcast);
    }

    public IntentBuilder_ dataType(int dataType) {
      return super.extra("dataType", dataType);
    }

    public IntentBuilder_ persons(Persons.Person[] persons) {
      return super.extra("persons", persons);
    }
      @Override
      public PostActivityStarter startForResult(int requestCode) {
          // A request code only makes sense when starting from an Activity; any other context
          // starts the intent normally, so no result will come back.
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
