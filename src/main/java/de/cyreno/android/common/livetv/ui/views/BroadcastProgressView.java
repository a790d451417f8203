/*
 * Progress bar that shows how far the bound broadcast has run, as a percentage out of 100. While
 * attached to a window it listens on the application event bus for UITimeUpdateEvent and
 * recomputes the value on each tick. The cfUsePrimary flag, set from XML attributes or data
 * binding, decides whether the percentage is drawn as primary or secondary progress; the other bar
 * is held at zero.
 */
package de.cyreno.android.common.livetv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.ui.UITimeUpdateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastProgressView extends ProgressBar {
    private Broadcast broadcast;
    /**
     * When true the value goes to the secondary progress bar; otherwise it goes to the primary
     * one.
     */
    private boolean usePrimaryColor = false;

    /**
     * Data binding entry point for the cfUsePrimary attribute; setting it redraws the current
     * broadcast at once.
     */
    @BindingAdapter("cfUsePrimary")
    public static void bindUsePrimaryColor(final @NonNull BroadcastProgressView view, final boolean usePrimary) {
        view.setUsePrimaryColor(usePrimary);
    }

    public BroadcastProgressView(final Context context) {
        super(context);

        init();
    }

    public BroadcastProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs, R.attr.broadcastProgressViewStyle);

        readAttrs(context, attrs);
        init();
    }

    public BroadcastProgressView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        readAttrs(context, attrs);
        init();
    }

    private void readAttrs(final Context context, final AttributeSet attrs) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BroadcastProgressView, 0, 0);

        try {
            usePrimaryColor = styledAttributes.getBoolean(R.styleable.BroadcastProgressView_cfUsePrimary, false);
        } finally {
            styledAttributes.recycle();
        }
    }

    protected void init() {
        setIndeterminate(false);
        setMax(100);

        if (isInEditMode()) {
            // Layout previews show a random fill because no broadcast is bound there.
            setProgress((int) (Math.random() * 100));
        }
    }

    public void setBroadcast(final Broadcast broadcast) {
        this.broadcast = broadcast;
        updateProgressUi();
    }

    private void updateProgressUi() {
        if (broadcast == null) {
            setProgress(0);
        } else {
            // The broadcast computes the percentage itself; a null broadcast leaves the bar empty.
            setProgress(broadcast.getRunningBroadcastPercentage());
        }
    }

    public void setUsePrimaryColor(final boolean usePrimaryColor) {
        this.usePrimaryColor = usePrimaryColor;
        updateProgressUi();
    }

    @Override
    public synchronized void setProgress(final int progress) {
        // Exactly one bar carries the value. For example, a progress of 40 with usePrimaryColor
        // true gives primary 0 and secondary 40.
        super.setProgress(usePrimaryColor ? 0 : progress);
        super.setSecondaryProgress(!usePrimaryColor ? 0 : progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UITimeUpdateEvent uiTimeUpdateEvent) {
        updateProgressUi();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The check avoids registering twice if the view is attached again while still registered.
        if (!BaseApplication.EVENT_BUS.isRegistered(this)) {
            BaseApplication.EVENT_BUS.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops time ticks from reaching a view that is off screen.
        if (BaseApplication.EVENT_BUS.isRegistered(this)) {
            BaseApplication.EVENT_BUS.unregister(this);
        }

        super.onDetachedFromWindow();
    }
}
