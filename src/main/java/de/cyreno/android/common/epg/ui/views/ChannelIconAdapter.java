/*
 * An adapter that keeps channels in a SortedList ordered by channel number. The SortedList
 * callback is bound to this adapter, so inserts, moves and removals are reported to the
 * RecyclerView automatically. Each row binds one channel into the icon layout.
 */
package de.cyreno.android.common.epg.ui.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.ListItemChannelIconBinding;
import de.cyreno.android.common.ui.util.view_holder.BoundItemAdapter;

import java.util.Collection;

class ChannelIconAdapter extends BoundItemAdapter<ListItemChannelIconBinding> {
    private final SortedList<Channel> data;

    ChannelIconAdapter() {
        super();

        data = new SortedList<>(Channel.class, new SortedListAdapterCallback<Channel>(this) {
            @Override public int compare(Channel item1, Channel item2) {
                return Channel.Companion.getCOMPARE_CHANNEL_NUMBER().compare(item1, item2);
            }

            // Only the light colored image is compared, so changes to other channel fields do not
            // rebind a row.
            @Override public boolean areContentsTheSame(Channel oldItem, Channel newItem) {
                return oldItem.getImageColoredLight().equals(newItem.getImageColoredLight());
            }

            // Uses equals to decide which entries count as the same channel when the list is
            // updated.
            @Override public boolean areItemsTheSame(Channel item1, Channel item2) {
                return item1.equals(item2);
            }
        });
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.list_item_channel_icon;
    }

    @Override protected void onBindVariables(@NonNull ListItemChannelIconBinding binding, final int position) {
        binding.setChannel(data.get(position));
    }

    @Override public int getItemCount() {
        return data.size();
    }

    /**
     * Clearing and re-adding inside one batch lets SortedList merge the changes into combined
     * notifications, instead of sending one for each item.
     */
    void setData(Collection<Channel> newData) {
        data.beginBatchedUpdates();
        data.clear();
        data.addAll(newData);
        data.endBatchedUpdates();
    }

    /**
     * Removes every row; ChannelIconList calls this when it is given null channels.
     */
    void clear() {
        data.clear();
    }
}
