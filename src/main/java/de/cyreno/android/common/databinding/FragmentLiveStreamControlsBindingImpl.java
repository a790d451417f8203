/*
 * Binds the control bar layout. Four Boolean LiveData decide whether the button container and
 * three image buttons are VISIBLE or GONE, and three Runnables run when those buttons are clicked.
 * Each setter sets its own bit in mDirtyFlags (0x1–0x8 for the LiveData, 0x10–0x40 for the
 * Runnables) and requests a rebind. Changes reported by an observed LiveData set the same bit
 * through onFieldChange. executeBindings takes and clears the flags and rewrites only the
 * visibilities whose own bit or the 0x80 "all" bit is set. Clicks come back through
 * _internalCallbackOnClick, which reads the Runnable current at click time.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class FragmentLiveStreamControlsBindingImpl extends FragmentLiveStreamControlsBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all five slots are filled from the bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentLiveStreamControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, buttonContainer at 1 and the three image buttons at 2–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStreamControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots, one for each LiveData. The Runnables are not watched.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            );
        this.buttonContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        // Source ids tie each listener to a button and to a case in _internalCallbackOnClick: 1 is
        // mboundView2 (audio track), 2 is mboundView3 (subtitles) and 3 is mboundView4 (streaming
        // quality). The numbers 30–32 in the field names are not these ids.
        mCallback32 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 3);
        mCallback31 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 2);
        // Queues the first full pass. Until it runs, this binding has attached no click listener
        // to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every visibility mask includes it, and the
                // listener wiring in executeBindings tests only this bit, so that wiring runs only
                // after invalidateAll.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For a known id, a value of the wrong class fails its cast with ClassCastException. For
        // the LiveData ids only the raw LiveData type is checked, not the Boolean element type.
        if (BR.onSubtitlesClickListener == variableId) {
            setOnSubtitlesClickListener((java.lang.Runnable) variable);
        }
        else if (BR.audioTrackVisible == variableId) {
            setAudioTrackVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.subtitlesVisible == variableId) {
            setSubtitlesVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.onAudioTrackClickListener == variableId) {
            setOnAudioTrackClickListener((java.lang.Runnable) variable);
        }
        else if (BR.streamingQualityVisible == variableId) {
            setStreamingQualityVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.controlsVisible == variableId) {
            setControlsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.onStreamingQualityClickListener == variableId) {
            setOnStreamingQualityClickListener((java.lang.Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSubtitlesClickListener(@Nullable java.lang.Runnable OnSubtitlesClickListener) {
        // No mask in executeBindings tests the Runnable bits 0x10, 0x20 or 0x40, so the rebind
        // requested here changes no view. The new Runnable takes effect because a click reads the
        // field directly.
        this.mOnSubtitlesClickListener = OnSubtitlesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onSubtitlesClickListener);
        super.requestRebind();
    }
    @Override
    public void setAudioTrackVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> AudioTrackVisible) {
        // Moves the observer in slot 0 from the previous LiveData to this one. Slots 0–3 match the
        // cases in onFieldChange and the bits 0x1–0x8.
        updateLiveDataRegistration(0, AudioTrackVisible);
        this.mAudioTrackVisible = AudioTrackVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioTrackVisible);
        super.requestRebind();
    }
    @Override
    public void setSubtitlesVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> SubtitlesVisible) {
        updateLiveDataRegistration(1, SubtitlesVisible);
        this.mSubtitlesVisible = SubtitlesVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitlesVisible);
        super.requestRebind();
    }
    @Override
    public void setOnAudioTrackClickListener(@Nullable java.lang.Runnable OnAudioTrackClickListener) {
        this.mOnAudioTrackClickListener = OnAudioTrackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onAudioTrackClickListener);
        super.requestRebind();
    }
    @Override
    public void setStreamingQualityVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> StreamingQualityVisible) {
        updateLiveDataRegistration(2, StreamingQualityVisible);
        this.mStreamingQualityVisible = StreamingQualityVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.streamingQualityVisible);
        super.requestRebind();
    }
    @Override
    public void setControlsVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ControlsVisible) {
        // Slot 3 and bit 0x8 drive only the visibility of buttonContainer.
        updateLiveDataRegistration(3, ControlsVisible);
        this.mControlsVisible = ControlsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controlsVisible);
        super.requestRebind();
    }
    @Override
    public void setOnStreamingQualityClickListener(@Nullable java.lang.Runnable OnStreamingQualityClickListener) {
        this.mOnStreamingQualityClickListener = OnStreamingQualityClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onStreamingQualityClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. A true result tells the
        // base class to schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioTrackVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSubtitlesVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStreamingQualityVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeControlsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioTrackVisible(androidx.lifecycle.LiveData<java.lang.Boolean> AudioTrackVisible, int fieldId) {
        // A LiveData change arrives here with BR._all, so every new value marks bit 0x1. Any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitlesVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SubtitlesVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamingQualityVisible(androidx.lifecycle.LiveData<java.lang.Boolean> StreamingQualityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ControlsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so updates made while the views are
            // being written set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> audioTrackVisible = mAudioTrackVisible;
        int audioTrackVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> subtitlesVisible = mSubtitlesVisible;
        int subtitlesVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> streamingQualityVisible = mStreamingQualityVisible;
        androidx.lifecycle.LiveData<java.lang.Boolean> controlsVisible = mControlsVisible;
        java.lang.Boolean audioTrackVisibleGetValue = null;
        boolean safeUnboxAudioTrackVisibleGetValue = false;
        int controlsVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean streamingQualityVisibleGetValue = null;
        boolean safeUnboxStreamingQualityVisibleGetValue = false;
        java.lang.Boolean subtitlesVisibleGetValue = null;
        boolean safeUnboxSubtitlesVisibleGetValue = false;
        int streamingQualityVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean controlsVisibleGetValue = null;
        boolean safeUnboxControlsVisibleGetValue = false;

        // 0x81 combines this button's own bit 0x1 with the all bit 0x80. Example:
        // audioTrackVisible emits true, so onFieldChange sets 0x1. 0x1 & 0x81 is nonzero, and
        // mboundView2 becomes VISIBLE. 0x1 & 0x82 is zero, so the subtitles block is skipped.
        if ((dirtyFlags & 0x81L) != 0) {


                // If the LiveData is unset or holds null, safeUnbox turns the null Boolean into
                // false and the button becomes GONE.
                if (audioTrackVisible != null) {
                    // read audioTrackVisible.getValue()
                    audioTrackVisibleGetValue = audioTrackVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(audioTrackVisible.getValue())
                safeUnboxAudioTrackVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(audioTrackVisibleGetValue);
            if((dirtyFlags & 0x81L) != 0) {
                if(safeUnboxAudioTrackVisibleGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(audioTrackVisible.getValue()) ? View.VISIBLE : View.GONE
                audioTrackVisibleViewVISIBLEViewGONE = ((safeUnboxAudioTrackVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x82L) != 0) {


                if (subtitlesVisible != null) {
                    // read subtitlesVisible.getValue()
                    subtitlesVisibleGetValue = subtitlesVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(subtitlesVisible.getValue())
                safeUnboxSubtitlesVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(subtitlesVisibleGetValue);
            if((dirtyFlags & 0x82L) != 0) {
                if(safeUnboxSubtitlesVisibleGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(subtitlesVisible.getValue()) ? View.VISIBLE : View.GONE
                subtitlesVisibleViewVISIBLEViewGONE = ((safeUnboxSubtitlesVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x84L) != 0) {


                if (streamingQualityVisible != null) {
                    // read streamingQualityVisible.getValue()
                    streamingQualityVisibleGetValue = streamingQualityVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(streamingQualityVisible.getValue())
                safeUnboxStreamingQualityVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(streamingQualityVisibleGetValue);
            if((dirtyFlags & 0x84L) != 0) {
                if(safeUnboxStreamingQualityVisibleGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(streamingQualityVisible.getValue()) ? View.VISIBLE : View.GONE
                streamingQualityVisibleViewVISIBLEViewGONE = ((safeUnboxStreamingQualityVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Despite the order in the local variable's name, true maps to VISIBLE and false to GONE,
        // the same as for the buttons.
        if ((dirtyFlags & 0x88L) != 0) {


                if (controlsVisible != null) {
                    // read controlsVisible.getValue()
                    controlsVisibleGetValue = controlsVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(controlsVisible.getValue())
                safeUnboxControlsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(controlsVisibleGetValue);
            if((dirtyFlags & 0x88L) != 0) {
                if(safeUnboxControlsVisibleGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(controlsVisible.getValue()) ? View.VISIBLE : View.GONE
                controlsVisibleViewGONEViewVISIBLE = ((safeUnboxControlsVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x88L) != 0) {

            this.buttonContainer.setVisibility(controlsVisibleViewGONEViewVISIBLE);
        }
        // The listener objects are final and fixed at construction, so they are attached only on a
        // full pass and never need to be reattached when a Runnable changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback31);
            this.mboundView4.setOnClickListener(mCallback32);
        }
        // Each button's visibility is written only when its own LiveData bit or the all bit is
        // set. Skipped blocks keep the visibility from the previous pass.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView2.setVisibility(audioTrackVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView3.setVisibility(subtitlesVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView4.setVisibility(streamingQualityVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // subtitlesClickListener != null
        boolean subtitlesClickListenerJavaLangObjectNull = false;
        // subtitlesClickListener
        java.lang.Runnable subtitlesClickListener = mOnSubtitlesClickListener;
        // streamingQualityClickListener != null
        boolean streamingQualityClickListenerJavaLangObjectNull = false;
        // audioTrackClickListener != null
        boolean audioTrackClickListenerJavaLangObjectNull = false;
        // streamingQualityClickListener
        java.lang.Runnable streamingQualityClickListener = mOnStreamingQualityClickListener;
        // audioTrackClickListener
        java.lang.Runnable audioTrackClickListener = mOnAudioTrackClickListener;



        // sourceId comes from the listener's constructor argument. An id with no case does
        // nothing, and a null Runnable makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // audioTrackClickListener != null
                audioTrackClickListenerJavaLangObjectNull = (audioTrackClickListener) != (null);
                if (audioTrackClickListenerJavaLangObjectNull) {





                    audioTrackClickListener.run();
                }
                break;
            }
            case 2: {
                // subtitlesClickListener != null
                subtitlesClickListenerJavaLangObjectNull = (subtitlesClickListener) != (null);
                if (subtitlesClickListenerJavaLangObjectNull) {





                    subtitlesClickListener.run();
                }
                break;
            }
            case 3: {
                // streamingQualityClickListener != null
                streamingQualityClickListenerJavaLangObjectNull = (streamingQualityClickListener) != (null);
                if (streamingQualityClickListenerJavaLangObjectNull) {





                    streamingQualityClickListener.run();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
