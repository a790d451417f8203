/*
 * Fills a competition list row, with an image, the competition name and a checkbox, from the
 * competition and selected values. It turns row clicks, long clicks and checkbox changes into
 * calls on the two functional listeners. Setters store a value, set one bit and request a rebind;
 * executeBindings clears the bits and refreshes only the affected views. The three view listeners
 * are fixed callback objects that read the current listener fields when an event arrives, so
 * swapping a listener needs no view update. mSelected changes only through setSelected: the row
 * click and the checkbox just report the wanted state to the selection consumer.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class SoccerCompetitionFilterItemBindingImpl extends SoccerCompetitionFilterItemBinding implements de.cyreno.android.common.generated.callback.OnLongClickListener.Listener, de.cyreno.android.common.generated.callback.OnCheckedChangeListener.Listener, de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone; all four views come from binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final ImageView image;
    @NonNull
    private final TextView name;
    @NonNull
    private final CheckBox checkBox;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback12;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public SoccerCompetitionFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root row layout, followed by the image, the name and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SoccerCompetitionFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);

        setRootTag(root);
        // listeners
        mCallback12 = new de.cyreno.android.common.generated.callback.OnLongClickListener(this, 2);
        mCallback13 = new de.cyreno.android.common.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback11 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the 'all' bit, part of every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onLongClickListener == variableId) {
            setOnLongClickListener((java8.util.function.Function<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean>) variable);
        }
        else if (BR.onSelectionListener == variableId) {
            setOnSelectionListener((java8.util.function.Consumer<java.lang.Boolean>) variable);
        }
        else if (BR.competition == variableId) {
            setCompetition((de.cyreno.android.api.models.SoccerCompetition) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnLongClickListener(@Nullable java8.util.function.Function<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> OnLongClickListener) {
        this.mOnLongClickListener = OnLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onLongClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnSelectionListener(@Nullable java8.util.function.Consumer<java.lang.Boolean> OnSelectionListener) {
        this.mOnSelectionListener = OnSelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onSelectionListener);
        super.requestRebind();
    }
    @Override
    public void setCompetition(@Nullable de.cyreno.android.api.models.SoccerCompetition Competition) {
        this.mCompetition = Competition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.competition);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetition competition = mCompetition;
        boolean selected = mSelected;
        java.lang.String competitionImageMediumPhoneGray = null;
        java.lang.String competitionCompetitionName = null;

        // Competition or full rebind; a null competition gives a null name and a null image value.
        if ((dirtyFlags & 0x14L) != 0) {



                    // read competition.competitionName
                    competitionCompetitionName = (competition) != null ? competition.getCompetitionName() : null;
                    // read competition.imageMediumPhoneGray
                    competitionImageMediumPhoneGray = (competition) != null ? competition.getImageMediumPhoneGray() : null;
        }
        // Listeners are installed only on a full rebind, because the callback objects are final
        // and look up the current listener fields at event time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layout.setOnClickListener(mCallback11);
            this.layout.setOnLongClickListener(mCallback12);
            // The null inverse listener means the checkbox does not write back into selected
            // through two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback13, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Image and name are refreshed together because both come from the same competition.
            CustomBindingAdapter.loadImage(this.image, competitionImageMediumPhoneGray, 2);
            CustomBindingAdapter.setText(this.name, competitionCompetitionName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // setChecked acts only when the state differs, and CompoundButton.setChecked then also
            // fires the checked-change listener installed above, so the selection consumer hears
            // the bound value too.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onLongClickListener
        java8.util.function.Function<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> onLongClickListener = mOnLongClickListener;
        // competition
        de.cyreno.android.api.models.SoccerCompetition competition = mCompetition;
        // onLongClickListener != null
        boolean onLongClickListenerJavaLangObjectNull = false;
        // onLongClickListener
        java8.util.function.Function<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> onLongClickListener1 = null;
        // competition
        de.cyreno.android.api.models.SoccerCompetition competition1 = null;



        // Without a listener the method returns false, so the long click is not consumed.
        onLongClickListenerJavaLangObjectNull = (onLongClickListener) != (null);
        if (onLongClickListenerJavaLangObjectNull) {




            onLongClickListener1 = onLongClickListener;
            competition1 = competition;

            // The Boolean result is unboxed; true consumes the long click.
            boolean result = onLongClickListener1.apply(competition1);





            return result;
        }
        return false;
    }
    // callback impl #2
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // onSelectionListener
        java8.util.function.Consumer<java.lang.Boolean> onSelectionListener = mOnSelectionListener;
        // onSelectionListener != null
        boolean onSelectionListenerJavaLangObjectNull = false;
        // onSelectionListener
        java8.util.function.Consumer<java.lang.Boolean> onSelectionListener1 = null;
        // callbackArg_1
        boolean callbackArg1 = false;



        // Passes the checkbox's new checked state straight to the selection consumer; with no
        // consumer the change is dropped.
        onSelectionListenerJavaLangObjectNull = (onSelectionListener) != (null);
        if (onSelectionListenerJavaLangObjectNull) {



            onSelectionListener1 = onSelectionListener;
            callbackArg1 = callbackArg_1;

            onSelectionListener1.accept(callbackArg1);
        }
    }
    // callback impl #3
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onSelectionListener
        java8.util.function.Consumer<java.lang.Boolean> onSelectionListener = mOnSelectionListener;
        // selected
        boolean selected = mSelected;
        // onSelectionListener != null
        boolean onSelectionListenerJavaLangObjectNull = false;
        // onSelectionListener
        java8.util.function.Consumer<java.lang.Boolean> onSelectionListener1 = null;
        // selected == false
        boolean selectedFalse1 = false;



        onSelectionListenerJavaLangObjectNull = (onSelectionListener) != (null);
        if (onSelectionListenerJavaLangObjectNull) {



            // A click asks for the opposite of the bound state: with selected false the consumer
            // gets true, with selected true it gets false; mSelected stays unchanged until
            // setSelected is called.
            selectedFalse1 = (selected) == (false);
            if (selectedFalse1) {
                onSelectionListener1 = onSelectionListener;

                onSelectionListener1.accept(true);
            }
            else {
                onSelectionListener1 = onSelectionListener;

                onSelectionListener1.accept(false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onLongClickListener
        flag 1 (0x2L): onSelectionListener
        flag 2 (0x4L): competition
        flag 3 (0x8L): selected
        flag 4 (0x10L): all
    flag mapping end*/
}
