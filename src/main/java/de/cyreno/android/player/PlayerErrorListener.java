/*
 * Callback for each error PlayerEventAdapter reports, from playback or DRM setup.
 */
package de.cyreno.android.player;

public interface PlayerErrorListener {

    void onPlayerError(Exception exception);
}
