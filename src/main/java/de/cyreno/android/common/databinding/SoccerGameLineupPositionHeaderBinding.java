/*
 * Base for a lineup section header that shows a position string. It has no view fields of its own
 * and is built from the soccer_game_lineup_position_header layout by the static inflate methods.
 * The implementing class supplies setPosition.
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

public abstract class SoccerGameLineupPositionHeaderBinding extends ViewDataBinding {

    /**
     * Holds the last string given to setPosition, which may be null.
     */
    @Bindable
    protected String mPosition;

    protected SoccerGameLineupPositionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates to the four-argument form with the default component from DataBindingUtil.
     */
    @NonNull
    public static SoccerGameLineupPositionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static SoccerGameLineupPositionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the header layout yields a binding of this type.
        return (SoccerGameLineupPositionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.soccer_game_lineup_position_header, root, attachToRoot, bindingComponent);
    }
    public abstract void setPosition(@Nullable String position);

}
