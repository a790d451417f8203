/*
 * Container whose visibility follows a channel's live TV permission. It is shown only when the
 * channel is playable and the master visibility is not GONE, and hidden when the channel is locked
 * or purchasable. With negate set, every visibility it receives is inverted, so the content
 * appears exactly where the feature is unavailable. A LiveTvPermissionViewDelegate drives the
 * callbacks, and edit mode always shows the layout.
 */
package de.cyreno.android.common.livetv.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;

public class LiveStreamFeatureFrameLayout extends FrameLayout implements LiveTvPermissionViewDelegate.Callback {

    private boolean inEditMode;

    /**
     * Outer visibility from data binding. Only GONE is checked, so VISIBLE and INVISIBLE both
     * allow showing; the initial 0 equals VISIBLE.
     */
    private int masterVisibility;

    /**
     * Changing this does not re-apply visibility, so it takes effect on the next visibility
     * update.
     */
    private boolean negate;

    @BindingAdapter("masterVisibility")
    public static void setMasterVisibility(final LiveStreamFeatureFrameLayout view, final int masterVisibility) {
        view.setMasterVisibility(masterVisibility);
    }

    private LiveTvPermissionViewDelegate delegate;


    public LiveStreamFeatureFrameLayout(final Context context) {
        super(context);
        init();
    }

    public LiveStreamFeatureFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LiveStreamFeatureFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        // Cached for setVisibility so that previews are never inverted.
        inEditMode = isInEditMode();
        delegate = new LiveTvPermissionViewDelegate(this, isInEditMode());

        if (isInEditMode()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        // Under negate, GONE becomes VISIBLE and any other value, INVISIBLE included, becomes
        // GONE. For example, the GONE sent by onPurchasable shows the layout.
        super.setVisibility(negate && !inEditMode ? (visibility == GONE ? VISIBLE : GONE) : visibility);
    }

    public void setChannel(@Nullable final Channel channel) {
        delegate.setChannel(channel);
    }

    public void setMasterVisibility(final int masterVisibility) {
        this.masterVisibility = masterVisibility;
        // Re-evaluates the permission so the new master value applies immediately.
        delegate.updatePermissionState();
    }

    public void setNegate(final boolean negate) {
        this.negate = negate;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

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
        if (masterVisibility == GONE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPurchasable(@NonNull final LiveTvPermission permission) {
        setVisibility(GONE);
    }
}
