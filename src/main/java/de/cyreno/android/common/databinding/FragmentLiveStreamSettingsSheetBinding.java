/*
 * Declares the binding type for a live stream settings sheet layout: a close button, a list and a
 * title text, plus two bindable variables, a close Runnable and a title String. The static inflate
 * methods create the layout and return it already cast to this type. A subclass implements the two
 * setters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;

public abstract class FragmentLiveStreamSettingsSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnClose;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected java.lang.Runnable mOnCloseClickListener;
    @Bindable
    protected java.lang.String mTitle;

    protected FragmentLiveStreamSettingsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnClose
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.list = list;
        this.titleView = titleView;
    }
    public abstract void setOnCloseClickListener(@Nullable java.lang.Runnable OnCloseClickListener);
    public abstract void setTitle(@Nullable java.lang.String Title);

    @NonNull
    public static FragmentLiveStreamSettingsSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil and routes through
        // the deprecated overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiveStreamSettingsSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching (null, false), so the caller must add
        // getRoot() to a container itself.
        return ((FragmentLiveStreamSettingsSheetBinding)androidx.databinding.ViewDataBinding.<FragmentLiveStreamSettingsSheetBinding>inflateInternal(inflater, R.layout.fragment_live_stream_settings_sheet, null, false, component));
    }

}
