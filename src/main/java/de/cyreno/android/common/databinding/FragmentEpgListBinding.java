/*
 * Declares the binding type for the EPG list layout. It exposes the bottom sheet, content scrim,
 * list, loading UI, soft progress bar and time picker as final fields. It also declares two
 * @Bindable variables, a DateTime epgTime and an ObservableBoolean loadingSoft. Both setters are
 * abstract, so a concrete subclass decides how each value reaches the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.epg.ui.views.EpgTimePickerView;
import de.cyreno.android.common.ui.data.LoadingUI;

import org.joda.time.DateTime;

public abstract class FragmentEpgListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final View contentScrim;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingUI loadingUi;

  @NonNull
  public final ProgressBar progressSoft;

  @NonNull
  public final EpgTimePickerView timePickerView;

  @Bindable
  protected DateTime mEpgTime;

  /**
   * An ObservableBoolean can report its own changes, so a subclass can react to it without a new
   * setter call.
   */
  @Bindable
  protected ObservableBoolean mLoadingSoft;

  /**
   * Stores the views as given. The local field count is passed straight to ViewDataBinding.
   */
  protected FragmentEpgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheet, View contentScrim, RecyclerView list, LoadingUI loadingUi,
      ProgressBar progressSoft, EpgTimePickerView timePickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.contentScrim = contentScrim;
    this.list = list;
    this.loadingUi = loadingUi;
    this.progressSoft = progressSoft;
    this.timePickerView = timePickerView;
  }

  public abstract void setEpgTime(@Nullable DateTime epgTime);

  public abstract void setLoadingSoft(@Nullable ObservableBoolean loadingSoft);
}
