/*
 * Declares a single button and a nullable visible flag; a subclass supplies the code that binds
 * the flag to the button.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollToTopPillBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTop;

  /**
   * Boxed, so it can be null; the subclass reads it with safeUnbox.
   */
  @Bindable
  protected Boolean mVisible;

  protected ScrollToTopPillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTop = btnTop;
  }

  public abstract void setVisible(@Nullable Boolean visible);
}
