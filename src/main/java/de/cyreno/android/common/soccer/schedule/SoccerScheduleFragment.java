/*
 * Shows the soccer schedule as a list fragment. It hands loading, availability checks and display
 * to a SoccerScheduleDelegate, and it places ads in the same adapter through the ads manager.
 * createDelegate and setupAdsManager must run before doInitViews and onStart, because both
 * dereference scheduleDelegate and adsManager. While the fragment is started it listens on the
 * user event bus and reloads when user data changes. While the list scrolls, the activity title
 * follows the visible date, shown as a relative day name or as a formatted weekday and date.
 */
package de.cyreno.android.common.soccer.schedule;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.app.AppSettings;
import de.cyreno.android.common.helper.DateUtil;
import de.cyreno.android.common.soccer.ui.SoccerScheduleScrollDateListener;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter;
import de.cyreno.android.common.ui.fragments.RecyclerViewFragment;
import de.cyreno.android.common.user.ActingUser;
import de.tv.android.tracking.TrackingEvent;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class SoccerScheduleFragment extends RecyclerViewFragment implements ToolbarTitleSetter {

    /**
     * Formats a short weekday name followed by day and month, and is used when no relative day
     * name is available.
     */
    private static final DateTimeFormatter TITLE_FORMAT = DateUtil.getLocalFormatter("EE, dd.MM.");

    /**
     * When set, this replaces the default schedule label as the toolbar title.
     */
    String eventTitle;

    RecyclerView list;
    Button btnTop, btnBottom;

    AMLAdsManager adsManager;
    AppSettings appSettings;

    protected SoccerScheduleDelegate scheduleDelegate;

    protected void createDelegate() {
        scheduleDelegate = SoccerScheduleDelegate_.getInstance_(getActivity());
    }

    protected void setupAdsManager() {
        // The ads manager is given a fixed interval of 6.
        adsManager.setAdIntervalSupplier(() -> 6);
    }

    @Override
    protected int getBindingLayoutId() {
        return R.layout.fragment_soccer_schedule;
    }

    @Override
    public void onStart() {
        super.onStart();
        scheduleDelegate.onStart();
        // Registration in onStart is paired with unregistration in onStop, so change events arrive
        // only while the fragment is started.
        ActingUser.EVENT_BUS.register(this);

        adsManager.onStart();
        // An impression is sent each time the fragment starts and each time it becomes visible
        // again.
        trackImpression();
    }

    @Override
    public void onResume() {
        super.onResume();

        adsManager.onResume();
    }

    @Override
    protected void onVisibilityRegained() {
        trackImpression();
    }

    private void trackImpression() {
        TrackingEvent event = ScreensKt.createScreenViewEvent(this);
        // No event is sent when createScreenViewEvent returns null.
        if(event != null){
            TrackingALCKt.sendEvent(event);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        scheduleDelegate.onStop();
        ActingUser.EVENT_BUS.unregister(this);

        adsManager.onStop();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataChanged(ActingUser.UserDataChangedEvent event) {
        dataController.loadOrUpdateData();
    }

    @Override
    protected void doInitViews() {
        final SoccerScheduleAdapter adapter = new SoccerScheduleAdapter(this);
        scheduleDelegate.setup(list, adapter);
        // The listener reports the date at the current scroll position through
        // onScrollDataChanged, and it is also given both jump buttons.
        list.addOnScrollListener(new SoccerScheduleScrollDateListener(this::onScrollDataChanged, btnTop, btnBottom));

        // Both buttons scroll smoothly to today's header, whichever way the user has scrolled away
        // from it.
        btnTop.setOnClickListener(view -> scheduleDelegate.scrollToTime(DateTime.now().withTimeAtStartOfDay(), true));
        btnBottom.setOnClickListener(view -> scheduleDelegate.scrollToTime(DateTime.now().withTimeAtStartOfDay(), true));

        adsManager.setAdsAdapter(adapter);
    }

    private void onScrollDataChanged(DateTime dateTime) {
        // The title changes only while an activity is attached and the fragment is visible. A
        // relative day name is used when getRelativeDayName returns one, and otherwise the date is
        // formatted with TITLE_FORMAT.
        Optional.ofNullable(getActivity()).filter(activity -> isVisible()).ifPresent(activity -> {
            activity.setTitle(Optional.of(dateTime).map(dt -> DateUtil.getRelativeDayName(getActivity(), dt))
                    .orElseGet(() -> dateTime.toString(TITLE_FORMAT)));
        });
    }

    @NonNull
    @Override
    public CompletableFuture<?> doLoadData() {
        return scheduleDelegate.doLoadData();
    }

    @Override
    public void displayData() {
        scheduleDelegate.displayData();
        // Ads are requested only after the delegate has put the schedule data into the adapter.
        adsManager.needsAds();
    }

    @Override
    public void clearUi() {
        scheduleDelegate.clearUi();
    }

    @Override
    public boolean isDataAvailable() {
        return scheduleDelegate.isDataAvailable();
    }

    @Override
    public boolean isDataOutdated() {
        return scheduleDelegate.isDataOutdated();
    }

    @NonNull
    @Override
    public CompletableFuture<?> doUpdateData() {
        // An update is a full reload through the delegate.
        return doLoadData();
    }

    @Override
    public String getToolbarTitle(Context ctx) {
        return Optional.ofNullable(eventTitle).orElse(ctx.getString(R.string.lbl_soccer_schedule));
    }
}
