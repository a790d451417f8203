/*
 * Binds a trivia entry and an entry count to the default trivia preview layout: title and text go
 * into two text views, and the count decides the more button. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object lock and refreshes only the views whose masks they hit. The constructor marks
 * everything dirty, so the first pass fills every view.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class EpgDetailItemTriviaBindingImpl extends EpgDetailItemTriviaBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EpgDetailItemTriviaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array by binding index: root layout,
        // two text views and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpgDetailItemTriviaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        // The binding tags are only needed to locate views in mapBindings, so they are cleared
        // once each view is held.
        this.btnMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 belongs to no variable but is part of every mask in executeBindings, so
                // it forces all three views to refresh.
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
        if (BR.trivia == variableId) {
            setTrivia((de.cyreno.android.api.models.NewsEntry) variable);
        }
        else if (BR.triviaCount == variableId) {
            // safeUnbox turns a null Integer into 0, so the button check then receives false.
            setTriviaCount(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrivia(@Nullable de.cyreno.android.api.models.NewsEntry Trivia) {
        this.mTrivia = Trivia;
        synchronized(this) {
            // Bit 0x1 meets only mask 0x5, so a new entry rewrites the two text views and leaves
            // the button untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trivia);
        super.requestRebind();
    }

    public void setTriviaCount(int TriviaCount) {
        this.mTriviaCount = TriviaCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.triviaCount);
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
            // Reading and resetting the bits under one lock means a setter that runs during this
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.NewsEntry trivia = mTrivia;
        int triviaCount = mTriviaCount;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView1, trivia != null ? trivia.getTitle() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, trivia != null ? trivia.getText() : null);
        }
        // Mask 0x6 covers the count and the full-refresh bit. The button gets true only for two or
        // more entries: a count of 1 gives false, and 3 gives true.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.btnMore, triviaCount > 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trivia
        flag 1 (0x2L): triviaCount
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
