/*
 * Declares the person and utils variables for an actor list item, with no views exposed, and
 * leaves storing them and scheduling rebinds to subclass setters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpgActorItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected de.cyreno.android.api.models.Persons.Person mPerson;
    @Bindable
    protected de.cyreno.android.common.epg.ui.EpgUtils mUtils;

    protected EpgActorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    /**
     * Both variables are plain objects, so a subclass can only rebind when these setters are
     * called.
     */
    public abstract void setPerson(@Nullable de.cyreno.android.api.models.Persons.Person Person);
    public abstract void setUtils(@Nullable de.cyreno.android.common.epg.ui.EpgUtils Utils);
}
