/*
 * Notified by PlayerEventAdapter on every state set, even when unchanged.
 */
package de.cyreno.android.player;

public interface PlayerStateListener {

    void onPlayerStateChanged(PlayerState playerState);
}
