/*
 * Binds a broadcast and its channel into an included link layout and forwards clicks on the root
 * frame to a consumer. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings passes the broadcast and channel down to the included binding, attaches the
 * click listener on a full refresh, and then runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach the included binding as well,
 * so the two stay in step.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.generated.callback.OnClickListener;

import java8.util.function.BiConsumer;

@SuppressWarnings("unused")
public class SoccerTvStreamItemBindingImpl extends SoccerTvStreamItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There is one include under root index 0. The tv_channel_broadcast_link layout lands in
        // binding slot 1, which gives mapBindings two slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"tv_channel_broadcast_link"},
                new int[]{1},
                new int[]{R.layout.tv_channel_broadcast_link});
        sViewsWithIds = null;
    }

    /**
     * Binding of the included link layout, captured from slot 1 of the bindings array.
     */
    @Nullable
    private final TvChannelBroadcastLinkBinding mboundView0;

    @NonNull
    private final FrameLayout mboundView01;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Bits are 0x1 broadcast, 0x2 click consumer, 0x4 channel and 0x8 full refresh.
     */
    private long mDirtyFlags = -1;

    public SoccerTvStreamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SoccerTvStreamItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TvChannelBroadcastLinkBinding) bindings[1];
        // Makes this binding the child's container, so any rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        this.mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also rebinds the included layout's own
        // views.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (de.cyreno.android.common.BR.broadcast == variableId) {
            setBroadcast((Broadcast) value);
        } else if (de.cyreno.android.common.BR.onClickListener == variableId) {
            setOnClickListener((BiConsumer<Channel, Broadcast>) value);
        } else if (de.cyreno.android.common.BR.channel == variableId) {
            setChannel((Channel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.broadcast);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable BiConsumer<Channel, Broadcast> OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.channel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Broadcast broadcast = mBroadcast;
        Channel channel = mChannel;

        // 0x9 matches a new broadcast (0x1) or a full refresh (0x8), and 0xc matches a new channel
        // (0x4) or a full refresh. The consumer bit 0x2 has no branch because the consumer is read
        // at click time.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setBroadcast(broadcast);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setChannel(channel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView01.setOnClickListener(this.mCallback8);
        }
        // Runs the child's bindings right after its variables were set, so the new broadcast and
        // channel appear in this same pass.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current values at click time. The consumer gets the channel first and the
        // broadcast second, and either may be null. Without a consumer the click does nothing.
        Broadcast viewModel = this.mBroadcast;
        BiConsumer<Channel, Broadcast> viewModelOnClickListener = this.mOnClickListener;
        Channel viewModelChannel = this.mChannel;
        boolean viewModelOnClickListenerJavaLangObjectNull = false;
        viewModelOnClickListenerJavaLangObjectNull = (viewModelOnClickListener) != (null);
        if (viewModelOnClickListenerJavaLangObjectNull) {
            viewModelOnClickListener.accept(viewModelChannel, viewModel);
        }
    }
}
