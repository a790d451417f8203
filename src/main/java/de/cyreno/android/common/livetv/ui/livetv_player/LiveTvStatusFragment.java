/*
 * Fragment whose data-bound layout gets a loading flag from the player view model. It takes the
 * view model from the activity, so it reads the same stream state the player posts. onViewCreated
 * maps that state to a boolean LiveData and hands it to the binding.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;

import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.FragmentLiveTvStatusBinding;
import de.cyreno.android.common.livetv.ui.LiveStreamState;

/**
 * Displays the loading status of the live tv stream.
 */
public class LiveTvStatusFragment extends Fragment {

    private LiveTvPlayerViewModel viewModel;
    private FragmentLiveTvStatusBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment and the player share one view model instance.
        viewModel = ViewModelProviders.of(getActivity()).get(LiveTvPlayerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_tv_status, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // True for AD_REQUESTED, AD_SHOWING, BUFFERING and PLAYBACK_REQUESTED; any other state,
        // such as PLAYING or ERROR, gives false.
        LiveData<Boolean> isLoading = Transformations.map(viewModel.getLiveStreamState(), liveStreamState ->
                liveStreamState == LiveStreamState.AD_REQUESTED
              ||liveStreamState == LiveStreamState.AD_SHOWING
              ||liveStreamState == LiveStreamState.BUFFERING
              ||liveStreamState == LiveStreamState.PLAYBACK_REQUESTED);

        // The binding needs a lifecycle owner to observe the LiveData; without one the loading
        // flag would not update the layout.
        binding.setLifecycleOwner(this);
        binding.setLoading(isLoading);
    }
}
