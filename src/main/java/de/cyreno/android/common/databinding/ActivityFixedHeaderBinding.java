/*
 * Declares a binding that holds four views of its layout as final public fields: a toolbar, two
 * FrameLayouts and a LoadingUI. A subclass finds them in the view tree and passes them in through
 * the protected constructor. The type declares no bindable variables.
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
 * A page with a fixed header: toolbar, the header container and the content container under a loading UI.
 */
public abstract class ActivityFixedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.FrameLayout headerContainer;

  /**
   * A project view type, declared non-null like the other three fields.
   */
  @NonNull
  public final de.cyreno.android.common.ui.data.LoadingUI loadingUi;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters run in field-name order, so the subclass passes slots 4, 2, 3 and 1 rather than 1
   * to 4.
   */
  protected ActivityFixedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.widget.FrameLayout headerContainer,
      de.cyreno.android.common.ui.data.LoadingUI loadingUi,
      androidx.appcompat.widget.Toolbar toolbar) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerContainer = headerContainer;
    this.loadingUi = loadingUi;
    this.toolbar = toolbar;
  }

}
