/*
 * Shows one person entry. setPerson and setUtils set dirty bits 0x1 and 0x2, and executeBindings
 * then updates the container visibility and name from the person alone, and the role text from
 * both. Neither variable is observed, so changes only take effect through the setters or
 * invalidateAll.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;

public class EpgActorItemBindingImpl extends EpgActorItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView roleView;
    @NonNull
    private final android.widget.LinearLayout personContainer;

    public EpgActorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container at 0, the name at 1 and the role at 2, all found through
        // layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpgActorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.personContainer = (android.widget.LinearLayout) bindings[0];
        this.personContainer.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.roleView = (android.widget.TextView) bindings[2];
        this.roleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and is included in both the 0x5 and 0x7 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.person == variableId) {
            setPerson((de.cyreno.android.api.models.Persons.Person) variable);
        }
        else if (BR.utils == variableId) {
            setUtils((de.cyreno.android.common.epg.ui.EpgUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPerson(@Nullable de.cyreno.android.api.models.Persons.Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.person);
        super.requestRebind();
    }
    public void setUtils(@Nullable de.cyreno.android.common.epg.ui.EpgUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.utils);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String utilsFormatPersonRolePerson = null;
        de.cyreno.android.common.epg.ui.EpgUtils utils = mUtils;
        int personContainerVisibility = 0;
        java.lang.String personGetName = null;
        de.cyreno.android.api.models.Persons.Person person = mPerson;

        // The mask 0x7 means any variable changed or the binding was invalidated, and the narrower
        // 0x5 check inside limits the name and visibility work to person changes.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {

                    // read person.getName()
                    personGetName = (person) != null ? person.getName() : null;


                    // read (person) == (null)
                    boolean personNull = (person) == (null);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(personNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read person == null ? View.GONE : View.VISIBLE
                    personContainerVisibility = ((personNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // The role depends on both variables, so it is recomputed when either changes. A
                // null utils leaves the role null, and formatPersonRole may be passed a null
                // person.
                if (utils != null) {
                    // read utils.formatPersonRole(person)
                    utilsFormatPersonRolePerson = utils.formatPersonRole(person);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility and name are written only under 0x5, so setting utils alone does not
            // touch them.
            this.personContainer.setVisibility(personContainerVisibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameView, personGetName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The role view is written under any change, including a null role when utils is
            // missing.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.roleView, utilsFormatPersonRolePerson);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): utils
        flag 2 (0x4L): null
        flag 3 (0x8L): person == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): person == null ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
