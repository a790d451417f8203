/*
 * Declares a binding whose layout has a single Button exposed as btnMore, together with five
 * bindable inputs: a call-to-action string, three Persons.Person slots and an EpgUtils instance.
 * Subclasses supply the setters that store these values and update the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Persons;
import de.cyreno.android.common.epg.ui.EpgUtils;

public abstract class EpgDetailItemPersonsBinding extends ViewDataBinding {

    /**
     * Passed in through the constructor and fixed for the binding's lifetime.
     */
    @NonNull
    public final Button btnMore;
    @Bindable
    protected String mCta;
    @Bindable
    protected Persons.Person mPerson1;
    @Bindable
    protected Persons.Person mPerson2;
    @Bindable
    protected Persons.Person mPerson3;
    @Bindable
    protected EpgUtils mUtils;

    /**
     * The button is supplied by the subclass, which locates it in the layout before calling this
     * constructor.
     */
    protected EpgDetailItemPersonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
    }

    public abstract void setCta(@Nullable String Cta);

    public abstract void setPerson1(@Nullable Persons.Person Person1);

    public abstract void setPerson2(@Nullable Persons.Person Person2);

    public abstract void setPerson3(@Nullable Persons.Person Person3);

    public abstract void setUtils(@Nullable EpgUtils Utils);

}
