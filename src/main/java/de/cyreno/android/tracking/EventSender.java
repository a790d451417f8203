package de.cyreno.android.tracking;

/**
 * Begins the background upload of stored events.
 */
public interface EventSender {
  /**
   * start sending data to the cyreno tracking server
   */
  void start();
}
