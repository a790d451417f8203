/*
 * Binds three actor entries and a call-to-action button for a programme detail list item, in a
 * layout where the actor items sit inside a nested LinearLayout rather than directly in the root.
 * Setters record values and set one bit each. executeBindings takes and clears the mask and
 * updates only the button or includes whose bits, or the invalidation bit 0x20, are set. All three
 * includes share utils, while each gets its own person.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;

public class EpgDetailItemPersonsBindingSw600dpImpl extends EpgDetailItemPersonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root, 1 the inner LinearLayout that holds the includes, 2 the button
        // and 3 to 5 the three actor item includes; setIncludes attaches them at slot 1, not the
        // root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"epg_actor_item", "epg_actor_item", "epg_actor_item"},
            new int[] {3, 4, 5},
            new int[] {de.cyreno.android.common.R.layout.epg_actor_item,
                de.cyreno.android.common.R.layout.epg_actor_item,
                de.cyreno.android.common.R.layout.epg_actor_item});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final EpgActorItemBinding mboundView11;
    @Nullable
    private final EpgActorItemBinding mboundView12;
    @Nullable
    private final EpgActorItemBinding mboundView13;

    public EpgDetailItemPersonsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpgDetailItemPersonsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is at slot 2 here, because the inner container takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.btnMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 is bound to person1, slot 4 to person2 and slot 5 to person3 in executeBindings.
        this.mboundView11 = (EpgActorItemBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (EpgActorItemBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (EpgActorItemBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x20 and requests the first pass that fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Includes hold their own dirty state, so each is invalidated separately from this mask.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own mask first, under the setters' lock; then the includes in order, returning on
            // the first with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its setter; an unknown id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.person3 == variableId) {
            setPerson3((de.cyreno.android.api.models.Persons.Person) variable);
        }
        else if (BR.person1 == variableId) {
            setPerson1((de.cyreno.android.api.models.Persons.Person) variable);
        }
        else if (BR.person2 == variableId) {
            setPerson2((de.cyreno.android.api.models.Persons.Person) variable);
        }
        else if (BR.cta == variableId) {
            setCta((java.lang.String) variable);
        }
        else if (BR.utils == variableId) {
            setUtils((de.cyreno.android.common.epg.ui.EpgUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson3(@Nullable de.cyreno.android.api.models.Persons.Person Person3) {
        this.mPerson3 = Person3;
        synchronized(this) {
            // OR-ing the same bit again has no extra effect, so repeated calls before a pass bind
            // only the last value; the other setters use 0x2, 0x4, 0x8 and 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.person3);
        super.requestRebind();
    }
    @Override
    public void setPerson1(@Nullable de.cyreno.android.api.models.Persons.Person Person1) {
        this.mPerson1 = Person1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.person1);
        super.requestRebind();
    }
    @Override
    public void setPerson2(@Nullable de.cyreno.android.api.models.Persons.Person Person2) {
        this.mPerson2 = Person2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.person2);
        super.requestRebind();
    }
    @Override
    public void setCta(@Nullable java.lang.String Cta) {
        this.mCta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cta);
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable de.cyreno.android.common.epg.ui.EpgUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.utils);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so that a setter called during binding marks
            // the following pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Persons.Person person3 = mPerson3;
        de.cyreno.android.api.models.Persons.Person person1 = mPerson1;
        de.cyreno.android.api.models.Persons.Person person2 = mPerson2;
        java.lang.String cta = mCta;
        de.cyreno.android.common.epg.ui.EpgUtils utils = mUtils;

        // Each mask pairs one variable bit with 0x20. Example: setUtils alone gives 0x10; only
        // 0x30 matches, so all three includes get the new utils while their persons and the button
        // text stay.
        if ((dirtyFlags & 0x28L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.btnMore, cta);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView11.setPerson(person1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView11.setUtils(utils);
            this.mboundView12.setUtils(utils);
            this.mboundView13.setUtils(utils);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView12.setPerson(person2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView13.setPerson(person3);
        }
        // Flushes each include's pending bindings now, after the values above were handed to them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to report: no local observable fields were registered (count 0 in the
        // constructor).
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person3
        flag 1 (0x2L): person1
        flag 2 (0x4L): person2
        flag 3 (0x8L): cta
        flag 4 (0x10L): utils
        flag 5 (0x20L): null
    flag mapping end*/
}
