/*
 * Lets the user choose which channels the EPG shows and in what order, with one list holding two
 * parts: the selected channels in the user's order, then the others sorted by channel number. Both
 * channel sets are loaded together in onCreate, which fills allChannels, selectedChannels and
 * otherChannels. Loading then sets loaded and refreshes the adapter. Taps move a channel between
 * the two parts through toggle, and drags reorder only the selected part through onItemMoved. The
 * adapter maps row positions onto the two lists with getChannel, and onPause writes the selection
 * once loading has succeeded.
 */
package de.cyreno.android.common.epg.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.databinding.ActivityEpgSettingsBinding;
import de.cyreno.android.common.databinding.EpgSettingsChannelItemBinding;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.epg.settings.EpgSettings;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.ui.util.drag_helper.DragConfig;
import de.cyreno.android.common.ui.util.drag_helper.ItemTouchManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The channels shown in the EPG: selected channels first, in the user's order (sorted by dragging
 * their handle), then all others. The choice is saved when the screen is left.
 */
public class EpgSettingsActivity extends BaseActivity {

    // beans
    ChannelsLoader channelsLoader;
    /**
     * Injected from outside rather than built here; the generated subclass assigns all three
     * before super.onCreate, so they are set when onCreate uses them.
     */
    EpgSettings epgSettings;
    ItemTouchManager itemTouchManager;

    private ActivityEpgSettingsBinding binding;
    /**
     * Has no data of its own: it reads selectedChannels and otherChannels on every count and bind,
     * so any change to those lists must be followed by a notify call.
     */
    private final ChannelAdapter adapter = new ChannelAdapter();

    /**
     * Every EPG channel as loaded, kept only to hand to saveUserSettings together with the
     * selection.
     */
    @NonNull
    private final List<Channel> allChannels = new ArrayList<>();
    /**
     * Rows 0 to size-1 of the list, in display order; this order is what gets saved.
     */
    @NonNull
    private final List<Channel> selectedChannels = new ArrayList<>();
    /**
     * Rows after the selected part, always kept sorted by channel number.
     */
    @NonNull
    private final List<Channel> otherChannels = new ArrayList<>();

    /**
     * Stays false if loading fails, which keeps onPause from saving an empty selection over the
     * stored one.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_epg_settings);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.lbl_settings);

        binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);

        // Only selected channels are sorted, and only among themselves.
        itemTouchManager.setupDragSorting(new DragConfig.Builder().up().down().onItemMovedListener(this::onItemMoved).build());
        itemTouchManager.attachToRecyclerView(binding.list);

        // The two loads run together; the combine step fills all three lists from their results
        // and has no value of its own to return.
        channelsLoader.getEpgChannels()
                .thenCombine(channelsLoader.getEpgUserChannels(), (all, selected) -> {
                    allChannels.clear();
                    allChannels.addAll(all);
                    selectedChannels.clear();
                    selectedChannels.addAll(selected);
                    otherChannels.clear();
                    for (Channel channel : all) {
                        // Uses Channel equality; a selected channel that is missing from the full
                        // list is still shown in the selected part.
                        if (!selected.contains(channel)) {
                            otherChannels.add(channel);
                        }
                    }
                    Collections.sort(otherChannels, Channel.Companion.getCOMPARE_CHANNEL_NUMBER());
                    return null;
                })
                .whenCompleteAsync((ignored, error) -> {
                    // On failure the lists stay empty and the screen shows no rows.
                    if (error == null) {
                        loaded = true;
                        adapter.notifyDataSetChanged();
                    }
                }, Futures::uiExecutor);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved before the channels are known, so a failed load keeps the old choice.
        if (loaded) {
            // Runs on every pause, not only on finish, so leaving the app also stores the current
            // choice.
            epgSettings.saveUserSettings(selectedChannels, allChannels);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The toolbar's up arrow closes the screen, which triggers onPause and the save.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onItemMoved(final int fromPosition, final int toPosition) {
        // Drags that leave the selected part are ignored; with 3 selected channels, a move from 2
        // to 3 would reach the first unselected row and is dropped.
        if (fromPosition < 0 || toPosition < 0
                || fromPosition >= selectedChannels.size() || toPosition >= selectedChannels.size()) {
            return;
        }
        // Only the order of selectedChannels changes; notifyItemMoved animates the row without
        // rebinding it.
        Collections.swap(selectedChannels, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    private void toggle(@NonNull final Channel channel) {
        // A deselected channel goes back to its number-sorted place among the others; a newly
        // selected one is appended at the end of the selected part.
        if (selectedChannels.remove(channel)) {
            otherChannels.add(channel);
            Collections.sort(otherChannels, Channel.Companion.getCOMPARE_CHANNEL_NUMBER());
        } else {
            otherChannels.remove(channel);
            selectedChannels.add(channel);
        }
        // A full refresh is needed because the toggled row changes part and every row after it
        // shifts, which changes its checked state and drag handle.
        adapter.notifyDataSetChanged();
    }

    @NonNull
    private Channel getChannel(final int position) {
        // With 3 selected channels, position 1 is selectedChannels.get(1) and position 5 is
        // otherChannels.get(2).
        return position < selectedChannels.size()
                ? selectedChannels.get(position)
                : otherChannels.get(position - selectedChannels.size());
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
        @NonNull
        @Override
        public ChannelViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            final EpgSettingsChannelItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.epg_settings_channel_item, parent, false);
            return new ChannelViewHolder(itemBinding);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull final ChannelViewHolder holder, final int position) {
            final Channel channel = getChannel(position);
            // Whether a row is selected follows only from its position, so it stays right after
            // toggles and moves.
            final boolean selected = position < selectedChannels.size();

            holder.binding.setVariable(BR.channel, channel);
            holder.binding.setChecked(selected);
            // Each bind starts the row's flipper on its first child.
            holder.binding.setFlipperChild(new ObservableInt(0));
            holder.binding.setDragHandleVisibility(new ObservableInt(selected ? View.VISIBLE : View.INVISIBLE));
            holder.binding.executePendingBindings();

            // Both the check button and the whole row toggle the channel bound here, replacing the
            // listeners of a recycled holder.
            holder.binding.btnSelected.setOnClickListener(v -> toggle(channel));
            holder.binding.getRoot().setOnClickListener(v -> toggle(channel));
            // Only selected rows get a drag listener; null clears the listener a recycled holder
            // may still carry. Returning false leaves the touch to other handlers as well.
            holder.binding.dragHandle.setOnTouchListener(selected ? (v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    itemTouchManager.onStartDrag(holder);
                }
                return false;
            } : null);
        }

        @Override
        public int getItemCount() {
            // Selected and unselected channels together, in that order.
            return selectedChannels.size() + otherChannels.size();
        }
    }

    /**
     * Keeps the row's binding so onBindViewHolder can set its variables and reach its views.
     */
    private static class ChannelViewHolder extends RecyclerView.ViewHolder {
        final EpgSettingsChannelItemBinding binding;

        ChannelViewHolder(@NonNull final EpgSettingsChannelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
