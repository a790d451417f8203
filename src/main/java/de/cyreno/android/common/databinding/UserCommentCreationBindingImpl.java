/*
 * Binds a comment-entry layout (an edit field, a button, a counter text and a wrapper) to six
 * observable values and keeps the views in step with them. Each observable setter registers its
 * observable under a local slot 0–5, sets the matching dirty bit and requests a rebind. Later
 * changes inside a registered observable reach onFieldChange, which sets the same bit.
 * executeBindings takes and clears the bits under the lock, reads only the observables whose bits
 * are set, then writes those values into the views. The mDirtyFlags field, guarded by
 * synchronizing on this, is the only state these paths share.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class UserCommentCreationBindingImpl extends UserCommentCreationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ids table and no included layouts, mapBindings finds the views only through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public UserCommentCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views of root into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserCommentCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to the superclass is the number of local observable slots, matching ids 0–5
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers left by inflation once the views are
        // captured.
        this.butCreateComment.setTag(null);
        this.etCreateComment.setTag(null);
        this.linContentWrapper.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting with invalidateAll makes the first executeBindings push every value, even while
        // all observables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because every mask tested in
                // executeBindings includes 0x80, so this one bit makes all sections run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 invalidate bit, means the views are out of date
            // until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.createCommentHandler == variableId) {
            setCreateCommentHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.newCommentText == variableId) {
            setNewCommentText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.charsLeft == variableId) {
            setCharsLeft((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.inputEnabled == variableId) {
            setInputEnabled((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.charsLeftColor == variableId) {
            setCharsLeftColor((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.charsLeftVisible == variableId) {
            setCharsLeftVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreateCommentHandler(@Nullable android.view.View.OnClickListener CreateCommentHandler) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mCreateCommentHandler = CreateCommentHandler;
    }
    @Override
    public void setNewCommentText(@Nullable androidx.databinding.ObservableField<java.lang.String> NewCommentText) {
        // updateRegistration moves change listening in slot 0 from the previous observable to the
        // new one; a null argument leaves the slot unwatched, and executeBindings then falls back
        // to null text.
        updateRegistration(0, NewCommentText);
        this.mNewCommentText = NewCommentText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding object itself, while requestRebind
        // schedules the view update.
        notifyPropertyChanged(BR.newCommentText);
        super.requestRebind();
    }
    @Override
    public void setCharsLeft(@Nullable androidx.databinding.ObservableField<java.lang.String> CharsLeft) {
        updateRegistration(1, CharsLeft);
        this.mCharsLeft = CharsLeft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.charsLeft);
        super.requestRebind();
    }
    @Override
    public void setInputEnabled(@Nullable androidx.databinding.ObservableBoolean InputEnabled) {
        updateRegistration(2, InputEnabled);
        this.mInputEnabled = InputEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.inputEnabled);
        super.requestRebind();
    }
    @Override
    public void setCharsLeftColor(@Nullable androidx.databinding.ObservableField<java.lang.Integer> CharsLeftColor) {
        updateRegistration(3, CharsLeftColor);
        this.mCharsLeftColor = CharsLeftColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.charsLeftColor);
        super.requestRebind();
    }
    @Override
    public void setCharsLeftVisible(@Nullable androidx.databinding.ObservableBoolean CharsLeftVisible) {
        updateRegistration(4, CharsLeftVisible);
        this.mCharsLeftVisible = CharsLeftVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.charsLeftVisible);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable androidx.databinding.ObservableBoolean Visible) {
        updateRegistration(5, Visible);
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the case numbers must stay
        // aligned with the setters; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCommentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCharsLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCharsLeftColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeCharsLeftVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCommentText(androidx.databinding.ObservableField<java.lang.String> NewCommentText, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableField and ObservableBoolean
        // send when their value is set) mark the bit; returning true asks the base class to
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCharsLeft(androidx.databinding.ObservableField<java.lang.String> CharsLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputEnabled(androidx.databinding.ObservableBoolean InputEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCharsLeftColor(androidx.databinding.ObservableField<java.lang.Integer> CharsLeftColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCharsLeftVisible(androidx.databinding.ObservableBoolean CharsLeftVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during the view
        // writes sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once keeps every section working on the same observables
        // even if a setter runs meanwhile.
        androidx.databinding.ObservableField<java.lang.String> NewCommentText = mNewCommentText;
        androidx.databinding.ObservableField<java.lang.String> CharsLeft = mCharsLeft;
        androidx.databinding.ObservableBoolean InputEnabled = mInputEnabled;
        androidx.databinding.ObservableField<java.lang.Integer> CharsLeftColor = mCharsLeftColor;
        androidx.databinding.ObservableBoolean CharsLeftVisible = mCharsLeftVisible;
        androidx.databinding.ObservableBoolean Visible = mVisible;

        // These defaults are what the views get when an observable is null: null text, false flags
        // (so View.GONE and disabled input) and colour 0.
        java.lang.String newCommentTextGet = null;
        int charsLeftVisibleGetInt8 = 0;
        java.lang.String charsLeftGet = null;
        boolean inputEnabledGet = false;
        java.lang.Integer charsLeftColorGet = null;
        int charsLeftColorGetSafeUnboxInt = 0;
        int visibleGetInt8 = 0;
        boolean visibleGet = false;
        boolean charsLeftVisibleGet = false;

        // 0x81 is newCommentText's bit 0x1 plus the invalidate bit 0x80; the later masks are built
        // the same way.
        if ((dirtyFlags & 0x81L) != 0) {



                if (NewCommentText != null) {
                    // read NewCommentText.get()
                    newCommentTextGet = NewCommentText.get();
                }
        }
        // Chars-left text and its visibility both feed one adapter call, so 0x92 (0x2 | 0x10 |
        // 0x80) reads both when either changed; for example a change only to charsLeftVisible
        // gives flags 0x10, and 0x10 & 0x92 is nonzero.
        if ((dirtyFlags & 0x92L) != 0) {



                if (CharsLeft != null) {
                    // read CharsLeft.get()
                    charsLeftGet = CharsLeft.get();
                }


                if (CharsLeftVisible != null) {
                    // read CharsLeftVisible.get()
                    charsLeftVisibleGet = CharsLeftVisible.get();
                }
            // These bits record which branch of the visibility choice was taken (0x800 for true,
            // 0x400 for false); they change only the local copy.
            if((dirtyFlags & 0x92L) != 0) {
                if(charsLeftVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read CharsLeftVisible.get() ? View.VISIBLE : View.GONE
                charsLeftVisibleGetInt8 = ((charsLeftVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x84L) != 0) {



                if (InputEnabled != null) {
                    // read InputEnabled.get()
                    inputEnabledGet = InputEnabled.get();
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {



                if (CharsLeftColor != null) {
                    // read CharsLeftColor.get()
                    charsLeftColorGet = CharsLeftColor.get();
                }


                // read safeUnbox(CharsLeftColor.get())
                charsLeftColorGetSafeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(charsLeftColorGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {



                if (Visible != null) {
                    // read Visible.get()
                    visibleGet = Visible.get();
                }
            if((dirtyFlags & 0xa0L) != 0) {
                if(visibleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read Visible.get() ? View.VISIBLE : View.GONE
                visibleGetInt8 = ((visibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The button and the edit field share one enabled state, so a false or missing
            // inputEnabled locks both.
            this.butCreateComment.setEnabled(inputEnabledGet);
            this.etCreateComment.setEnabled(inputEnabledGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            CustomBindingAdapter.setText(this.etCreateComment, newCommentTextGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.linContentWrapper.setVisibility(visibleGetInt8);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView1.setTextColor(charsLeftColorGetSafeUnboxInt);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Text and visibility go through one adapter call so the counter receives both in a
            // single step.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTextAndVisibility(this.mboundView1, charsLeftGet, charsLeftVisibleGetInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCommentText
        flag 1 (0x2L): charsLeft
        flag 2 (0x4L): inputEnabled
        flag 3 (0x8L): charsLeftColor
        flag 4 (0x10L): charsLeftVisible
        flag 5 (0x20L): visible
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): Visible.get() ? View.VISIBLE : View.GONE (false)
        flag 9 (0x200L): Visible.get() ? View.VISIBLE : View.GONE (true)
        flag 10 (0x400L): CharsLeftVisible.get() ? View.VISIBLE : View.GONE (false)
        flag 11 (0x800L): CharsLeftVisible.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
