package de.cyreno.android.common.soccer.news;

/**
 * Told when a {@link MonitoredMediaController} shows or hides its controls.
 */
public interface MonitoredMediaControllerCallback {
    /**
     * Called after every show(timeout) and hide() call, repeated ones included.
     */
    void onShow();

    void onHide();
}
