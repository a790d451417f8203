/*
 * Subclass of LiveTvPlayerFragment that fills the fragment's injected fields, saves and restores
 * the last ad display time and channel id across instance state, keeps the inflated root view for
 * view lookups, and routes playback and error calls to the main thread. onCreate installs this
 * fragment's own view-change notifier while injection runs, so listeners registered then attach to
 * it. It then puts the previous notifier back, and onViewCreated fires this one once the view
 * exists. Off the main thread, routed calls are posted with no delay instead of run inline, so
 * they return before the work happens.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.LiveStream;
import de.cyreno.android.common.ads.config.AdConfig_;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveTvPlayerFragment_
    extends LiveTvPlayerFragment
    implements HasViews
{

    /**
     * Collects the listeners registered while it is the installed notifier during onCreate, and is
     * fired once per view creation in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by the superclass in onCreateView; null before that and after
     * onDestroyView, and in those cases internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier stays installed through both init_ and super.onCreate, and the previous one
        // is restored afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection and state restore run before super.onCreate, so the superclass already sees
        // the injected fields and the restored ad values.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // The cast to T is unchecked, so a wrong type parameter fails with ClassCastException at
        // the caller rather than here.
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass tears the view down, so later lookups return null instead
        // of searching a detached tree.
        contentView_ = null;
    }

    /**
     * Every collaborator is obtained through its getInstance_ with the host activity, which is
     * attached by the time onCreate calls this.
     */
    private void init_(Bundle savedInstanceState) {
        api = CFApi_.getInstance_(getActivity());
        debugOverrideUtil = DebugOverrideUtil_.getInstance_(getActivity());
        liveTvSessionHandler = LiveTvSessionHandler_.getInstance_(getActivity());
        liveTvTrackingHandler = LiveTvTrackingHandler_.getInstance_(getActivity());
        adConfig = AdConfig_.getInstance_(getActivity());
        // Restore happens after injection and before onInject, so onInject already sees
        // lastAdDisplayTime and lastAdDisplayChannelId from the bundle.
        restoreSavedInstanceState_(savedInstanceState);
        onInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, and contentView_ was stored earlier in onCreateView, so
        // listeners can find views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState_.
        outState.putLong("lastAdDisplayTime", lastAdDisplayTime);
        outState.putString("lastAdDisplayChannelId", lastAdDisplayChannelId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first creation there is no bundle and both ad fields keep their initial values.
        if (savedInstanceState == null) {
            return ;
        }
        // Bundle.getLong returns 0 and getString returns null when a key is absent.
        lastAdDisplayTime = savedInstanceState.getLong("lastAdDisplayTime");
        lastAdDisplayChannelId = savedInstanceState.getString("lastAdDisplayChannelId");
    }

    @Override
    protected void playAd(@NonNull final LiveTvPlayerFragment.StreamContext streamContext, @NonNull final LiveStream ad, final boolean calledFromError) {
        // On the main thread the superclass runs inline; from any other thread it is posted with
        // zero delay, so the caller returns before playAd has run.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.playAd(streamContext, ad, calledFromError);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveTvPlayerFragment_.super.playAd(streamContext, ad, calledFromError);
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread routing as playAd; the four error methods below follow it too.
     */
    @Override
    protected void playStream(@NonNull final LiveTvPlayerFragment.StreamContext streamContext, @NonNull final LiveStream stream) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.playStream(streamContext, stream);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveTvPlayerFragment_.super.playStream(streamContext, stream);
                }
            }, 0L);
        }
    }

    @Override
    protected void displayError(final LiveTvErrorInfo errorInfo) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayError(errorInfo);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveTvPlayerFragment_.super.displayError(errorInfo);
                }
            }, 0L);
        }
    }

    @Override
    protected void displayError(final Throwable e) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayError(e);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveTvPlayerFragment_.super.displayError(e);
                }
            }, 0L);
        }
    }

    @Override
    protected void displayError(final String errorMessage) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayError(errorMessage);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveTvPlayerFragment_.super.displayError(errorMessage);
                }
            }, 0L);
        }
    }

    @Override
    protected void displayErrorDialog(final String errorMessage, @Nullable final String retryButton, @Nullable final Runnable retryFunc) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayErrorDialog(errorMessage, retryButton, retryFunc);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveTvPlayerFragment_.super.displayErrorDialog(errorMessage, retryButton, retryFunc);
                }
            }, 0L);
        }
    }

    /**
     * Unlike the other overrides, this always posts, even from the main thread, so each call
     * schedules one delayed superclass call tagged with a named task id instead of the empty id
     * used elsewhere.
     */
    @Override
    protected void pollTrackInfo() {
        // runs on the UI thread after a delay of one second
        UiThreadExecutor.runTask("de.cyreno.android.common.livetv.ui.livetv_player.LiveTvPlayerFragment#PollSubtitles", new Runnable() {
            @Override
            public void run() {
                LiveTvPlayerFragment_.super.pollTrackInfo();
            }
        }, 1000L);
    }

}
