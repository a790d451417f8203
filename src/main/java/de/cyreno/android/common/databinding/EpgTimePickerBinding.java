/*
 * Declares the views of the time picker layout and its one variable, an ObservableField holding a
 * Joda DateTime. The view fields are filled once by the constructor and never reassigned.
 * setEpgTime is abstract, so the layout's subclass decides how a new field is stored and bound,
 * and getEpgTime returns whatever was last stored.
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
 * The time picker panel: quick times, the day list, the hour grids and the close button.
 */
public abstract class EpgTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnChoose;

  @NonNull
  public final android.widget.Button btnNow;

  @NonNull
  public final android.widget.Button btnPrime;

  @NonNull
  public final android.widget.Button btnPrimeLate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dayList;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

  @NonNull
  public final android.widget.LinearLayout panelRoot;

  @NonNull
  public final android.widget.LinearLayout quickSelectionContainer;

  @NonNull
  public final de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView timePickerAM;

  @NonNull
  public final de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView timePickerPM;

  /**
   * Null until setEpgTime is called; getEpgTime then returns this same ObservableField instance,
   * not a copy.
   */
  @Bindable
  protected androidx.databinding.ObservableField<org.joda.time.DateTime> mEpgTime;

  /**
   * Subclasses pass the ten views they have already located. Argument order must match this list,
   * because four parameters are Buttons and two are EpgTimeSelectionViews, so a swap would still
   * compile.
   */
  protected EpgTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnChoose,
      android.widget.Button btnNow,
      android.widget.Button btnPrime,
      android.widget.Button btnPrimeLate,
      androidx.recyclerview.widget.RecyclerView dayList,
      com.google.android.material.floatingactionbutton.FloatingActionButton fab,
      android.widget.LinearLayout panelRoot,
      android.widget.LinearLayout quickSelectionContainer,
      de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView timePickerAM,
      de.cyreno.android.common.epg.ui.views.EpgTimeSelectionView timePickerPM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.btnNow = btnNow;
    this.btnPrime = btnPrime;
    this.btnPrimeLate = btnPrimeLate;
    this.dayList = dayList;
    this.fab = fab;
    this.panelRoot = panelRoot;
    this.quickSelectionContainer = quickSelectionContainer;
    this.timePickerAM = timePickerAM;
    this.timePickerPM = timePickerPM;
  }

  /**
   * The time is passed as an ObservableField rather than a plain value, so this setter replaces
   * the holder object itself.
   */
  public abstract void setEpgTime(@Nullable androidx.databinding.ObservableField<org.joda.time.DateTime> epgTime);

  @Nullable
  public androidx.databinding.ObservableField<org.joda.time.DateTime> getEpgTime() {
    return mEpgTime;
  }

}
