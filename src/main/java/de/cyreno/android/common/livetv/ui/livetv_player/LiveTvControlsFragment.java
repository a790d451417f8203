/*
 * Reads the track lists, current choices and quality options from the activity's shared player
 * view model and opens one selection sheet per button. Each pick is written to two places: the
 * stream settings preferences, from which later streams start, and the view model, which the
 * player observes to apply it to the stream that plays now. Each button shows only while its list
 * gives the user a real choice.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.QualitySetting;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.FragmentLiveStreamControlsBinding;
import de.cyreno.android.common.helper.NetworkUtil;
import de.cyreno.android.common.helper.StringUtil;
import de.cyreno.android.common.livetv.settings.AudioTrackSetting;
import de.cyreno.android.common.livetv.settings.PreferencesStreamSetting;
import de.cyreno.android.common.livetv.settings.QualityLimitSetting;
import de.cyreno.android.common.livetv.settings.StreamSettingsPreferences;
import de.cyreno.android.common.livetv.settings.StreamSettingsPreferences_;
import de.cyreno.android.common.livetv.settings.SubtitleTrackSetting;
import de.cyreno.android.common.livetv.ui.dialogs.StreamSettingsSelectionAdapter;
import de.cyreno.android.common.livetv.ui.dialogs.StreamSettingsSelectionDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * The stream's buttons over the player, shown with the player UI: audio track, subtitles and
 * streaming quality, each chosen in a sheet from what the playing stream and the backend's quality
 * options offer. A choice applies at once and is kept: the tracks per channel, the quality for all
 * channels.
 */
public class LiveTvControlsFragment extends Fragment {

