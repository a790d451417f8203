/*
 * Image badge on a channel that shows whether its live stream is free, purchased or locked. A
 * LiveTvPermissionViewDelegate drives the image and visibility: it looks up the channel's
 * permission and calls onLocked, onPlayable or onPurchasable. An optional end time hides the badge
 * once that time has passed. The cfBadgeStyle attribute chooses between the standard and the white
 * free badge, and in edit mode the free badge is shown at once without loading any data.
 */
package de.cyreno.android.common.livetv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.R;

import org.joda.time.DateTime;

public class LiveStreamBadge extends AppCompatImageView implements LiveTvPermissionViewDelegate.Callback {

    /**
     * Only 0 and 1 have their own image; any other value falls back to the standard free badge.
     */
    private int badgeStyle = 0; // 0 => standard, 1 => white

    private LiveTvPermissionViewDelegate delegate;

    /**
     * Set through setEndtime; while it is null the badge never expires.
     */
    private @Nullable DateTime endtime;


    public LiveStreamBadge(final Context context) {
        super(context);

        init();
    }

    public LiveStreamBadge(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        readAttrs(context, attrs);
        init();
    }

    public LiveStreamBadge(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        readAttrs(context, attrs);
        init();
    }

    private void readAttrs(final Context context, final AttributeSet attrs) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LiveStreamBadge, 0, 0);

        try {
            badgeStyle = styledAttributes.getInt(R.styleable.LiveStreamBadge_cfBadgeStyle, 0);
        } finally {
            styledAttributes.recycle();
        }
    }

    protected void init() {
        // Every constructor reaches this point, so the delegate exists before setChannel or an
        // attach can use it.
        delegate = new LiveTvPermissionViewDelegate(this, isInEditMode());

        if (isInEditMode()) {
            setImageResource(getFreeTvBadgeRes());
            setVisibility(VISIBLE);
        } else {
            // The badge stays hidden until the delegate reports a playable or purchasable
            // permission.
            setVisibility(GONE);
        }
    }

    /**
     * @see #setChannel(Channel)
     */
    @Deprecated
    public void setData(final Channel channel) {
        setChannel(channel);
    }

    public void setChannel(@Nullable final Channel channel) {
        delegate.setChannel(channel);
    }

    public void setEndtime(@Nullable final DateTime endtime) {
        this.endtime = endtime;
        // Re-runs the permission check so the new end time takes effect at once.
        delegate.updatePermissionState();
    }

    @DrawableRes private int getFreeTvBadgeRes() {
        switch (badgeStyle) {
            case 0: return R.drawable.icon_livetv;
            case 1: return R.drawable.icon_livetv_white;
            // no default
        }

        return R.drawable.icon_livetv;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Attaching starts observing permission data through the delegate, and detaching stops it.
        delegate.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();

        super.onDetachedFromWindow();
    }

    @Override
    public void onLocked() {
        setVisibility(GONE);
    }

    @Override
    public void onPlayable(@NonNull final LiveTvPermission permission) {
        // A broadcast that has already ended hides the badge, even when the channel is playable.
        if (endtime != null && endtime.isBeforeNow()) {
            setVisibility(GONE);
            return;
        }

        // Purchased permissions get the pro badge; all others get the free badge in the current
        // style.
        setImageResource(permission.isPurchased() ? R.drawable.icon_livetv_pro : getFreeTvBadgeRes());
        setVisibility(VISIBLE);
    }

    @Override
    public void onPurchasable(@NonNull final LiveTvPermission permission) {
        if (endtime != null && endtime.isBeforeNow()) {
            setVisibility(GONE);
            return;
        }

        setImageResource(R.drawable.icon_livetv_locked);
        setVisibility(VISIBLE);
    }
}
