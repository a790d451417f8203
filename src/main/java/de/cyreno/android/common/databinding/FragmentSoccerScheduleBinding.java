/*
 * Exposes the schedule layout's bottom and top buttons, list, loading view and soft progress bar
 * as fields, plus an observable soft-loading flag whose setter the implementing class supplies.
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
 * The soccer schedule: the list under a loading UI, with buttons to scroll back to the current games.
 */
public abstract class FragmentSoccerScheduleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBottom;

  @NonNull
  public final android.widget.Button btnTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final de.cyreno.android.common.ui.data.LoadingUI loadingUi;

  @NonNull
  public final android.widget.ProgressBar progressSoft;

  /**
   * Drives the soft progress bar's visibility; the implementation observes it, so changing the
   * value alone triggers a rebind.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mLoadingSoft;

  /**
   * The implementation passes 1 as _localFieldCount, one observed slot for the flag; views are
   * assigned in parameter order, bottom button first.
   */
  protected FragmentSoccerScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnBottom,
      android.widget.Button btnTop,
      androidx.recyclerview.widget.RecyclerView list,
      de.cyreno.android.common.ui.data.LoadingUI loadingUi,
      android.widget.ProgressBar progressSoft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.list = list;
    this.loadingUi = loadingUi;
    this.progressSoft = progressSoft;
  }

  public abstract void setLoadingSoft(@Nullable androidx.databinding.ObservableBoolean loadingSoft);

  /**
   * Null when no flag has been set.
   */
  @Nullable
  public androidx.databinding.ObservableBoolean getLoadingSoft() {
    return mLoadingSoft;
  }

}
