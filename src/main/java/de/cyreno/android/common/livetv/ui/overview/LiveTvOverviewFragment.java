/*
 * Shows the user's live-TV channels in a grid. The view model supplies the channel collection, and
 * the adapter binds each channel to its current broadcast. Taps on a channel, a broadcast or a
 * shortcut button come back through the three listeners wired in setup. The "beans" and
 * "resources" fields are not assigned here: setup and the lifecycle methods read them, so they
 * must be filled before onCreate, as LiveTvOverviewFragment_ does in init_. Channels are reloaded
 * on every start, and the ads manager is driven by onStart, onResume and onStop.
 */
package de.cyreno.android.common.livetv.ui.overview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.cast.controller.OnCreateCastMenuKt;
import de.cyreno.android.common.databinding.FragmentLivestreamChannelsBinding;
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_;
import de.cyreno.android.common.in_house_ads.InHouseAdDelegate;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter;
import de.tv.android.tracking.TrackingEvent;

import org.androidannotations.api.UiThreadExecutor;

/**
 * The live-TV channels the user can watch, with what each one shows now: tapping a channel plays
 * it (locked ones lead to the upgrade), tapping the broadcast opens its detail page.
 */
public class LiveTvOverviewFragment extends Fragment implements ToolbarTitleSetter {

    // beans
    LiveStreamUtils liveStreamUtils;
    AMLAdsManager adsManager;

    // resources
    boolean iap_ad_show_in_livetv;
    boolean cast_icon_live_tv;

    private LiveTvOverviewViewModel viewModel;
    private LiveStreamChannelsOverviewAdapter adapter;
    private FragmentLivestreamChannelsBinding binding;
    @Nullable
    private InHouseAdDelegate inHouseAdDelegate;

    /**
     * Runs once per fragment instance, from init_ before onCreate, so requireActivity and
     * adsManager must already be available. The adapter therefore outlives any single view, and
     * onViewCreated attaches it to each new list.
     */
    protected void setup() {
        adapter = LiveStreamChannelsOverviewAdapter_.getInstance_(requireActivity());
        adapter.setOnChannelClickListener(this::openChannel);
        adapter.setOnBroadcastClickListener(this::openBroadcast);
        adapter.setOnShortcutClickListener(this::createShortcut);
        adsManager.setAdsAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoping the view model to this fragment keeps it, and its per-channel broadcast map,
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(LiveTvOverviewViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_livestream_channels, container, false);
        // Read each time the view is created, so a change in the live-TV setting shows once the
        // view is rebuilt.
        binding.setLiveTvEnabled(liveStreamUtils.isLiveTvEnabled());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The column count comes from an integer resource, so it can differ between screen
        // configurations.
        binding.list.setLayoutManager(new GridLayoutManager(requireContext(), getResources().getInteger(R.integer.cardColumnCount)));
        binding.list.setAdapter(adapter);

        // When the flag is off, the delegate stays null and the observer below skips it. It is
        // tied to the view lifecycle, so it is rebuilt with each view.
        if (iap_ad_show_in_livetv) {
            inHouseAdDelegate = new InHouseAdDelegate(requireActivity(), getViewLifecycleOwner(), null);
        }

        // Using the view lifecycle owner removes the observer when the view is destroyed, so a
        // recreated view does not stack observers. Null emissions are ignored.
        viewModel.getData().observe(getViewLifecycleOwner(), channels -> {
            if (channels != null) {
                // The method reference lets the adapter fetch each channel's current broadcast on
                // demand, and the view model returns the same LiveData for the same channel id.
                adapter.setData(channels, viewModel::getCurrentBroadcast, getViewLifecycleOwner());
                // Called after every data update so the ads manager can work with the newly filled
                // list.
                adsManager.needsAds();
                // The ad card goes in once the channels are set, since setting them clears the list.
                if (inHouseAdDelegate != null) {
                    inHouseAdDelegate.setCallback(adapter);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        adsManager.onStart();
        // Refreshing on every start reloads channels and permissions when the user comes back, for
        // example from a purchase or a login screen.
        viewModel.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        adsManager.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        adsManager.onStop();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // A screen view is tracked only when the fragment becomes visible. If
        // createScreenViewEvent returns null, nothing is sent.
        if (!hidden) {
            final TrackingEvent event = ScreensKt.createScreenViewEvent(this);
            if (event != null) {
                TrackingALCKt.sendEvent(event);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (cast_icon_live_tv) {
            OnCreateCastMenuKt.onCreateCastMenu(requireActivity(), menu, inflater);
        }
    }

    /**
     * The activity is captured when the user taps. The player intent arrives asynchronously, and
     * navigation is posted to the UI thread with no delay, because the callback may run on another
     * thread.
     */
    private void openChannel(@NonNull final Channel channel) {
        final Context context = requireActivity();
        liveStreamUtils.requestPlayerIntent(context, channel)
                .thenAccept(intent -> UiThreadExecutor.runTask("", () ->
                        NavigationKt.navigate(context, new IntentNavigationTarget(intent)), 0L));
    }

    private void openBroadcast(@NonNull final Channel channel, @NonNull final Broadcast broadcast) {
        NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(
                EpgDetailActivity_.intent(requireActivity()).broadcast(broadcast).channel(channel).get()));
    }

    /**
     * Puts a shortcut for the channel's stream on the home screen.
     */
    private void createShortcut(@NonNull final Channel channel) {
        // The application context outlives the activity, so the asynchronous callback keeps no
        // reference to the activity.
        final Context context = requireActivity().getApplicationContext();
        liveStreamUtils.requestPlayerIntent(context, channel).thenAccept(intent -> UiThreadExecutor.runTask("", () -> {
            // Shortcut intents must carry an action, so ACTION_VIEW is set on the player intent
            // before it is passed to the builder.
            intent.setAction(Intent.ACTION_VIEW);
            // The id depends only on the channel. For a channel with id "ard" it is "livetv_ard",
            // so repeated requests for one channel reuse the same shortcut id.
            final ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "livetv_" + channel.getId())
                    .setShortLabel(channel.getName())
                    .setIcon(IconCompat.createWithResource(context, R.drawable.icon_livetv))
                    .setIntent(intent)
                    .build();
            // False means the launcher does not support pinning, and then no toast appears. True
            // only means the request was sent, not that the user accepted it.
            if (ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) {
                Toast.makeText(context, R.string.livetv_shortcut_created, Toast.LENGTH_SHORT).show();
            }
        }, 0L));
    }

    @Override
    public String getToolbarTitle(final Context context) {
        return context.getString(R.string.lbl_live_stream);
    }
}
