/*
 * Declares a binding with two bindable String values, title and subtitle. Each has a getter here
 * and an abstract setter that the subclass implements to store the value and schedule a rebind.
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
 * The title item of the broadcast sub pages.
 */
public abstract class ActivityEpgSubPageTitleBinding extends ViewDataBinding {
  /**
   * Null until set; the subclass reads it when it rebinds.
   */
  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  /**
   * No views are exposed as fields here.
   */
  protected ActivityEpgSubPageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

}
