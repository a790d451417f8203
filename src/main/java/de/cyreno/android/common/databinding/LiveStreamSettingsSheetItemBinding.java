/*
 * Declares the binding for one settings sheet row: a label, an optional description, a check icon
 * and a layout barrier, plus four variables that implementations apply to them. The checked state
 * arrives as LiveData so the row can follow its changes. The click action is a plain Runnable
 * rather than a view listener.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class LiveStreamSettingsSheetItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView check;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final Barrier textStart;
    // variables
    @Bindable
    protected LiveData<Boolean> mChecked;
    @Bindable
    protected String mLabel;
    @Bindable
    protected Runnable mOnClickListener;
    @Bindable
    protected String mDescription;

    protected LiveStreamSettingsSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView check, TextView descriptionView, TextView labelView, Barrier textStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.descriptionView = descriptionView;
        this.labelView = labelView;
        this.textStart = textStart;
    }

    public abstract void setChecked(@Nullable LiveData<Boolean> Checked);
    public abstract void setLabel(@Nullable String Label);
    public abstract void setOnClickListener(@Nullable Runnable OnClickListener);
    public abstract void setDescription(@Nullable String Description);
}
