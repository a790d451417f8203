/*
 * Callback for a clicked highlight item. Any of show, broadcast and channel may be null, so
 * implementations must check each one.
 */
package de.cyreno.android.common.epg.ui.highlights;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;

public interface OnItemClickListener {
    void onItemClicked(@Nullable Show show, @Nullable Broadcast broadcast, @Nullable Channel channel);
}
