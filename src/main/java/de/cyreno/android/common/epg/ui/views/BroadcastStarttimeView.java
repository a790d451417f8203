/*
 * A text view that says when, and on which channel, a broadcast runs, and hides itself when data
 * is missing or the broadcast has ended. It refreshes whenever the broadcast or channel is set. It
 * also refreshes on each UITimeUpdateEvent from the app event bus, which it listens to only while
 * attached to a window.
 */
package de.cyreno.android.common.epg.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.helper.DateUtil;
import de.cyreno.android.common.ui.UITimeUpdateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class BroadcastStarttimeView extends TextView {
    protected Broadcast broadcast;
    protected Channel channel;

    public BroadcastStarttimeView(Context context) {
        super(context);
        init();
    }

    public BroadcastStarttimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BroadcastStarttimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * In the layout editor it fills in a broadcast running from now until one hour ahead, plus an
     * empty channel, so the preview shows text.
     */
    private void init() {
        if (isInEditMode()) {
            Broadcast testBroadcast = new Broadcast() {
                @Override public DateTime getStarttime() {
                    return DateTime.now();
                }
                @Override public DateTime getEndtime() {
                    return DateTime.now().plusHours(1);
                }
            };

            Channel testChannel = new Channel();

            setBroadcast(testBroadcast);
            setChannel(testChannel);
        }
    }

    /**
     * Chooses one of three states. If the broadcast or channel is missing, or the broadcast has
     * ended, the view is hidden. If broadcast.runsDuringTime(now) holds, it shows the running
     * text. Otherwise it shows the future text with the start time.
     */
    protected void onUpdateView() {
        DateTime now = DateTime.now();

        // An end time exactly equal to now is not before now, so that broadcast is still shown.
        // One that ended at 19:55 is hidden at 20:00.
        if (broadcast == null || channel == null || broadcast.getEndtime().isBefore(now)) {
            setVisibility(GONE);
        } else {
            if (broadcast.runsDuringTime(now)) {
                setText(getContext().getString(R.string.broadcast_running_on_other_channel, channel.getName()));
            } else {
                // The start time is formatted as local hours and minutes, for example 20:15.
                setText(getContext().getString(R.string.broadcast_running_on_channel_future, DateUtil.toLocalString(broadcast.getStarttime(), "HH:mm"), channel.getName()));
            }
            setVisibility(VISIBLE);
        }
    }

    /**
     * Events arrive on the main thread, so the view can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UITimeUpdateEvent event) {
        onUpdateView();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check prevents a second registration when the view is attached again.
        if (!BaseApplication.EVENT_BUS.isRegistered(this)) BaseApplication.EVENT_BUS.register(this);
    }

    @Override protected void onDetachedFromWindow() {
        // Unregistering on detach stops updates to a view that is off screen and releases the
        // bus's reference to it.
        if (BaseApplication.EVENT_BUS.isRegistered(this)) BaseApplication.EVENT_BUS.unregister(this);
        super.onDetachedFromWindow();
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
        onUpdateView();
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
        onUpdateView();
    }
}
