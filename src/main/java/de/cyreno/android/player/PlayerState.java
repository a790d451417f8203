/*
 * Simplified states onto which PlayerEventAdapter maps ExoPlayer states and errors.
 */
package de.cyreno.android.player;

public enum PlayerState {

    IDLE, BUFFERING, PLAYING, STOPPED, ERROR
}
