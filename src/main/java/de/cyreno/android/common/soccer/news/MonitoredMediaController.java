/*
 * Media controls that report when they appear or disappear. show(int) and hide() first do the
 * platform work, then call onShow or onHide on the one optional callback. With no callback set, it
 * acts like a plain MediaController.
 */
package de.cyreno.android.common.soccer.news;

import android.content.Context;
import android.widget.MediaController;

import androidx.annotation.Nullable;

/**
 * A {@link MediaController} that reports showing and hiding its controls to a callback.
 */
public class MonitoredMediaController extends MediaController {

    @Nullable
    private MonitoredMediaControllerCallback callback;

    public MonitoredMediaController(Context context) {
        super(context);
    }

    /**
     * Only one callback is kept. A later call replaces it, and null stops the reports.
     */
    public void setCallback(@Nullable MonitoredMediaControllerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(int timeout) {
        super.show(timeout);
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (callback != null) {
            callback.onHide();
        }
    }
}
