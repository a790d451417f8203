/*
 * Binds the overlay link. The setters store the broadcast, channel and click callback, set a dirty
 * bit and request a rebind. executeBindings pushes the channel to the name text, badge and play
 * icon, and the broadcast to the play icon. Clicks on the root layout go through a generated
 * callback into _internalCallbackOnClick, which reads the callback and channel at click time. For
 * that reason a new click callback marks a dirty bit but changes no view.
 */
package de.cyreno.android.common.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

import java8.util.function.BiConsumer;

public class SoccerLivetvOverlayLinkBindingImpl extends SoccerLivetvOverlayLinkBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the cta view is located by id, and it gets slot 4. The root, play icon, channel name
    // and badge fill slots 0 to 3.
    sViewsWithIds.put(R.id.cta, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  private final android.view.View.OnClickListener mCallback1;

  public SoccerLivetvOverlayLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SoccerLivetvOverlayLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[3]
        , (de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon) bindings[1]
        );
    this.channelName.setTag(null);
    this.liveStreamBadge.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.playIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty, so the first pass attaches mCallback1 to the root layout and pushes
    // all values. mCallback1 carries source id 1 and is routed to _internalCallbackOnClick.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidation bit; executeBindings treats it as if every variable changed.
      mDirtyFlags = 0x8L;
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

  /**
   * Returns false for ids this layout does not bind. A value of the wrong type fails at its cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.broadcast == variableId) {
      setBroadcast((Broadcast) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((BiConsumer<Context, Channel>) variable);
    }
    else if (BR.channel == variableId) {
      setChannel((Channel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBroadcast(@Nullable Broadcast Broadcast) {
    this.mBroadcast = Broadcast;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.broadcast);
    super.requestRebind();
  }
  public void setOnClickListener(@Nullable BiConsumer<Context, Channel> OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
  public void setChannel(@Nullable Channel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.channel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
    de.cyreno.android.api.models.Channel channel = mChannel;
    java.lang.String channelNamePlusOnAChannel = null;

    // 0xc means channel (0x4) or a full invalidation (0x8). A null channel formats the string with
    // a null name argument.
    if ((dirtyFlags & 0xcL) != 0) {
      channelNamePlusOnAChannel = (this.channelName.getResources().getString(R.string.livetv_on_channel, (((channel) != null) ? channel.getName() : null)));
    }
    if ((dirtyFlags & 0xcL) != 0) {
        de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.channelName, channelNamePlusOnAChannel);
        this.liveStreamBadge.setChannel(channel);
        this.playIcon.setChannel(channel);
    }
    // mCallback1 never changes, so the root's listener is set only on a full invalidation, not
    // when setOnClickListener runs.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rootLayout.setOnClickListener(mCallback1);
    }
    // 0x9 means broadcast (0x1) or a full invalidation. Changing only the channel (0x4) leaves the
    // play icon's broadcast as it was.
    if ((dirtyFlags & 0x9L) != 0) {
      this.playIcon.setBroadcast(broadcast);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onClickListener
    java8.util.function.BiConsumer<android.content.Context, de.cyreno.android.api.models.Channel> onClickListener = mOnClickListener;
    // channel
    de.cyreno.android.api.models.Channel channel = mChannel;
    // onClickListener != null
    boolean onClickListenerNotNull = false;

    // Nothing happens when no callback is set or the clicked view is null. The channel is passed
    // on even when it is null.
    onClickListenerNotNull = ((onClickListener) != (null));
    if (onClickListenerNotNull) {
      if (callbackArg_0 != null) {
        onClickListener.accept(callbackArg_0.getContext(), channel);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): channel
        flag 3 (0x8L): null
    flag mapping end*/
}
