package de.cyreno.android.common.soccer.news;

/**
 * Told when playback of a {@link MonitoredVideoView} starts or pauses.
 */
public interface MonitoredVideoViewCallback {
    /**
     * Called after every start() and pause() call on the view, repeated ones included.
     */
    void onStart();

    void onPause();
}
