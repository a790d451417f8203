/*
 * Abstract base for the live search-result binding. It holds three bindable values, a Broadcast, a
 * Channel and a Joda DateTime, that subclasses receive through the abstract setters. Callers set
 * these values through the setters or through setVariable on a concrete subclass, and the subclass
 * decides which views each value updates.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.joda.time.DateTime;

public abstract class ItemSearchResultBroadcastLiveBinding extends ViewDataBinding {
    @Bindable
    protected de.cyreno.android.api.models.Broadcast mBroadcast;
    @Bindable
    protected de.cyreno.android.api.models.Channel mChannel;
    @Bindable
    protected DateTime mNow;

    protected ItemSearchResultBroadcastLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel);
    public abstract void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast);

    public abstract void setNow(@Nullable DateTime Now);
}
