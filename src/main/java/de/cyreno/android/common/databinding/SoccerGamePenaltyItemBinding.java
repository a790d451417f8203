/*
 * Base for a penalty shootout row holding one shot for each side. It declares no views and leaves
 * both setters to the implementing class.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerPenaltyShootoutShot;

public abstract class SoccerGamePenaltyItemBinding extends ViewDataBinding {

    /**
     * Either shot may be null, as the setter parameters allow.
     */
    @Bindable
    protected SoccerPenaltyShootoutShot mShotA;
    @Bindable
    protected SoccerPenaltyShootoutShot mShotB;

    protected SoccerGamePenaltyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShotA(@Nullable SoccerPenaltyShootoutShot shotA);
    public abstract void setShotB(@Nullable SoccerPenaltyShootoutShot shotB);

}
