/*
 * Names the phases that live stream playback can be in, including ads, buffering, stopping and
 * errors.
 */
package de.cyreno.android.common.livetv.ui;

public enum LiveStreamState {
    IDLE,
    PLAYBACK_REQUESTED,
    AD_REQUESTED,
    AD_SHOWING,
    BUFFERING,
    PLAYING,
    STOPPED,
    ERROR,
}
