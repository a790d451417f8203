/*
 * Play icon that appears only while the bound broadcast is running now and its channel's live
 * stream can be watched or bought. The LiveTvPermissionViewDelegate supplies the permission state.
 * Playable shows the normal icon and purchasable shows the locked icon; a locked channel, or a
 * missing or not running broadcast, hides it. In edit mode the normal icon is shown.
 */
package de.cyreno.android.common.livetv.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.R;

import org.joda.time.DateTime;

public class LiveStreamPlayIcon extends AppCompatImageView implements LiveTvPermissionViewDelegate.Callback {

    private LiveTvPermissionViewDelegate delegate;

    /**
     * Checked against the current time on each permission callback; setBroadcast re-runs that
     * check.
     */
    private Broadcast broadcast;

    public LiveStreamPlayIcon(final Context context) {
        super(context);
        init();
    }

    public LiveStreamPlayIcon(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LiveStreamPlayIcon(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        delegate = new LiveTvPermissionViewDelegate(this, isInEditMode());

        if (isInEditMode()) {
            setImageResource(R.drawable.icon_play);
            setVisibility(VISIBLE);
        } else {
            // The icon stays hidden until the delegate reports a state.
            setVisibility(GONE);
        }
    }

    public void setChannel(@Nullable final Channel channel) {
        delegate.setChannel(channel);
    }

    public void setBroadcast(@Nullable final Broadcast broadcast) {
        this.broadcast = broadcast;
        // The running check uses the time of this call, so the icon changes only on a later
        // permission callback and does not update by itself when the broadcast starts or ends.
        delegate.updatePermissionState();
    }

    @Override
    public void onLocked() {
        setVisibility(GONE);
    }

    @Override
    public void onPlayable(@NonNull final LiveTvPermission permission) {
        // A null broadcast hides the icon.
        if (broadcast != null && broadcast.runsDuringTime(DateTime.now())) {
            setImageResource(R.drawable.icon_play);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPurchasable(@NonNull final LiveTvPermission permission) {
        if (broadcast != null && broadcast.runsDuringTime(DateTime.now())) {
            setImageResource(R.drawable.icon_play_locked);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Starts observing permission data; detaching stops it.
        delegate.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();

        super.onDetachedFromWindow();
    }
}
