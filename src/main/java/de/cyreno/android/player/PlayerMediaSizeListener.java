/*
 * Receives the new video width and height forwarded by PlayerEventAdapter.
 */
package de.cyreno.android.player;

public interface PlayerMediaSizeListener {

    void onMediaSizeChanged(int videoWidth, int videoHeight);
}