    /**
     * Scoped to the activity, so it is the same instance the player observes; this is how a choice
     * reaches the player.
     */
    private LiveTvPlayerViewModel viewModel;
    private StreamSettingsPreferences streamSettingsPreferences;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(LiveTvPlayerViewModel.class);
        // The same preferences singleton from which the player loads the kept values whenever a
        // stream starts.
        streamSettingsPreferences = StreamSettingsPreferences_.getInstance_(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final FragmentLiveStreamControlsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream_controls, container, false);
        binding.setLifecycleOwner(this);
        binding.setControlsVisible(viewModel.getPlayerUiVisible());
        // Like the cast controller: an audio choice needs two tracks, subtitles one, as "none" is the other choice.
        binding.setAudioTrackVisible(Transformations.map(viewModel.getAvailableAudioTracks(), tracks -> tracks != null && tracks.size() > 1));
        binding.setSubtitlesVisible(Transformations.map(viewModel.getAvailableSubtitles(), tracks -> tracks != null && !tracks.isEmpty()));
        // Shown only when the config has options for the current network type; a null config or no
        // matching options hide it. The network is read again only when the config emits, not when
        // the network changes.
        binding.setStreamingQualityVisible(Transformations.map(viewModel.getQualityConfig(), options -> !qualityOptions(options).isEmpty()));
        binding.setOnAudioTrackClickListener(this::openAudioTrackSelection);
        binding.setOnSubtitlesClickListener(this::openSubtitleSelection);
        binding.setOnStreamingQualityClickListener(this::openStreamingQualitySelection);
        return binding.getRoot();
    }

    private void openAudioTrackSelection() {
        // Uses the lists as last copied from the player; before the first copy there is nothing to
        // choose from, so the tap does nothing.
        final Set<String> tracks = viewModel.getAvailableAudioTracks().getValue();
        if (tracks == null) return;

        final String selected = viewModel.getSelectedAudioTrack().getValue();
        // The sheet hands back the language code: it is kept for the playing channel and set in
        // the view model so the running player switches track.
        openSelection(getString(R.string.title_select_audio_track), trackItems(tracks, selected), language -> {
            keep(channelId -> new AudioTrackSetting(channelId, language));
            viewModel.setPreferredAudioTrack(language);
        });
    }

    private void openSubtitleSelection() {
        final Set<String> tracks = viewModel.getAvailableSubtitles().getValue();
        if (tracks == null) return;

        final String selected = viewModel.getSelectedSubtitle().getValue();
        final List<StreamSettingsSelectionAdapter.Item<String>> items = trackItems(tracks, selected);
        // "None" is checked while no subtitle track is selected.
        items.add(0, new StreamSettingsSelectionAdapter.Item<>(getString(R.string.stream_subtitle_selection_none), "", selected == null, null));
        openSelection(getString(R.string.title_select_subtitle), items, language -> {
            // The "none" item carries an empty code, which becomes null here, so choosing it keeps
            // and applies no subtitle.
            final String subtitle = TextUtils.isEmpty(language) ? null : language;
            keep(channelId -> new SubtitleTrackSetting(channelId, subtitle));
            viewModel.setPreferredSubtitle(subtitle);
        });
    }

    private void openStreamingQualitySelection() {
        // The network check may give null; only an explicit TRUE counts as limited traffic.
        final boolean mobile = Boolean.TRUE.equals(NetworkUtil.isNetworkTrafficLimited(requireContext()));
        // The kept limit is in kbps, the same unit as each option's maximum, so the option with an
        // equal maximum is the checked one.
        final Integer kept = streamSettingsPreferences.getSetting(new QualityLimitSetting()).getValue();
        final List<StreamSettingsSelectionAdapter.Item<Integer>> items = new ArrayList<>();
        // Filtered by the same network test as the title below, so the list and the title match.
        for (QualitySetting option : qualityOptions(viewModel.getQualityConfig().getValue())) {
            items.add(new StreamSettingsSelectionAdapter.Item<>(option.getTitle(), option.getBitrateMaxKbps(),
                    kept != null && kept == option.getBitrateMaxKbps(), option.getSubtitle()));
        }
        openSelection(getString(mobile ? R.string.title_select_streaming_quality_mobile : R.string.title_select_streaming_quality_wifi), items, maxKbps -> {
            streamSettingsPreferences.setSetting(new QualityLimitSetting(maxKbps));
            // The limit is kept in kbps but the view model takes bits per second: a choice of 3000
            // kbps sets 3,000,000.
            viewModel.setBitrateLimit(maxKbps * 1000);
        });
    }

    /**
     * The quality options for the network in use: mobile ones where traffic may be billed.
     */
    @NonNull
    private List<QualitySetting> qualityOptions(@Nullable final Collection<QualitySetting> options) {
        // A detached fragment has no context, so no options are offered; this also keeps
        // requireContext below from throwing.
        if (options == null || getContext() == null) return Collections.emptyList();
        // Limited traffic selects the cellular options, anything else the Wi-Fi ones.
        final String networkType = Boolean.TRUE.equals(NetworkUtil.isNetworkTrafficLimited(requireContext()))
                ? QualitySetting.NetworkType.CELLULAR : QualitySetting.NetworkType.WIFI;
        return StreamSupport.stream(options)
                .filter(option -> networkType.equals(option.getNetworkType()))
                .collect(Collectors.toList());
    }

    /**
     * One item per language, named in the user's language and sorted by code.
     */
    @NonNull
    private List<StreamSettingsSelectionAdapter.Item<String>> trackItems(@NonNull final Set<String> tracks, @Nullable final String selected) {
        // Copied into a list because a set has no order; sorting by code means the shown names
        // need not be in alphabetical order.
        final List<String> languages = new ArrayList<>(tracks);
        Collections.sort(languages);
        final List<StreamSettingsSelectionAdapter.Item<String>> items = new ArrayList<>();
        for (String language : languages) {
            // Only the code equal to the current selection is checked; a null selection checks
            // none.
            items.add(new StreamSettingsSelectionAdapter.Item<>(StringUtil.languageCodeToName(requireContext(), language), language, language.equals(selected), null));
        }
        return items;
    }

    /**
     * Keeps a track choice for the channel that plays.
     */
    private void keep(@NonNull final java8.util.function.Function<String, PreferencesStreamSetting<?>> setting) {
        // With no channel playing the choice is not kept, while the callers still apply it through
        // the view model.
        final Channel channel = viewModel.getCurrentChannel().getValue();
        if (channel != null) {
            streamSettingsPreferences.setSetting(setting.apply(channel.getId()));
        }
    }

    /**
     * Shown through the child fragment manager, so the sheet belongs to this fragment; the chosen
     * item's value goes to onChosen.
     */
    private <T> void openSelection(@NonNull final String title, @NonNull final List<StreamSettingsSelectionAdapter.Item<T>> items, @NonNull final Consumer<T> onChosen) {
        final StreamSettingsSelectionDialog<T> dialog = new StreamSettingsSelectionDialog<>();
        dialog.setTitle(title);
        dialog.setData(items);
        dialog.setOnValueChosenListener(onChosen);
        dialog.show(getChildFragmentManager(), "stream_settings");
    }
}
