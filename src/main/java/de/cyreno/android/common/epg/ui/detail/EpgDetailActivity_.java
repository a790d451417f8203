/*
 * Wires the EPG detail screen before and after its parent's onCreate. It fills the helper fields
 * from their getInstance_ factories and reads the broadcast, channel and show parcelables from the
 * launch intent. A saved state bundle then overrides those values. Each setContentView variant
 * tells a per-instance notifier that views changed, so listeners registered through it can find
 * their views. The nested builder makes intents aimed at this subclass, carrying the three extras
 * under the same keys that are read back here.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.ads.config.AdConfig_;
import de.cyreno.android.common.helper.JsonUtil_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgDetailActivity_ extends EpgDetailActivity
    implements HasViews
{

    /**
     * Owned by this activity, and made the static current notifier only while onCreate runs, so
     * view-change listeners registered in that window are attached here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier before init_ and super.onCreate sends every registration made
        // there to this instance. The previous notifier is put back afterwards so other screens
        // keep their own.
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
        contentAdapter = DataContentAdapter_.getInstance_(this);
        jsonUtil = JsonUtil_.getInstance_(this);
        adConfig = AdConfig_.getInstance_(this);
        liveStreamUtils = LiveStreamUtils_.getInstance_(this);
        // Extras are read first and saved state second, so after recreation the bundle values
        // replace the intent values.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires once the layout is attached, so notified listeners can resolve views through
        // internalFindViewById.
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

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing key leaves its field unchanged, so a new intent without "channel" keeps the
        // earlier channel.
        if (extras_!= null) {
            if (extras_.containsKey("broadcast")) {
                broadcast = ((Broadcast) extras_.getParcelable("broadcast"));
            }
            if (extras_.containsKey("channel")) {
                channel = ((Channel) extras_.getParcelable("channel"));
            }
            if (extras_.containsKey("show")) {
                show = ((Show) extras_.getParcelable("show"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras whenever the intent is replaced. Only keys present in the new intent
        // overwrite fields.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // All three keys are written even when a field is null, so the restore step below always
        // sets every field.
        savedInstanceState.putParcelable("broadcast", broadcast);
        savedInstanceState.putParcelable("channel", channel);
        savedInstanceState.putParcelable("show", show);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // getParcelable yields null for a missing key, so a bundle without "show" clears show
        // instead of keeping the intent value.
        broadcast = ((Broadcast) savedInstanceState.getParcelable("broadcast"));
        channel = ((Channel) savedInstanceState.getParcelable("channel"));
        show = ((Show) savedInstanceState.getParcelable("show"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EpgDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the context, so the fragment must be
            // attached when the builder is made.
            super(fragment.getActivity(), EpgDetailActivity_.class);
            fragmentSupport_ = fragment;
        }


        public IntentBuilder_ broadcast(Broadcast broadcast) {
            return super.extra("broadcast", broadcast);
        }

        public IntentBuilder_ channel(Channel channel) {
            return super.extra("channel", channel);
        }

        public IntentBuilder_ show(Show show) {
            return super.extra("show", show);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // There are three routes: through the fragment, through ActivityCompat with the last
            // options when the context is an activity, or a plain start for any other context. On
            // the plain route requestCode is ignored and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
