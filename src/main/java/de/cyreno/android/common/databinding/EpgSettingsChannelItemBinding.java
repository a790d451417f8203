/*
 * Declares a channel row with a remove button, a selection checkbox, a drag handle and a view
 * animator. It also holds the variables for the channel, its checked state, the animator's child
 * and the handle's visibility.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;

public abstract class EpgSettingsChannelItemBinding extends ViewDataBinding {

  @Bindable
  protected Channel mChannel;
  @Bindable
  protected boolean mChecked;
  @NonNull
  public final ImageView btnRemove;
  @NonNull
  public final CheckBox btnSelected;
  @NonNull
  public final ImageView dragHandle;
  /**
   * ViewAnimator shows one child at a time, which is the value that mFlipperChild feeds.
   */
  @NonNull
  public final ViewAnimator flipper;
  /**
   * Both ints are ObservableInt, so their values can change in place and notify observers without
   * a new object being set.
   */
  @Bindable
  protected ObservableInt mFlipperChild;
  @Bindable
  protected ObservableInt mDragHandleVisibility;

  protected EpgSettingsChannelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnRemove, CheckBox btnSelected, ImageView dragHandle,
      ViewAnimator flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.btnSelected = btnSelected;
    this.dragHandle = dragHandle;
    this.flipper = flipper;
  }

  /**
   * These setters are abstract so that they can be called through the base type.
   */
  public abstract void setChecked(boolean checked);

  public abstract void setFlipperChild(@Nullable ObservableInt flipperChild);

  public abstract void setDragHandleVisibility(@Nullable ObservableInt dragHandleVisibility);
}
