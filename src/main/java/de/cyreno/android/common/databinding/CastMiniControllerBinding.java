/*
 * Declares the observable variables and abstract setters for a cast mini-controller layout
 * binding. The inputs include LiveData of the broadcast, channel, device name and track
 * availability, plus Runnable click actions. A concrete subclass provides each setter and the
 * binding logic. The Bindable annotation marks each field as a bindable property of the layout.
 */
package de.cyreno.android.common.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CastMiniControllerBinding extends ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> mBroadcast;
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<java.lang.String> mCastDeviceName;
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> mChannel;
    @androidx.databinding.Bindable
    protected java.lang.Runnable mOnAudioTrackClickListener;
    @androidx.databinding.Bindable
    protected java.lang.Runnable mOnDisconnectClickListener;
    @androidx.databinding.Bindable
    protected java.lang.Runnable mOnSubtitleTrackClickListener;
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mHasAudioTracks;
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mHasSubtitleTracks;
    @androidx.databinding.Bindable
    protected java.lang.Runnable mOnStopClickListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The bindings array is used in the subclass and not passed here.
     */
    protected CastMiniControllerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Abstract, so each layout-specific subclass decides how a new value is stored and when the
     * views refresh. Callers can pass null.
     */
    public abstract void setBroadcast(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast);
    public abstract void setCastDeviceName(@Nullable androidx.lifecycle.LiveData<java.lang.String> CastDeviceName);
    public abstract void setChannel(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> Channel);
    /**
     * These Runnable setters take click actions for the layout. Null is allowed by the annotation.
     */
    public abstract void setOnAudioTrackClickListener(@Nullable java.lang.Runnable OnAudioTrackClickListener);
    public abstract void setOnDisconnectClickListener(@Nullable java.lang.Runnable OnDisconnectClickListener);
    public abstract void setOnSubtitleTrackClickListener(@Nullable java.lang.Runnable OnSubtitleTrackClickListener);
    /**
     * The LiveData<Boolean> inputs are set like the other observable variables. How they are
     * observed is left to the subclass.
     */
    public abstract void setHasAudioTracks(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasAudioTracks);
    public abstract void setHasSubtitleTracks(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasSubtitleTracks);
    public abstract void setOnStopClickListener(@Nullable java.lang.Runnable OnStopClickListener);
}
