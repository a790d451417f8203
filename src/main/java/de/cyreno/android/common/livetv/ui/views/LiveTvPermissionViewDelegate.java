/*
 * Shared helper for views whose look depends on a channel's live TV permission. Outside edit mode
 * it observes the permission map from LiveTvData while the view is attached. Every change of
 * channel or map re-runs updatePermissionState, which calls exactly one of the three Callback
 * methods. Views forward their attach and detach events so the observer is added and removed along
 * with the window.
 */
package de.cyreno.android.common.livetv.ui.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.livetv.data.LiveTvData;
import de.cyreno.android.common.livetv.data.LiveTvData_;

import java.util.Map;

public class LiveTvPermissionViewDelegate implements Observer<Map<String, LiveTvPermission>> {

    private final boolean inEditMode;

    /**
     * Set only outside edit mode; in edit mode it stays null and is never read.
     */
    private @NonNull LiveTvData liveTvData;

    private @Nullable Channel channel;

    /**
     * Keyed by channel id; it stays null until the first LiveData delivery.
     */
    private @Nullable Map<String, LiveTvPermission> permissionData;

    private final @NonNull Callback delegator;

    public <T extends View & Callback> LiveTvPermissionViewDelegate(@NonNull final T delegator, final boolean inEditMode) {
        this.delegator = delegator;
        this.inEditMode = inEditMode;

        if (!inEditMode) {
            liveTvData = LiveTvData_.getInstance_(delegator.getContext());
        }
    }

    public void setChannel(@Nullable final Channel channel) {
        this.channel = channel;
        updatePermissionState();
    }

    @Override
    public void onChanged(@Nullable final Map<String, LiveTvPermission> permissionData) {
        this.permissionData = permissionData;
        updatePermissionState();
    }

    public void updatePermissionState() {
        // Falls back to onLocked when there is no channel, no map, no entry for the channel id, or
        // a state other than "purchasable" or "playable".
        if (channel != null && permissionData != null) {
            final LiveTvPermission permission = permissionData.get(channel.getId());
            if (permission != null) {

                String state = permission.getState();
                if ("purchasable".equals(state)) {
                    delegator.onPurchasable(permission);
                    return;
                } else if ("playable".equals(state)) {
                    delegator.onPlayable(permission);
                    return;
                }
            }
        }
        delegator.onLocked();
    }

    public void onAttachedToWindow() {
        if (!inEditMode) {
            // observeForever is not tied to a lifecycle, so the matching removeObserver on detach
            // is what stops updates; if a map is already set, it is delivered at once.
            liveTvData.getPermissionData().observeForever(this);
        } else {
            // Edit mode skips data loading and reports an empty permission as playable, so
            // previews show the active state.
            delegator.onPlayable(new LiveTvPermission());
        }
    }

    public void onDetachedFromWindow() {
        if (!inEditMode) {
            liveTvData.getPermissionData().removeObserver(this);
        }
    }

    public interface Callback {

        void onLocked();

        void onPlayable(@NonNull LiveTvPermission permission);

        void onPurchasable(@NonNull LiveTvPermission permission);
    }

}
