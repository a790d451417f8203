/*
 * Binds up to three actor entries and a call-to-action button for a programme detail list item.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears that mask and pushes only the changed values into the button and three
 * included actor-item bindings. Every mask it tests also contains 0x20, the bit invalidateAll
 * sets, so a full invalidation refreshes every target.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;

public class EpgDetailItemPersonsBindingImpl extends EpgDetailItemPersonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: index 0 is the root LinearLayout, 1 the button and 2 to 4 the three
        // includes of the actor item layout, all attached to the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"epg_actor_item", "epg_actor_item", "epg_actor_item"},
            new int[] {2, 3, 4},
            new int[] {de.cyreno.android.common.R.layout.epg_actor_item,
                de.cyreno.android.common.R.layout.epg_actor_item,
                de.cyreno.android.common.R.layout.epg_actor_item});
        sViewsWithIds = null;
    }
    @Nullable
    private final EpgActorItemBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final EpgActorItemBinding mboundView02;
    @Nullable
    private final EpgActorItemBinding mboundView03;

    public EpgDetailItemPersonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a five-element array by these indexes,
        // which the private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EpgDetailItemPersonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.btnMore.setTag(null);
        // The include at slot 2 receives person1, slot 3 person2 and slot 4 person3, as
        // executeBindings shows.
        this.mboundView0 = (EpgActorItemBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (EpgActorItemBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (EpgActorItemBinding) bindings[4];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x20 and schedules the first full
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is not tied to any variable; every mask in executeBindings includes it, so
                // this forces each target to be rebound.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use; then each include is asked in turn, and
            // the first one with work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter; an unknown id leaves all state untouched
        // and returns false, while a value of the wrong type fails the cast with a
        // ClassCastException.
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
            // Setting the same bit twice changes nothing, so several setPerson3 calls before the
            // next pass bind only the latest value; the other setters follow this pattern with
            // bits 0x2, 0x4, 0x8 and 0x10.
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a setter running during this
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Persons.Person person3 = mPerson3;
        de.cyreno.android.api.models.Persons.Person person1 = mPerson1;
        de.cyreno.android.api.models.Persons.Person person2 = mPerson2;
        java.lang.String cta = mCta;
        de.cyreno.android.common.epg.ui.EpgUtils utils = mUtils;

        // Example: after only setCta the mask is 0x8; 0x8 & 0x28 is nonzero so the button text
        // updates, while 0x22, 0x30, 0x24 and 0x21 all give zero and the includes keep their
        // values.
        if ((dirtyFlags & 0x28L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.btnMore, cta);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView0.setPerson(person1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setUtils(utils);
            this.mboundView02.setUtils(utils);
            this.mboundView03.setUtils(utils);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView02.setPerson(person2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView03.setPerson(person3);
        }
        // Runs the includes' pending bindings now, after their new values were set above, so
        // parent and includes show the same state at the end of this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no local observable fields were registered.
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
