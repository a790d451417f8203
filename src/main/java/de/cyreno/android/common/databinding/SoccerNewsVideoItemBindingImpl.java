/*
 * Concrete binding for the video section item, whose only bound expression is the element click
 * listener on the channel button. setOnElementClickListener stores the listener, raises bit 0 and
 * requests a rebind. executeBindings snapshots and clears the flags. When bit 0 or the
 * full-invalidation bit 1 is set, it installs the listener through a reused OnClickListenerImpl.
 * The title and list views are found by id only and get no bound values.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class SoccerNewsVideoItemBindingImpl extends SoccerNewsVideoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Title and list have ids but no expressions, so they are registered by id at slots 2 and 3 of
    // the array mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.list, 3);
  }

  @NonNull
  private final ConstraintLayout channelLayout;

  private OnClickListenerImpl mOnElementClickListenerOnClickAndroidViewViewOnClickListener;

  // bit 0: onElementClickListener, bit 1: invalidate all
  private long mDirtyFlags = -1L;
  public SoccerNewsVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    // Four slots: 0 channel layout, 1 channel button, 2 title, 3 list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SoccerNewsVideoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    this.channelButton.setTag(null);
    this.channelLayout = (ConstraintLayout) bindings[0];
    this.channelLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the full-invalidation bit. Mask 0x3 in executeBindings includes it, so the
        // button listener is reapplied.
        mDirtyFlags = 0x2L;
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
    if (BR.onElementClickListener == variableId) {
      setOnElementClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnElementClickListener(@Nullable View.OnClickListener OnElementClickListener) {
    this.mOnElementClickListener = OnElementClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onElementClickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock keeps a concurrent setter's bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onElementClickListener = mOnElementClickListener;
    OnClickListenerImpl onElementClickListenerValue = null;

    // Mask 0x3 is bit 0 or bit 1. A null listener leaves the value null, so the button's previous
    // handler is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if (onElementClickListener != null) {
        if (mOnElementClickListenerOnClickAndroidViewViewOnClickListener == null) {
          mOnElementClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        onElementClickListenerValue = mOnElementClickListenerOnClickAndroidViewViewOnClickListener.setValue(onElementClickListener);
      }
      this.channelButton.setOnClickListener(onElementClickListenerValue);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and nothing ever changes
    // here.
    return false;
  }

  /**
   * A single forwarding instance is kept on the button, and rebinding swaps its target instead of
   * allocating a new one.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    private View.OnClickListener value;
    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }
  }
}
