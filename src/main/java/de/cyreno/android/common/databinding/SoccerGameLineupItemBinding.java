/*
 * Base for one lineup row that shows two players side by side, each with a name and a shirt number
 * text view, plus an isLast flag for the final row. The static inflate methods build the row from
 * the soccer_game_lineup_item layout and return it as this type. The implementing class supplies
 * the three setters.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerLineup;
import de.cyreno.android.common.R;

public abstract class SoccerGameLineupItemBinding extends ViewDataBinding {

    /**
     * Stays false until setIsLast is called.
     */
    @Bindable
    protected boolean mIsLast;
    @NonNull
    public final TextView nameA;

    @NonNull
    public final TextView nameB;

    @NonNull
    public final TextView numberA;

    @NonNull
    public final TextView numberB;

    @Bindable
    protected SoccerLineup mPlayerA;
    @Bindable
    protected SoccerLineup mPlayerB;

    protected SoccerGameLineupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView nameA, TextView nameB, TextView numberA,
                                          TextView numberB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameA = nameA;
        this.nameB = nameB;
        this.numberA = numberA;
        this.numberB = numberB;
    }

    /**
     * Delegates to the four-argument form with the default component from DataBindingUtil.
     */
    @NonNull
    public static SoccerGameLineupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static SoccerGameLineupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result of inflateInternal, which holds only if that layout yields a binding of
        // this type.
        return (SoccerGameLineupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.soccer_game_lineup_item, root, attachToRoot, bindingComponent);
    }
    /**
     * The setters are left to the implementing class, which stores the value and decides which
     * views refresh.
     */
    public abstract void setIsLast(boolean isLast);
    public abstract void setPlayerA(@Nullable SoccerLineup playerA);
    public abstract void setPlayerB(@Nullable SoccerLineup playerB);

}
