/*
 * Declares the views and bindable state of one broadcast row in the channel-detail list. The views
 * are a container, a play icon and a reminder button, and the bound state is a channel, a
 * broadcast, the current time, a live-stream helper and an observable reminder flag. A subclass
 * implements the five setters; getters return channel, broadcast, now and the reminder flag, and
 * utils has no getter.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;

import org.joda.time.DateTime;

public abstract class EpgChannelDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout broadcastContainer;
    @NonNull
    public final LiveStreamPlayIcon btnPlay;
    @NonNull
    public final ImageButton btnReminder;
    @Bindable
    protected Channel mChannel;
    @Bindable
    protected Broadcast mBroadcast;
    @Bindable
    protected DateTime mNow;
    @Bindable
    protected LiveStreamUtils mUtils;
    /**
     * Held as an ObservableBoolean, which can report changes to its value and not only replacement
     * of this reference.
     */
    @Bindable
    protected ObservableBoolean mReminderActive;

    /**
     * The three view arguments are stored unchanged in the public final fields; _localFieldCount
     * tells the base class how many observable fields the subclass tracks.
     */
    protected EpgChannelDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout broadcastContainer, LiveStreamPlayIcon btnPlay, ImageButton btnReminder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastContainer = broadcastContainer;
        this.btnPlay = btnPlay;
        this.btnReminder = btnReminder;
    }

    @Nullable
    public ObservableBoolean getReminderActive() {
        return mReminderActive;
    }

    public abstract void setChannel(@Nullable Channel Channel);

    public abstract void setBroadcast(@Nullable Broadcast Broadcast);

    public abstract void setNow(@Nullable DateTime now);

    public abstract void setUtils(@Nullable LiveStreamUtils Utils);

    public abstract void setReminderActive(@Nullable ObservableBoolean ReminderActive);

  @Nullable
  public Broadcast getBroadcast() {
    return mBroadcast;
  }

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @Nullable
  public DateTime getNow() {
    return mNow;
  }
}
