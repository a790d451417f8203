/*
 * Binds the card layout. Setting the EPG entries or the click callback stores the value, records a
 * dirty bit and requests a rebind. executeBindings later forwards only the changed values to the
 * streams view. The setters, invalidateAll and executeBindings share mDirtyFlags under a lock on
 * the instance, so setters may run in any order and the next pass sees the latest values.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;

import java.util.Collection;

import java8.util.function.BiConsumer;

public class SoccerLivetvLinkBindingImpl extends SoccerLivetvLinkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Title and card have ids but no bindings. mapBindings puts them in slots 2 and 3 of the
    // four-slot array, after the root layout in slot 0 and the streams view in slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.card, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final de.cyreno.android.common.soccer.views.SoccerGameTvStreamsView streamsView;

  public SoccerLivetvLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SoccerLivetvLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.streamsView = (de.cyreno.android.common.soccer.views.SoccerGameTvStreamsView) bindings[1];
    this.streamsView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit, so the first pass pushes both values even while they are
      // still null.
      mDirtyFlags = 0x4L;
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
   * Returns false for an id this layout does not bind. A value that is not a Collection or a
   * BiConsumer fails with ClassCastException at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.epgData == variableId) {
      setEpgData((Collection<ChannelBroadcastContainer>) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((BiConsumer<Channel, Broadcast>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEpgData(@Nullable Collection<ChannelBroadcastContainer> EpgData) {
    this.mEpgData = EpgData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.epgData);
    // The streams view is not touched here; the update waits for executeBindings.
    super.requestRebind();
  }
  public void setOnClickListener(@Nullable BiConsumer<Channel, Broadcast> OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0, so there is nothing
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared inside the lock. A setter that runs during this pass
      // therefore marks a fresh rebind instead of being lost.
      mDirtyFlags = 0;
    }
    java.util.Collection<de.cyreno.android.common.epg.data.ChannelBroadcastContainer> epgData = mEpgData;
    java8.util.function.BiConsumer<de.cyreno.android.api.models.Channel, de.cyreno.android.api.models.Broadcast> onClickListener = mOnClickListener;

    // 0x5 means epgData or a full invalidation. After only setEpgData the flags are 0x1: 0x1 & 0x5
    // pushes the data, while 0x1 & 0x6 is 0 and the listener is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.streamsView.setEpgData(epgData);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.streamsView.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): epgData
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
