/*
 * Declares the views of a team selection screen and one bindable input, mLoadingSoft. The views
 * are a coordinator layout, a content wrapper, a RecyclerView list, a LoadingUI and a progress
 * bar.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.ui.data.LoadingUI;

public abstract class FragmentMyteamTeamSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linContentWrapper;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingUI loadingUi;

  @NonNull
  public final ProgressBar progressSoft;

  /**
   * This is an ObservableBoolean rather than a plain flag, so a subclass can watch it and react
   * when its value changes without the setter being called again.
   */
  @Bindable
  protected ObservableBoolean mLoadingSoft;

  protected FragmentMyteamTeamSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, LinearLayout linContentWrapper,
      RecyclerView list, LoadingUI loadingUi, ProgressBar progressSoft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.linContentWrapper = linContentWrapper;
    this.list = list;
    this.loadingUi = loadingUi;
    this.progressSoft = progressSoft;
  }
}
