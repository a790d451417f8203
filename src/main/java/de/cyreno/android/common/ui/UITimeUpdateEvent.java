package de.cyreno.android.common.ui;

/**
 * Posted on {@link de.cyreno.android.common.app.BaseApplication#EVENT_BUS} by {@link UITimeUpdateALC}
 * while an activity is resumed, so that views showing times, progress or scores update themselves.
 */
public class UITimeUpdateEvent {
}
