/*
 * Video view that reports playback changes. start and pause first run the platform behaviour, then
 * call onStart or onPause on the one optional callback. With no callback set, it behaves like a
 * plain VideoView, and the three constructors only pass their arguments through.
 */
package de.cyreno.android.common.soccer.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import androidx.annotation.Nullable;

/**
 * A {@link VideoView} that reports starting and pausing playback to a callback.
 */
public class MonitoredVideoView extends VideoView {

    @Nullable
    private MonitoredVideoViewCallback callback;

    public MonitoredVideoView(Context context) {
        super(context);
    }

    public MonitoredVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitoredVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one callback is kept. A later call replaces the earlier one, and passing null stops the
     * reports.
     */
    public void setCallback(@Nullable MonitoredVideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        // The callback runs after super.start, so playback has already been asked to start when
        // onStart is called.
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.onPause();
        }
    }
}
