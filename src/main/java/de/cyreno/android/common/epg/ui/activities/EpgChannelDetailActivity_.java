/*
 * Runs the channel detail screen with its beans and intent extras filled in before the parent's
 * onCreate. Every content change becomes a view lookup that calls setupToolbar. The channel and
 * epgTimeMillis values are read from the intent, saved with the instance state and restored from
 * it, in that order, so a restored screen keeps the values it had. A nested builder creates the
 * intent with these extras and starts the screen from a context or a fragment.
 */
package de.cyreno.android.common.epg.ui.activities;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.ui.EpgUtils_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgChannelDetailActivity_ extends EpgChannelDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners for view changes; each setContentView notifies them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while onCreate runs, so registrations made during it land
        // here; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the parent already sees its beans, channel and
        // epgTimeMillis.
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
        broadcastsLoader = BroadcastsLoader_.getInstance_(this);
        liveStreamUtils = LiveStreamUtils_.getInstance_(this);
        epgUtils = EpgUtils_.getInstance_(this);
        injectExtras_();
        // Saved state is read after the extras and replaces them when present.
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

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Toolbar and root are looked up again after every content change, before setupToolbar
        // runs.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        root = (CoordinatorLayout) hasViews.internalFindViewById(R.id.root);
        setupToolbar();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Only keys present in the extras overwrite the fields; absent ones keep their current
            // values.
            if (extras_.containsKey("channel")) {
                channel = ((Channel) extras_.getParcelable("channel"));
            }
            if (extras_.containsKey("epgTimeMillis")) {
                epgTimeMillis = extras_.getLong("epgTimeMillis");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent refills the fields from its extras.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("channel", channel);
        savedInstanceState.putLong("epgTimeMillis", epgTimeMillis);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // Values are read without key checks; a missing key yields null and 0, the Bundle
        // defaults.
        channel = ((Channel) savedInstanceState.getParcelable("channel"));
        epgTimeMillis = savedInstanceState.getLong("epgTimeMillis");
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EpgChannelDetailActivity_.class);
        }

        /**
         * Keeps the fragment so that results go back to it rather than to its activity.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EpgChannelDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_ channel(Channel channel) {
            return super.extra("channel", channel);
        }

        public IntentBuilder_ epgTimeMillis(long epgTimeMillis) {
            return super.extra("epgTimeMillis", epgTimeMillis);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Example: when built from a fragment, the fragment starts the screen for a result;
            // from an Activity, ActivityCompat passes the options along; from any other context
            // the screen starts without a result.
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
