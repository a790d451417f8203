/*
 * Pager adapter that makes one page fragment per live TV channel and passes that channel and its
 * permission through the page builder. Each setData call copies the given collection and redraws
 * the pages.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.cyreno.android.common.livetv.data.LiveTvChannels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class LiveTvChannelSelectionAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount is 0 and the pager shows no pages before the first setData.
     */
    @NonNull
    private List<LiveTvChannels.LiveTvChannel> liveTvChannels = new ArrayList<>();


    LiveTvChannelSelectionAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be within the current list, or get throws.
        LiveTvChannels.LiveTvChannel liveTvChannel = liveTvChannels.get(position);
        return LiveTvChannelSelectionPageFragment_.builder()
                .channel(liveTvChannel.getChannel())
                .permission(liveTvChannel.getPermission())
                .build();
    }

    @Override
    public int getCount() {
        return liveTvChannels.size();
    }

    void setData(@NonNull Collection<LiveTvChannels.LiveTvChannel> liveTvChannels) {
        // The copy keeps later changes to the caller's collection out of the pager. getData
        // returns this copy itself, and callers compare against it.
        this.liveTvChannels = new ArrayList<>(liveTvChannels);
        notifyDataSetChanged();
    }

    @NonNull
    public List<LiveTvChannels.LiveTvChannel> getData() {
        return liveTvChannels;
    }

}
