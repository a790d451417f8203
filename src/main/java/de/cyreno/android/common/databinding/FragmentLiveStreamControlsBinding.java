/*
 * Declares the binding type for the live stream control bar. It has one public view, the button
 * container, and seven bindable variables: four Boolean LiveData visibility switches and three
 * Runnable click actions. A subclass implements the setters, turns the Booleans into view
 * visibility and runs the Runnables when buttons are clicked.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveStreamControlsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout buttonContainer;

    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mAudioTrackVisible;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mControlsVisible;
    /**
     * Click actions are plain Runnables. The implementation calls them with no argument and skips
     * a click when the field is null.
     */
    @Bindable
    protected java.lang.Runnable mOnAudioTrackClickListener;
    @Bindable
    protected java.lang.Runnable mOnStreamingQualityClickListener;
    @Bindable
    protected java.lang.Runnable mOnSubtitlesClickListener;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mStreamingQualityVisible;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mSubtitlesVisible;

    /**
     * buttonContainer is the only view exposed here. The three buttons exist only as private
     * fields of the subclass.
     */
    protected FragmentLiveStreamControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout buttonContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }
    public abstract void setAudioTrackVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> AudioTrackVisible);
    public abstract void setControlsVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ControlsVisible);
    public abstract void setOnAudioTrackClickListener(@Nullable java.lang.Runnable OnAudioTrackClickListener);
    public abstract void setOnStreamingQualityClickListener(@Nullable java.lang.Runnable OnStreamingQualityClickListener);
    public abstract void setOnSubtitlesClickListener(@Nullable java.lang.Runnable OnSubtitlesClickListener);
    public abstract void setStreamingQualityVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> StreamingQualityVisible);
    public abstract void setSubtitlesVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> SubtitlesVisible);
}
