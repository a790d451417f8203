/*
 * Declares the views of the channel-detail screen, namely a bottom sheet, a scrim view, a floating
 * action button, a list, a loading UI and an EPG time picker, together with one bindable EPG time.
 * A subclass passes the mapped views to the constructor and implements setEpgTime, which stores
 * the time that getEpgTime returns.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.cyreno.android.common.epg.ui.views.EpgTimePickerView;
import de.cyreno.android.common.ui.data.LoadingUI;

import org.joda.time.DateTime;

public abstract class EpgChannelDetailBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView bottomSheet;
    @NonNull
    public final View contentScrim;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LoadingUI loadingUi;
    @NonNull
    public final EpgTimePickerView timePickerView;
    /**
     * Written through the subclass's setEpgTime and read back both by getEpgTime and by the
     * binding pass.
     */
    @Bindable
    protected DateTime mEpgTime;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; each view argument
     * is stored unchanged in its public final field.
     */
    protected EpgChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView bottomSheet, View contentScrim, FloatingActionButton fab, RecyclerView list, LoadingUI loadingUi, EpgTimePickerView timePickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.contentScrim = contentScrim;
        this.fab = fab;
        this.list = list;
        this.loadingUi = loadingUi;
        this.timePickerView = timePickerView;
    }

    public abstract void setEpgTime(@Nullable DateTime EpgTime);

  @Nullable
  public DateTime getEpgTime() {
    return mEpgTime;
  }
}
