/*
 * Declares a binding that exposes two views of its layout, a FrameLayout and a Toolbar, as final
 * public fields. Both are set once through the protected constructor by a subclass that finds them
 * in the view tree.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;

/**
 * The stand-alone team selection: a toolbar and the container of the selection fragment.
 */
public abstract class ActivityMyteamSelectionStandaloneBinding extends ViewDataBinding {
  /**
   * Marked non-null, so the layout must contain this view.
   */
  @NonNull
  public final android.widget.FrameLayout linContentWrapper;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters follow field-name order: the FrameLayout first, then the toolbar.
   */
  protected ActivityMyteamSelectionStandaloneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout linContentWrapper,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linContentWrapper = linContentWrapper;
    this.toolbar = toolbar;
  }

}
