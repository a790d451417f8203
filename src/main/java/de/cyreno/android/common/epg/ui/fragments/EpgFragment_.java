/*
 * Final subclass of EpgFragment that supplies its singletons and resource flag and restores its
 * saved times. In onCreate it calls setup, setupEpgTime and init in that order. Once the view
 * exists, it binds the view fields by id and calls initViews. It also sets threading: setLoading
 * always runs on the main thread, distributeEpgTime runs 100 ms later under a cancellable id, and
 * updateEpgData runs on a background executor.
 */
package de.cyreno.android.common.epg.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.MobileAdDelegate_;
import de.cyreno.android.common.data.preloader.DataPreloadHelper_;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.epg.ui.EpgUtils_;
import de.cyreno.android.common.epg.ui.adapter.EpgChannelAdapter_;
import de.cyreno.android.common.epg.ui.views.EpgTimePickerView;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;
import de.cyreno.android.common.ui.data.LoadingUI;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgFragment_ extends EpgFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for creation, so registerOnViewChangedListener in init_
        // attaches to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no view exists.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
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
        // Drops every view reference once the view is destroyed, so none of them outlives it.
        loadingUi = null;
        list = null;
        bottomSheet = null;
        timePickerView = null;
        contentScrim = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Depends on getActivity being non-null, which holds in onCreate once the fragment is
        // attached.
        Resources resources_ = this.getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iap_ad_show_in_epg = resources_.getBoolean(R.bool.iap_ad_show_in_epg);
        listAdapter = EpgChannelAdapter_.getInstance_(getActivity());
        broadcastsLoader = BroadcastsLoader_.getInstance_(getActivity());
        channelsLoader = ChannelsLoader_.getInstance_(getActivity());
        epgUtils = EpgUtils_.getInstance_(getActivity());
        actingUser = ActingUser_.getInstance_(getActivity());
        mobileAdDelegate = MobileAdDelegate_.getInstance_(getActivity());
        dataPreloadHelper = DataPreloadHelper_.getInstance_(getActivity());
        debugOverrideUtil = DebugOverrideUtil_.getInstance_(getActivity());
        // Saved times are restored before setup, setupEpgTime and init, so those steps see the
        // restored values.
        restoreSavedInstanceState_(savedInstanceState);
        setup();
        setupEpgTime();
        init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, after the view exists, triggers onViewChanged so the view fields are
        // bound once per view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id.
        loadingUi = ((LoadingUI) hasViews.internalFindViewById(R.id.loadingUi));
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        bottomSheet = hasViews.internalFindViewById(R.id.bottomSheet);
        timePickerView = ((EpgTimePickerView) hasViews.internalFindViewById(R.id.timePickerView));
        contentScrim = hasViews.internalFindViewById(R.id.contentScrim);
        // initViews runs only after all five view fields are assigned.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_item_settings == item.getItemId()) {
            return openEpgSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("userLeftViewTime", userLeftViewTime);
        outState.putLong("lastEpgTimeMillis", lastEpgTimeMillis);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // getLong gives 0 for a missing key.
        userLeftViewTime = savedInstanceState.getLong("userLeftViewTime");
        lastEpgTimeMillis = savedInstanceState.getLong("lastEpgTimeMillis");
    }

    @Override
    public void setLoading(final boolean loading) {
        // Off the main thread, the parent's setLoading is posted to the UI thread with no delay
        // rather than called directly.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setLoading(loading);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    EpgFragment_.super.setLoading(loading);
                }
            }, 0L);
        }
    }

    @Override
    protected void distributeEpgTime(@Nullable final Channel sender) {
        // Uses the same id that delayTimeDistribution cancels. A new request within 100 ms
        // replaces the waiting one, so only the last request takes effect.
        UiThreadExecutor.runTask("EpgFragment#WaveAnimation", new Runnable() {
            @Override
            public void run() {
                EpgFragment_.super.distributeEpgTime(sender);
            }
        }, 100L);
    }

    @Override
    protected void updateEpgData() {
        // Moves the parent's interval checks and load requests off the main thread. Any throwable
        // is handed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    EpgFragment_.super.updateEpgData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EpgFragment> {

        @Override
        public EpgFragment build() {
            // The builder's collected args become the new fragment's arguments.
            EpgFragment_ fragment_ = new EpgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
