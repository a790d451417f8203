/*
 * Declares the bindable inputs of a meta-info layout: a rating flag and value, a genre, a duration
 * in minutes and a location. It also declares abstract setters for a concrete binding to
 * implement.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpgDetailItemMetaInfoBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected boolean mShowRating;
    @Bindable
    protected float mRating;
    @Nullable
    @Bindable
    protected String mGenre;
    @Bindable
    protected int mDurationMinutes;
    @Nullable
    @Bindable
    protected String mLocation;

    protected EpgDetailItemMetaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setShowRating(boolean ShowRating);
    public abstract void setRating(float Rating);
    public abstract void setGenre(@Nullable String Genre);
    public abstract void setDurationMinutes(int DurationMinutes);
    public abstract void setLocation(@Nullable String Location);

}
