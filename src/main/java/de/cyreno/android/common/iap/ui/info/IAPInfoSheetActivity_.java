/*
 * Subclass that fills the base activity's service fields and intent extras before its onCreate
 * runs, builds launch intents, and routes scene changes to the main thread. onCreate installs its
 * own view-change notifier, takes each service from its getInstance_, reads redirectChannel and
 * iapType from the extras, builds the purchase delegate, and only then runs the base onCreate.
 * Error and success messages run directly on the main thread and go through UiThreadExecutor from
 * other threads; the initial expansion always goes through it. IntentBuilder_ writes the same two
 * extra keys that injectExtras_ reads.
 */
package de.cyreno.android.common.iap.ui.info;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.iap.v3.IapStoreDataManager_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;
import de.cyreno.android.common.livetv.data.LiveTvData_;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IAPInfoSheetActivity_ extends IAPInfoSheetActivity
    implements HasViews
{

    /**
     * Swapped in for the length of onCreate so views set through setContentView are reported to
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored afterwards, so this activity's notifier does not stay
        // installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, whose bindData reads iapStoreDataManager.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        iapStoreDataManager = IapStoreDataManager_.getInstance_(this);
        liveTvData = LiveTvData_.getInstance_(this);
        actingUser = ActingUser_.getInstance_(this);
        liveStreamUtils = LiveStreamUtils_.getInstance_(this);
        injectExtras_();
        registerLifecycleCallbacks();
        // Builds the purchase delegate after the services and extras are in place.
        init();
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

    public static IAPInfoSheetActivity_.IntentBuilder_ intent(Context context) {
        return new IAPInfoSheetActivity_.IntentBuilder_(context);
    }

    public static IAPInfoSheetActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new IAPInfoSheetActivity_.IntentBuilder_(fragment);
    }

    /**
     * A missing bundle or key leaves the field unchanged; the keys match those written by
     * IntentBuilder_.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("redirectChannel")) {
                redirectChannel = ((Channel) extras_.getParcelable("redirectChannel"));
            }
            if (extras_.containsKey("iapType")) {
                iapType = extras_.getString("iapType");
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced, overwriting only the keys present.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Handed to UiThreadExecutor with zero delay instead of being called directly from onResume.
     */
    @Override
    protected void setInitialState() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                IAPInfoSheetActivity_.super.setInitialState();
            }

        }
        , 0);
    }

    @Override
    protected void showErrorMessage(final String errorMessage) {
        // Runs directly on the main thread; from any other thread it is handed to
        // UiThreadExecutor, because the scene and binding changes must happen on the main thread.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.showErrorMessage(errorMessage);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    IAPInfoSheetActivity_.super.showErrorMessage(errorMessage);
                }

            }
            , 0);
        }
    }

    @Override
    protected void showSuccessMessage(final String successMessage) {
        // Same thread check as showErrorMessage, for the success scene.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.showSuccessMessage(successMessage);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    IAPInfoSheetActivity_.super.showSuccessMessage(successMessage);
                }

            }
            , 0);
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IAPInfoSheetActivity_.class);
        }

        /**
         * Keeps the fragment so startForResult sends the result to it rather than to its activity.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), IAPInfoSheetActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IAPInfoSheetActivity_.IntentBuilder_ redirectChannel(Channel redirectChannel) {
            return super.extra("redirectChannel", redirectChannel);
        }

        public IAPInfoSheetActivity_.IntentBuilder_ iapType(String iapType) {
            return super.extra("iapType", iapType);
        }

        /**
         * Prefers the fragment, then an Activity context with the last options; any other context
         * just starts the activity and drops requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
