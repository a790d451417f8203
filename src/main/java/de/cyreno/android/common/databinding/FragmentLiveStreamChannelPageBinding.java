/*
 * Declares the binding type for a live stream channel page layout. It exposes the layout's named
 * views as public final fields and holds six bindable variables: a Broadcast LiveData, three
 * Boolean LiveData visibility switches, a Channel and a LiveTvPermission. The constructor only
 * stores the views it receives. The abstract setters are implemented by a concrete subclass, and
 * that is where values reach the views. Callers set variables through these setters or through
 * setVariable by BR id.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveStreamChannelPageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout broadcastImageContainer;

    @NonNull
    public final android.widget.ImageView broadcastImageView;

    @NonNull
    public final de.cyreno.android.common.ui.views.UpdatingTimeView broadcastTime;

    @NonNull
    public final android.widget.TextView broadcastTitle;

    @NonNull
    public final android.widget.ImageView channelImageView;

    @NonNull
    public final android.widget.FrameLayout displayContainer;

    @NonNull
    public final android.widget.RelativeLayout loadingContainer;

    @NonNull
    public final android.widget.ImageView overlayImage;

    @NonNull
    public final de.cyreno.android.common.ui.views.ProgressCircle progressCircle;

    /**
     * This is the layout's view with id root. It is held apart from the _root argument given to
     * the super constructor, which is the binding's top view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @Bindable
    protected androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> mBroadcast;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mBroadcastImageVisible;
    @Bindable
    protected de.cyreno.android.api.models.Channel mChannel;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mChannelInfoVisible;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mDescriptionVisible;
    @Bindable
    protected de.cyreno.android.api.models.LiveTvPermission mPermission;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch. The views arrive
     * in the order the subclass takes them from its bindings array.
     */
    protected FragmentLiveStreamChannelPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout broadcastImageContainer
        , android.widget.ImageView broadcastImageView
        , de.cyreno.android.common.ui.views.UpdatingTimeView broadcastTime
        , android.widget.TextView broadcastTitle
        , android.widget.ImageView channelImageView
        , android.widget.FrameLayout displayContainer
        , android.widget.RelativeLayout loadingContainer
        , android.widget.ImageView overlayImage
        , de.cyreno.android.common.ui.views.ProgressCircle progressCircle
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastImageContainer = broadcastImageContainer;
        this.broadcastImageView = broadcastImageView;
        this.broadcastTime = broadcastTime;
        this.broadcastTitle = broadcastTitle;
        this.channelImageView = channelImageView;
        this.displayContainer = displayContainer;
        this.loadingContainer = loadingContainer;
        this.overlayImage = overlayImage;
        this.progressCircle = progressCircle;
        this.root = root;
    }
    /**
     * LiveData variables push later value changes into views only once the binding has a lifecycle
     * owner. Without one, their current value is read only when a rebind runs.
     */
    public abstract void setBroadcast(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast);
    public abstract void setBroadcastImageVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> BroadcastImageVisible);
    public abstract void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel);
    public abstract void setChannelInfoVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ChannelInfoVisible);
    public abstract void setDescriptionVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> DescriptionVisible);
    public abstract void setPermission(@Nullable de.cyreno.android.api.models.LiveTvPermission Permission);
}
