/*
 * Subclass of the live-TV activity that fills its beans and extras before the parent's onCreate
 * runs, and builds the intents that start it. init_ creates the channels loader and reads the
 * selectedChannelId extra, and every setContentView overload tells the view-change notifier that
 * views now exist. IntentBuilder_ writes the channel id under the same extra key that
 * injectExtras_ reads, so a built intent and the activity agree on it.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.cyreno.android.common.epg.data.ChannelsLoader_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveTvPlayerActivity_ extends LiveTvPlayerActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is active only during creation; the one before is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to come before super.onCreate, since the parent's onCreate uses channelsLoader and
        // selectedChannelId.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        channelsLoader = ChannelsLoader_.getInstance_(this);
        injectExtras_();
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the parent call, once the view hierarchy is in place.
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
        if (extras_!= null) {
            // The field changes only when the key is present; otherwise it keeps its earlier
            // value.
            if (extras_.containsKey("selectedChannelId")) {
                selectedChannelId = extras_.getString("selectedChannelId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacing intent updates the field, but the parent reads it only in onCreate, so what
        // plays does not change here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LiveTvPlayerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context, so the fragment has to be attached
            // when the builder is made.
            super(fragment.getActivity(), LiveTvPlayerActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_ selectedChannelId(String selectedChannelId) {
            // The same key that injectExtras_ reads back.
            return super.extra("selectedChannelId", selectedChannelId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From a fragment the result goes to that fragment, from an activity context to the
            // activity with the stored options; any other context starts the activity without a
            // result.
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
