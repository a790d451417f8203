/*
 * Subclass of SoccerScheduleFragment that fills in its fields and views. During onCreate, before
 * the base onCreate, it reads the "eventTitle" argument, gets the ads manager and settings, and
 * runs setup, createDelegate and setupAdsManager in that order. After onViewCreated it looks up
 * the loading view, list and buttons by id and then runs initViews. It clears these references
 * again in onDestroyView. A nested builder creates instances with arguments attached, and
 * setLoading always reaches the base implementation on the main thread.
 */
package de.cyreno.android.common.soccer.schedule;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;
import de.cyreno.android.common.app.AppSettings_;
import de.cyreno.android.common.ui.data.LoadingUI;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerScheduleFragment_
extends SoccerScheduleFragment
implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped out so that the listener registration in init_ goes to
        // this fragment's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the delegate and ads manager exist before any
        // base-class creation code runs.
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, that is, before onCreateView or after
        // onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // View references are dropped with the view. onViewChanged binds them again when a new
        // view is created.
        loadingUi = null;
        list = null;
        btnTop = null;
        btnBottom = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.adsManager = AMLAdsManager_.getInstance_(getActivity());
        this.appSettings = AppSettings_.getInstance_(getActivity());
        // setupAdsManager depends on adsManager, which is assigned above, and so it comes after
        // it.
        setup();
        createDelegate();
        setupAdsManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier tells onViewChanged to bind views once the content view returned from
        // onCreateView is in place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loadingUi = (LoadingUI) hasViews.internalFindViewById(R.id.loadingUi);
        list = (RecyclerView) hasViews.internalFindViewById(R.id.list);
        btnTop = (Button) hasViews.internalFindViewById(R.id.btnTop);
        btnBottom = (Button) hasViews.internalFindViewById(R.id.btnBottom);
        // initViews runs only after all four view fields have been looked up.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // If the key is absent, eventTitle stays null and the toolbar falls back to the
            // default schedule label.
            if (args_.containsKey("eventTitle")) {
                this.eventTitle = args_.getString("eventTitle");
            }
        }
    }

    /**
     * A builder for creating {@link de.cyreno.android.common.soccer.schedule.SoccerScheduleFragment_} fragments.
     */
    public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, SoccerScheduleFragment> {

        @Override
        public SoccerScheduleFragment build() {
            // The builder always returns this subclass, with the collected arguments attached.
            SoccerScheduleFragment_ fragment_ = new SoccerScheduleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ eventTitle(String eventTitle) {
            args.putString("eventTitle", eventTitle);
            return this;
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        // Calls made on the main thread go straight to the base class. Calls from other threads
        // are posted to the UI thread with an empty id and no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setLoading(loading);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SoccerScheduleFragment_.super.setLoading(loading);
                }
            }, 0L);
        }
    }
}
