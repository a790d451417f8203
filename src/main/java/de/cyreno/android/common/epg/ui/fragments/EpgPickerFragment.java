package de.cyreno.android.common.epg.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.epg.ui.EpgEvents;
import de.cyreno.android.common.epg.ui.activities.EpgSettingsActivity_;
import de.cyreno.android.common.epg.ui.views.EpgTimePickerView;
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter;
import de.cyreno.android.common.ui.behaviours.ModalBottomSheetBehaviour;
import de.cyreno.android.common.ui.fragments.RecyclerViewFragment;

import org.joda.time.DateTime;

/**
 * Base of the EPG list screens: a list of channels over which the EPG time is chosen with the
 * time picker in a bottom sheet. The chosen time survives short absences: coming back within
 * {@link #EPG_TIME_RESTORE_MINUTES} minutes shows the time the user left, later the current time.
 */
public abstract class EpgPickerFragment extends RecyclerViewFragment implements ToolbarTitleSetter, EpgTimePickerView.Callback {

    /**
     * How long a chosen EPG time is kept after the user left the screen.
     */
    protected static final int EPG_TIME_RESTORE_MINUTES = 30;

    // views
    protected RecyclerView list;
    protected View bottomSheet;
    protected EpgTimePickerView timePickerView;
    protected View contentScrim;

    // instance state
    protected long userLeftViewTime;
    protected long lastEpgTimeMillis;

    protected DateTime epgTime;

    @Nullable
    private BottomSheetBehavior<View> bottomSheetBehavior;

    private boolean openedEpgSettings = false;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Picks the time to start with: the one the user left if that was recent, else now.
     */
    protected void setupEpgTime() {
        final long now = System.currentTimeMillis();
        // Both stamps stay zero until the first onStop stores them, so a fresh fragment starts at
        // the current time. The comparison is strict against 30 × 60 000 = 1 800 000 ms: leaving
        // at 10:00 and returning at 10:29 restores the old time, while returning at 10:30 shows
        // now.
        if (lastEpgTimeMillis != 0 && userLeftViewTime != 0
                && now - userLeftViewTime < EPG_TIME_RESTORE_MINUTES * 60_000L) {
            epgTime = new DateTime(lastEpgTimeMillis);
        } else {
            epgTime = DateTime.now();
        }
    }

    @Override
    protected void doInitViews() {
        list.setLayoutManager(getLayoutManager());
        list.setAdapter(getListAdapter());

        timePickerView.setEpgTime(epgTime);
        timePickerView.setCallback(this);

        // This is null when the sheet sits outside a CoordinatorLayout. Every later use of the
        // behaviour checks for null.
        bottomSheetBehavior = findBottomSheetBehavior(bottomSheet);
        if (bottomSheetBehavior instanceof ModalBottomSheetBehaviour) {
            ((ModalBottomSheetBehaviour<View>) bottomSheetBehavior).setContentScrim(contentScrim);
        }
        if (bottomSheetBehavior != null) {
            // Starts collapsed, so only the peek part of the picker shows until the choose button
            // is tapped.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        final View chooseButton = timePickerView.getChooseButton();
        if (chooseButton != null) {
            chooseButton.setOnClickListener(v -> setTimePickerExpanded(true));
        }
        final View closeButton = timePickerView.getCloseButton();
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> setTimePickerExpanded(false));
        }
        if (contentScrim != null) {
            contentScrim.setOnClickListener(v -> setTimePickerExpanded(false));
        }
    }

    /**
     * The sheet's behaviour, or null when the layout puts the picker in no bottom sheet.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static BottomSheetBehavior<View> findBottomSheetBehavior(@Nullable final View bottomSheet) {
        // Only CoordinatorLayout.LayoutParams carry a behaviour. A null view, other layout params
        // or a behaviour of another kind all give null.
        if (bottomSheet != null && bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                return (BottomSheetBehavior<View>) behavior;
            }
        }
        return null;
    }

    protected void setTimePickerExpanded(final boolean expanded) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onPeekHeightCalculated(final int peekHeight) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    public void onTimeSelected() {
        setTimePickerExpanded(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a stopped screen gets no EPG events.
        EpgEvents.EVENT_BUS.register(this);
    }

    @Override
    public void onStop() {
        EpgEvents.EVENT_BUS.unregister(this);
        // These two stamps feed setupEpgTime on the next start. When epgTime is null, the older
        // lastEpgTimeMillis is kept.
        userLeftViewTime = System.currentTimeMillis();
        if (epgTime != null) {
            lastEpgTimeMillis = epgTime.getMillis();
        }
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.epg_main_menu, menu);
    }

    /**
     * Opens the channel settings, where the channels shown in the EPG are chosen and sorted.
     */
    protected boolean openEpgSettings() {
        // onResume reads this flag to reload the data once, after coming back from the settings.
        openedEpgSettings = true;
        NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(EpgSettingsActivity_.intent(requireActivity()).get()));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the channel settings: the channel list may have changed.
        if (openedEpgSettings) {
            openedEpgSettings = false;
            dataController.updateData();
        }
    }

    @Override
    public boolean isDataAvailable() {
        // Data counts as available as soon as an EPG time is set. Because isDataOutdated always
        // returns false, there is no reload on age.
        return epgTime != null;
    }

    @Override
    public boolean isDataOutdated() {
        return false;
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract RecyclerView.Adapter getListAdapter();
}
