/*
 * Shows the controls for a running cast session: device name, casting channel and broadcast, a
 * list of live TV channels to switch to, and audio and subtitle track pickers. The view models
 * must exist before initBinding runs, because it wires LiveData from CurrentCastSessionViewModel
 * into the CastControllerBinding and observes LiveTvOverviewViewModel data and the cast device.
 * Picking a channel either opens the purchase sheet or casts that channel. Picking a track saves
 * it as a per-channel stream setting and tells the CastConnection to switch. When the cast device
 * becomes null the screen closes itself.
 */
package de.cyreno.android.common.cast.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.cast.CastConnectionProvider;
import de.cyreno.android.common.databinding.CastControllerBinding;
import de.cyreno.android.common.helper.StringUtil;
import de.cyreno.android.common.iap.ui.info.IAPInfoSheetActivity_;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.livetv.settings.AudioTrackSetting;
import de.cyreno.android.common.livetv.settings.StreamSettingsPreferences;
import de.cyreno.android.common.livetv.settings.SubtitleTrackSetting;
import de.cyreno.android.common.livetv.ui.dialogs.StreamSettingsSelectionAdapter;
import de.cyreno.android.common.livetv.ui.dialogs.StreamSettingsSelectionDialog;
import de.cyreno.android.common.livetv.ui.overview.LiveTvOverviewViewModel;
import de.cyreno.android.common.ui.activities.ToolbarActivity;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;
import de.tv.android.cast.CastConnection;
import de.tv.android.cast.CastDevice;
import de.tv.android.cast.CastTrack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.Comparators;
import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CastControllerActivity extends ToolbarActivity {
    private CastControllerBinding binding;
    private CurrentCastSessionViewModel currentCastSessionViewModel;
    private LiveTvOverviewViewModel liveTvViewModel;
    private CastControllerAdapter adapter;
    private CastConnection castConnection;

    /**
     * Not set in this class; CastControllerActivity_.init_ assigns it before view models and
     * bindings are created, and onTrackSelected writes each chosen track into it per channel.
     */
    StreamSettingsPreferences streamSettingsPreferences;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cast_controller_title);
    }

    @Override
    protected View getContentView(final ViewGroup parent) {
        // attachToRoot is false, so only the root view is returned for the caller to place; the
        // binding object is kept for initBinding.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.cast_controller, parent, false);
        return binding.getRoot();
    }

    /**
     * Must run before initBinding, which reads both view models; scoping them to this activity
     * keeps them across configuration changes.
     */
    protected void initViewModels() {
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        this.currentCastSessionViewModel = viewModelProvider.get(CurrentCastSessionViewModel.class);
        this.liveTvViewModel = viewModelProvider.get(LiveTvOverviewViewModel.class);
    }

    protected void initBinding() {
        // Fetched once because the same connection is used to stop, switch channels and select
        // tracks.
        this.castConnection = CastConnectionProvider.INSTANCE.getInstance(this);
        // Without a lifecycle owner the LiveData values set on the binding would not update the
        // layout.
        this.binding.setLifecycleOwner(this);
        this.binding.setBroadcast(this.currentCastSessionViewModel.getBroadcast());
        this.binding.setChannel(this.currentCastSessionViewModel.getChannel());
        this.binding.setCastDeviceName(this.currentCastSessionViewModel.getDeviceName());
        // Stopping ends the connection to the receiver first and only then closes this screen.
        this.binding.setOnStopClickListener(() -> {
            this.castConnection.endConnection();
            finish();
        });
        // A picker only makes sense when there is something to switch. Audio needs at least two
        // tracks, so one track gives false. Subtitles need just one track, since the dialog adds
        // its own none entry.
        this.binding.setHasAudioTracks(Transformations.map(currentCastSessionViewModel.getAudioTracks(), tracks -> tracks != null && tracks.size() > 1));
        this.binding.setHasSubtitleTracks(Transformations.map(currentCastSessionViewModel.getSubtitleTracks(), tracks -> tracks != null && !tracks.isEmpty()));
        this.binding.setOnAudioTrackClickListener(this::openAudioTrackSelection);
        this.binding.setOnSubtitleTrackClickListener(this::openSubtitleTrackSelection);

        this.adapter = new CastControllerAdapter();
        this.binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.binding.list.addItemDecoration(new SpacingDecoration(RecyclerView.VERTICAL, DimensionConverter.dpToPx(2)));
        this.binding.list.setAdapter(this.adapter);
        this.adapter.setOnChannelSelectedListener(this::onChannelSelected);

        // The loading indicator stays on until the first channel list arrives in onDataLoaded.
        this.binding.loadingUi.setLoading(true);
        this.liveTvViewModel.getData().observe(this, this::onDataLoaded);
        // Device changes update the toolbar subtitle and close the screen when the session ends.
        this.castConnection.getCastDevice().observe(this, this::onCastDeviceChanged);
    }

    private void onDataLoaded(final Collection<LiveTvChannels.LiveTvChannel> channels) {
        // Each row gets the shared casting-channel and device-name LiveData plus a per-channel
        // lookup of the current broadcast, all observed with this activity as lifecycle owner.
        this.adapter.setData(channels, liveTvViewModel::getCurrentBroadcast, this.currentCastSessionViewModel.getChannel(), this.currentCastSessionViewModel.getDeviceName(), this);
        this.binding.loadingUi.setLoading(false);
    }

    private void onChannelSelected(final LiveTvChannels.LiveTvChannel channel) {
        // Channels in the purchasable state go to the purchase info sheet, with the first required
        // plan id and the channel to redirect to. All other channels are cast straight away.
        if (channel.getPermission().getState().equals("purchasable")) {
            final Intent intent = IAPInfoSheetActivity_.intent(this)
                    .iapType(channel.getPermission().getRequiredPlanIds()[0])
                    .redirectChannel(channel.getChannel())
                    .get();

            NavigationKt.navigate(this, new IntentNavigationTarget(intent));
        } else {
            CastChannelKt.castChannel(this.castConnection, this, channel.getChannel());
        }
    }

    private void onCastDeviceChanged(@Nullable final CastDevice device) {
        // A null device means the session is gone, so there is nothing left to control.
        if (device == null) {
            finish();
        } else {
            // A missing or empty name falls back to the unknown-device text; for example, name ""
            // gives cast_connected_to_unknown instead of cast_connected_to_device.
            final String deviceName = Optional.ofNullable(device)
                    .map(CastDevice::getName)
                    .filter(name -> !TextUtils.isEmpty(name))
                    .map(name -> getString(R.string.cast_connected_to_device, name))
                    .orElseGet(() -> getString(R.string.cast_connected_to_unknown));
            toolbar.setSubtitle(deviceName);
        }
    }

    private void openSubtitleTrackSelection() {
        final Collection<CastTrack> tracks = currentCastSessionViewModel.getSubtitleTracks().getValue();
        // The dialog is not opened until the view model has published a track list.
        if (tracks == null) return;

        // Tracks without a language are dropped, because the language code is the value handed
        // back on selection. The rest are sorted by that code, so "de" comes before "en". The
        // result is collected into an ArrayList explicitly so the none entry can be inserted at
        // index 0 below.
        final ArrayList<StreamSettingsSelectionAdapter.Item<String>> items =
                StreamSupport.stream(tracks)
                        .filter(track -> !TextUtils.isEmpty(track.getLanguage()))
                        .map(track -> new TrackSelectionItem(CastControllerActivity.this, track))
                        .sorted(Comparators.comparing(StreamSettingsSelectionAdapter.Item::getValue))
                        .collect(ArrayList::new, ArrayList::add, ArrayList::addAll);

        // True as soon as any listed track is active on the receiver.
        final boolean hasCheckedTrack = StreamSupport.stream(items)
                .filter(StreamSettingsSelectionAdapter.Item::isChecked)
                .findFirst()
                .map(StreamSettingsSelectionAdapter.Item::isChecked)
                .orElse(false);

        // The "none" entry is checked when no subtitle track is active
        items.add(0, new StreamSettingsSelectionAdapter.Item<>(
                getString(R.string.stream_subtitle_selection_none), "", !hasCheckedTrack, null));

        this.openTrackSelectionDialog(getString(R.string.title_select_subtitle), items, this::onSubtitleTrackSelected);
    }

    private void openAudioTrackSelection() {
        final Collection<CastTrack> tracks = currentCastSessionViewModel.getAudioTracks().getValue();
        if (tracks == null) return;

        // No none entry is offered here, unlike the subtitle picker, so only real language tracks
        // can be picked.
        final List<StreamSettingsSelectionAdapter.Item<String>> items =
                StreamSupport.stream(tracks)
                        .filter(track -> !TextUtils.isEmpty(track.getLanguage()))
                        .map(track -> new TrackSelectionItem(CastControllerActivity.this, track))
                        .sorted(Comparators.comparing(StreamSettingsSelectionAdapter.Item::getValue))
                        .collect(Collectors.toList());

        this.openTrackSelectionDialog(getString(R.string.title_select_audio_track), items, this::onAudioTrackSelected);
    }

    /**
     * Shared by both pickers. The listener receives the chosen item's value, either a language
     * code or the empty string of the subtitle none entry.
     */
    private void openTrackSelectionDialog(@NonNull final String title, @NonNull final List<StreamSettingsSelectionAdapter.Item<String>> items, @NonNull final Consumer<String> valueChosenListener) {
        final StreamSettingsSelectionDialog<String> dialog = new StreamSettingsSelectionDialog<>();
        dialog.setTitle(title);
        dialog.setData(items);
        dialog.setOnValueChosenListener(valueChosenListener);
        dialog.show(getSupportFragmentManager(), "track_selection");
    }

    private void onSubtitleTrackSelected(final String trackLanguage) {
        this.onTrackSelected(CastTrack.Type.TEXT, trackLanguage);
    }

    private void onAudioTrackSelected(final String trackLanguage) {
        this.onTrackSelected(CastTrack.Type.AUDIO, trackLanguage);
    }

    /**
     * The choice is stored per channel only when the cast channel is known, but the connection is
     * asked to switch either way. An empty language from the none entry becomes null; for example,
     * "" gives SubtitleTrackSetting(id, null) and selectTrack(TEXT, null).
     */
    private void onTrackSelected(@NonNull final CastTrack.Type type, @NonNull final String trackLanguage) {
        Optional.ofNullable(currentCastSessionViewModel.getChannel().getValue())
                .map(Channel::getId)
                .ifPresent(channelId -> {
                    switch (type) {
                        case TEXT:
                            streamSettingsPreferences.setSetting(new SubtitleTrackSetting(channelId, TextUtils.isEmpty(trackLanguage) ? null : trackLanguage));
                            break;
                        case AUDIO:
                            streamSettingsPreferences.setSetting(new AudioTrackSetting(channelId, trackLanguage));
                            break;
                    }
                });

        this.castConnection.selectTrack(type, TextUtils.isEmpty(trackLanguage) ? null : trackLanguage);
    }

    /**
     * The label is the readable language name, and the value is the raw language code used for
     * sorting and selection. The checked state mirrors whether the track is active on the
     * receiver.
     */
    private static class TrackSelectionItem extends StreamSettingsSelectionAdapter.Item<String> {
        @NonNull
        private final CastTrack track;

        TrackSelectionItem(@NonNull final Context context, @NonNull final CastTrack track) {
            super(StringUtil.languageCodeToName(context, track.getLanguage()), track.getLanguage(), track.getActive(), null);
            this.track = track;
        }

    }
}
