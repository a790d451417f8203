/*
 * Abstract binding for a reminder settings row that shows one broadcast. It exposes the remove
 * button and holds four bindable variables: a Broadcast, a click listener, an EpgUtils and a
 * Channel. Subclasses implement the setters, and the getters return the stored fields as they are,
 * including null.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.epg.ui.EpgUtils;

public abstract class ReminderSettingsBroadcastItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnRemove;

    /**
     * Subclass setters write these fields and also mark them dirty and notify property listeners.
     * The getters below only read them.
     */
    @Bindable
    protected Broadcast mBroadcast;
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected EpgUtils mUtils;
    @Bindable
    protected Channel mChannel;

    protected ReminderSettingsBroadcastItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemove = btnRemove;
    }
    public abstract void setBroadcast(@Nullable Broadcast Broadcast);
    @Nullable
    public Broadcast getBroadcast() {
        return mBroadcast;
    }
    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
    public abstract void setUtils(@Nullable EpgUtils Utils);
    public abstract void setChannel(@Nullable Channel Channel);
    @Nullable
    public Channel getChannel() {
        return mChannel;
    }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public EpgUtils getUtils() {
    return mUtils;
  }
}
