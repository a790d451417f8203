/*
 * Exposes the my-team layout's tab row and pager as fields, plus a checked-position int whose
 * setter the implementing class supplies.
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
 * The my-team tabs: the tab row over the pager of the tabs.
 */
public abstract class FragmentSoccerMyteamTabsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * A primitive, so it starts at 0 and is never null; the implementation stores it without
   * observing it.
   */
  @Bindable
  protected int mCheckedPosition;

  protected FragmentSoccerMyteamTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabs,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setCheckedPosition(int checkedPosition);

  /**
   * Returns the last stored position, or 0 if none was set.
   */
  public int getCheckedPosition() {
    return mCheckedPosition;
  }

}
