/*
 * Declares the binding type for the EPG channel-list layout. It exposes the bottom sheet, content
 * scrim, list and time picker, plus a @Bindable epgTime. The concrete subclass fills these fields
 * from mapped views and pushes epgTime into the picker.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.epg.ui.views.EpgTimePickerView;

import org.joda.time.DateTime;

public abstract class FragmentEpgChannelListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final View contentScrim;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EpgTimePickerView timePickerView;

  /**
   * Null until a value is set. The subclass passes it to the time picker unchanged.
   */
  @Bindable
  protected DateTime mEpgTime;

  protected FragmentEpgChannelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView bottomSheet, View contentScrim, RecyclerView list,
      EpgTimePickerView timePickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.contentScrim = contentScrim;
    this.list = list;
    this.timePickerView = timePickerView;
  }
}
