/*
 * Subclass of EpgTriviaActivity that supplies its dependencies, copies the "show", "broadcast" and
 * "trivia" extras from the launching intent into fields, and keeps show and broadcast across
 * recreation through the saved-instance bundle. onCreate sets dependencies and extras before the
 * parent's onCreate runs. Each setContentView overload then notifies view-change listeners. The
 * nested IntentBuilder_ builds launch intents that use the same extra keys that injectExtras_
 * reads.
 */
package de.cyreno.android.common.epg.ui.detail.sub_pages;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.NewsEntry;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.ads.config.AdConfig_;
import de.cyreno.android.common.ads.mobile.ui.MobileAdDelegate_;
import de.cyreno.android.common.epg.ui.detail.DataContentAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.bundle.BundleHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgTriviaActivity_ extends EpgTriviaActivity
    implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed only while init_ and the parent's onCreate run, so
        // listeners registered during creation attach to this activity. The previous notifier is
        // put back afterwards.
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
        dataContentAdapter = DataContentAdapter_.getInstance_(this);
        adConfig = AdConfig_.getInstance_(this);
        mobileAdDelegate = MobileAdDelegate_.getInstance_(this);
        // Extras are read before saved state is restored. On recreation the saved show and
        // broadcast therefore replace the intent values, while trivia always comes from the
        // intent.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the layout is in place, so their internalFindViewById
        // lookups can find the views.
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
        // With no extras, every field keeps its current value. Each key is read only when present,
        // so a missing key never overwrites a field with null.
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_ != null) {
            if (bundle_.containsKey("show")) {
                show = bundle_.getParcelable("show");
            }
            if (bundle_.containsKey("broadcast")) {
                broadcast = bundle_.getParcelable("broadcast");
            }
            if (bundle_.containsKey("trivia")) {
                // BundleHelper reads the stored parcelable array back as a NewsEntry[] rather than
                // a plain Parcelable[].
                trivia = BundleHelper.getParcelableArray(bundle_, "trivia", NewsEntry[].class);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that a replacement intent updates show, broadcast and trivia.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Trivia is not written here; after recreation it is taken again from the intent extras.
        outState.putParcelable("show", show);
        outState.putParcelable("broadcast", broadcast);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // The bundle is null on a first start, so the fields set from extras stay as they are.
        if (savedInstanceState == null) {
            return;
        }
        show = savedInstanceState.getParcelable("show");
        broadcast = savedInstanceState.getParcelable("broadcast");
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, EpgTriviaActivity_.class);
        }

        public IntentBuilder_ show(Show show) {
            return super.extra("show", show);
        }

        public IntentBuilder_ trivia(NewsEntry[] trivia) {
            return super.extra("trivia", trivia);
        }
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A request code only works when the context is an Activity. Other contexts start the
            // activity without one, so no result comes back.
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
