/*
 * A horizontal RecyclerView of channel icons. Each constructor sets up its own layout manager,
 * spacing decoration and ChannelIconAdapter, and channels are then passed in through setChannels.
 * The adapter sorts them by channel number, so the order of the input does not matter.
 */
package de.cyreno.android.common.epg.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.util.item_decorators.MarginDecoration;

import java.util.Collection;

public class ChannelIconList extends RecyclerView {
    private ChannelIconAdapter adapter;

    public ChannelIconList(@NonNull Context context) {
        super(context);
        init();
    }

    public ChannelIconList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChannelIconList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final Context context = getContext();
        // With padding not clipping, items can draw into the padding area while scrolling instead
        // of being cut off at its edge.
        setClipToPadding(false);

        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Spacing between icons comes from the default list item spacing dimension.
        final MarginDecoration decoration = new MarginDecoration(context, R.dimen.default_list_item_spacing, 0)
                .setCollapseMargin(true);
        addItemDecoration(decoration);

        this.adapter = new ChannelIconAdapter();
        setAdapter(this.adapter);
    }

    /**
     * Null clears the list; otherwise the given channels replace all current ones.
     */
    public void setChannels(Collection<Channel> channels) {
        if (channels == null) {
            this.adapter.clear();
        } else {
            this.adapter.setData(channels);
        }
    }
}
