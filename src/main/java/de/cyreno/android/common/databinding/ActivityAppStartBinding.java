/*
 * Gives typed access to three views of the start screen layout, handed in once by the subclass
 * constructor; the fields are final and marked non-null, so they stay fixed for the binding's
 * life.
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
 * The app start screen: a background image, the logo and the root the loading and paywall scenes are shown in.
 */
public abstract class ActivityAppStartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView background;

  @NonNull
  public final android.widget.FrameLayout contentSceneRoot;

  @NonNull
  public final android.widget.ImageView logo;

  /**
   * The subclass finds the three views in the inflated layout and passes them in, together with
   * its field count, which goes unchanged to ViewDataBinding.
   */
  protected ActivityAppStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView background,
      android.widget.FrameLayout contentSceneRoot,
      android.widget.ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.contentSceneRoot = contentSceneRoot;
    this.logo = logo;
  }

}
