package de.cyreno.android.common.livetv.ui.livetv_player;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.helper.Futures;

/**
 * Full-screen live TV: the player at the back, the channel pages to swipe through on top of it, the
 * stream's buttons and the loading state above them. Started with the id of the channel to play first.
 */
public class LiveTvPlayerActivity extends BaseActivity {

    // extras
    String selectedChannelId;

    // beans
    ChannelsLoader channelsLoader;

    private LiveTvPlayerViewModel viewModel;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        // Fixed ids, so the fragments that a rotation restores find their containers again.
        final int playerContainerId = R.id.livetv_player_container;
        final int selectionContainerId = R.id.livetv_selection_container;
        final int controlsContainerId = R.id.livetv_controls_container;
        final int statusContainerId = R.id.livetv_status_container;
        for (int id : new int[]{playerContainerId, selectionContainerId, controlsContainerId, statusContainerId}) {
            final FrameLayout container = new FrameLayout(this);
            container.setId(id);
            root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);

        viewModel = new ViewModelProvider(this).get(LiveTvPlayerViewModel.class);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(playerContainerId, new LiveTvPlayerFragment_())
                    .add(selectionContainerId, new LiveTvChannelSelectionFragment_())
                    .add(controlsContainerId, new LiveTvControlsFragment())
                    .add(statusContainerId, new LiveTvStatusFragment_())
                    .commit();
        }

        if (viewModel.getCurrentChannel().getValue() == null && selectedChannelId != null) {
            channelsLoader.getChannel(selectedChannelId).whenCompleteAsync((channel, error) -> {
                if (channel != null) {
                    viewModel.setCurrentChannel(channel);
                } else {
                    // The channel is unknown: nothing to play.
                    finish();
                }
            }, Futures::uiExecutor);
        }
    }
}
